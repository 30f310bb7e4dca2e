/*
 * Plain record for one main-menu entry: a code, a category, a display name, a local icon resource,
 * an optional icon URL, a target activity name and an update status.
 */
package com.renretor.chipsakti.home.menu;

public class DynamicMenuHolder {
    public String code = "0";
    public String category = "";
    public String name = "";
    public int icon = 0;
    public String iconUrl = "";
    public String activity = "";
    public int updateStatus = 0;

    public DynamicMenuHolder() {
    }

    /**
     * Leaves updateStatus at its default of 0, which shows no badge in the menu grid.
     */
    public DynamicMenuHolder(String code, String category, String name, int icon, String iconUrl, String activity) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.activity = activity;
        this.category = category;
    }

    public DynamicMenuHolder(String code, String category, String name, int icon, String iconUrl, String activity, int updateStatus) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.activity = activity;
        this.category = category;
        this.updateStatus = updateStatus;
    }
}
