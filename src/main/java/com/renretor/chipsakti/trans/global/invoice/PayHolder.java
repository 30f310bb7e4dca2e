/*
 * Plain data for one payment option: key identifies it, value is the shown text and label is extra
 * text, while the package-private selected and enable flags drive row state inside this package.
 */
package com.renretor.chipsakti.trans.global.invoice;

public class PayHolder {
    public String key = "";
    public String value = "";
    public String label = "";
    boolean selected = false;
    boolean enable = true;

    public PayHolder(String key, String value, String label){
        this.key   = key;
        this.value = value;
        this.label = label;
    }

    public PayHolder(String key, String value, String label, boolean enable, boolean selected){
        this.enable = enable;
        this.selected = selected;
        this.key   = key;
        this.value = value;
        this.label = label;
    }

    public PayHolder(String key, String value, boolean enable, boolean selected){
        this.enable = enable;
        this.selected = selected;
        this.key   = key;
        this.value = value;
        // This constructor takes no label, so the label repeats the value.
        this.label = value;
    }
}
