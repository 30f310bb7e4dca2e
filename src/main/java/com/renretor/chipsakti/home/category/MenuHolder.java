/*
 * Plain record for one category menu entry, with id defaulting to "0" and numbers to 0.
 */
package com.renretor.chipsakti.home.category;

public class MenuHolder {
    public String id = "0";
    public String name = "";
    public int position = 0;
    public int isVisible = 0;
    public String category = "";
    public String iconUrl = "";
    public String activity = "";
    public int updateStatus = 0;

}
