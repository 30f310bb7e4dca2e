/*
 * Plain data for one customer group: name, ID, level (LEVEL_1 by default) and customer bundles.
 */
package com.renretor.chipsakti.contact.customer.product;

import android.os.Bundle;

import java.util.ArrayList;

public class GroupHolder {
    public String groupName = "", groupID = "";
    public int level = ProductItemView.LEVEL_1;
    public ArrayList<Bundle> customers = new ArrayList<>();
}
