/*
 * Plain record for one history entry, with name defaulting to "Unknown".
 */
package com.renretor.chipsakti.trans.transfer.iki;

public class TfHistoryHolder {

    public String number;
    public int type = 0;
    public String name = "Unknown";
    public String last_update = "";

}
