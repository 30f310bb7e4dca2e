/*
 * One point of the bonus chart: a month label and its integer total.
 */
package com.renretor.chipsakti.referrer.bonus;

public class BonusGrafHolder {
    public String month = "";
    public int value = 0;
    public BonusGrafHolder(String month, int value) {
        this.month = month;
        this.value = value;
    }
}
