package com.renretor.chipsakti.data;

/**
 * FlagDB keys of product data that is loaded once and kept; a product sync resets them all so the
 * data loads again.
 */
public class FlagProduct {
    /** Set to "LOAD" once the admin list from Firestore is stored. */
    public static final String LIST_ADMIN = "LIST_ADMIN";
    /** The PLN token denominations read from DENOM_PRODUCT. */
    public static final String LIST_PLN_DENOM = "LIST_PLN_DENOM";

    public static String[] getAll() {
        return new String[]{LIST_ADMIN, LIST_PLN_DENOM};
    }
}
