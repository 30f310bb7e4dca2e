/*
 * Mutable reason label with a selected flag, toggled by a chip and read when sending.
 */
package com.renretor.chipsakti.chat.rating;

public class ReasonHolder {
    public boolean selected = false;
    public String reason = "";

    public ReasonHolder(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }
}
