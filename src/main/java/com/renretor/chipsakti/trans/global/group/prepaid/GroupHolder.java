/*
 * Plain data record for one prepaid product group, with non-null defaults and a numeric
 * updateStatus.
 */
package com.renretor.chipsakti.trans.global.group.prepaid;

public class GroupHolder {
    public String id = "";
    public String name = "";
    public String description = "";
    public int updateStatus = 0;
    // 0 not update
    // 1 add
    // 2 update
}
