/*
 * One chip entry: key goes into the filter result, value is the label, and selected drives the
 * chip's style.
 */
package com.renretor.chipsakti.trans.flashsale;

public class FilterHolder
{
    String key = "";
    String value = "";
    boolean selected = false;

    public FilterHolder(String key, String value)
    {
        this.key = key;
        this.value = value;
    }
}
