/*
 * Holds one inbox group's id, name, update counter and inbox Bundles, with a comparator for
 * ordering groups.
 */
package com.renretor.chipsakti.chat.inbox.group;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Comparator;

public class GroupHolder {

    public int groupID = 1;
    public long countTime = 0;
    public String groupName = "";
    public ArrayList<Bundle> allInbox = new ArrayList<>();

    public static class sortByUpdate implements Comparator<GroupHolder> {

        @Override
        public int compare(GroupHolder a, GroupHolder b) {
            // The arguments are swapped to give descending order, so a countTime of 200 sorts
            // before 100.
            return Long.compare(b.countTime, a.countTime);
        }
    }
}
