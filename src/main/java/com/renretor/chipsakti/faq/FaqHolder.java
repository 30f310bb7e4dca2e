/*
 * Plain data for one FAQ entry: its title, its HTML description, and whether it is shown expanded.
 */
package com.renretor.chipsakti.faq;

public class FaqHolder {


    boolean isShow = false;
    String name;
    String description;


    public FaqHolder(String name, String description, boolean isShow) {
        this.name = name;
        this.description = description;
        this.isShow = isShow;
    }

}
