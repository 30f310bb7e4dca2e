/*
 * Plain data for one donation group, filled by MainGroupActivity from the group list JSON.
 */
package com.renretor.chipsakti.trans.donasi;

public class GroupHolder {
    public String id;
    public String name;
    public String description;
    public String image;
}
