/*
 * Mutable record for one history entry; by default the name is "Unknown", quantity and favorite
 * are zero, it is unselected, and product is null.
 */
package com.renretor.chipsakti.trans.global;

/*
*
* Data of a single history entry
*
*/

public class HistoryHolder {

    public int type=0;
    public String number="";
    public String name="Unknown";
    public String param1="";
    public String last_update="";
    public int qty=0;
    public int favorite = 0;
    public String product;
    public boolean isSelected = false;
}
