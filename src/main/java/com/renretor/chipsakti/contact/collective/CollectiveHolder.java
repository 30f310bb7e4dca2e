/*
 * Plain data record for one collective; the constructor fills every field except number, which
 * keeps its empty default, and category has no default, so it stays null until set.
 */
package com.renretor.chipsakti.contact.collective;

import java.util.Date;

public class CollectiveHolder {
    public String id = "", name = "", number = "", imageUrl = "";
    public int total;
    public Date date = new Date();
    public String category;

    public CollectiveHolder(String id, String name, String imageUrl, int total, Date last_inquiry, String category) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.total = total;
        this.date = last_inquiry;
        this.category = category;
    }

}
