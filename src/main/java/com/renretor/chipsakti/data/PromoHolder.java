/*
 * Holds a promo code and its display name; the constructor takes the code first.
 */
package com.renretor.chipsakti.data;

public class PromoHolder {
    public String name, code;

    public PromoHolder(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
