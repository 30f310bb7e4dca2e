/*
 * Pairs one admin fee amount with whether it is the marked choice.
 */
package com.renretor.chipsakti.report.receipt.pos;

public class AdminHolder {
    long admin = 0;
    boolean selected;

    public AdminHolder(long admin, boolean selected) {
        this.admin = admin;
        this.selected = selected;
    }
}
