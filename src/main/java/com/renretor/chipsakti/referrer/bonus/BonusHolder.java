/*
 * Holds one bonus transaction's code, description, date and amount; the constructor sets all four
 * package-visible fields, replacing their defaults.
 */
package com.renretor.chipsakti.referrer.bonus;

import java.util.Date;

public class BonusHolder {
    String transCode = "";
    String description = "";
    long amount = 0;
    Date tranDate;

    public BonusHolder(String tranCode, String tranDesc, Date tranDate, long tranAmount ) {

        this.transCode = tranCode;
        this.description = tranDesc;
        this.tranDate = tranDate;
        this.amount = tranAmount;
    }
}
