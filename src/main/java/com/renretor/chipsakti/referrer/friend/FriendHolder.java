/*
 * Plain data for one referred friend, read directly through package-private fields by the adapter
 * and the fragment.
 */
package com.renretor.chipsakti.referrer.friend;

import java.util.Date;

public class FriendHolder {

    String memberid ="";
    String name="";
    String phone="";
    long balance=0;
    Date join;
    Date active;

    /**
     * Balance comes last here, after both dates.
     */
    public FriendHolder(String memberid, String name, String phone, Date join, Date active, long balance) {
        this.memberid = memberid;
        this.name = name;
        this.join = join;
        this.active = active;
        this.balance = balance;
        this.phone = phone;
    }
}
