/*
 * Plain pair of a term's title and its placeholder-filled text, built by TermDialog.
 */
package com.renretor.chipsakti.widthdraw;

public class TermHolder {

    String title, description;

    public TermHolder(String title, String description) {

        this.title = title;
        this.description = description;
    }
}
