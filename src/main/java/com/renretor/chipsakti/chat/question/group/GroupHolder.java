/*
 * Plain data for one group: a display name and its inbox entries.
 */
package com.renretor.chipsakti.chat.question.group;

import android.os.Bundle;

import java.util.ArrayList;

public class GroupHolder {

    public String groupName = "";
    public ArrayList<Bundle> allInbox = new ArrayList<>();
}
