/*
 * Plain data for one debt row, with empty-string, zero and current-time defaults so readers can
 * call string methods without null checks.
 */
package com.renretor.chipsakti.contact.debt;

import java.util.Date;

public class DebtHolder {

    public String id;
    public String name;

    public String number;
    public String imageUrl;

    public long total;

    public Date deadline;

    public DebtHolder(){
        id = "";
        name = "";
        number = "";
        imageUrl = "";
        total = 0;
        deadline = new Date();
    }
}
