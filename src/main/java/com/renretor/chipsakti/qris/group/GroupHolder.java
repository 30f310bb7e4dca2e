/*
 * Plain data that pairs a group's name with the inbox bundles listed under it.
 */
package com.renretor.chipsakti.qris.group;

import android.os.Bundle;

import java.util.ArrayList;

public class GroupHolder {
    public String              groupName;
    public ArrayList<Bundle> allInbox  = new ArrayList<>();

    public GroupHolder() {
        groupName   = "";
    }
}
