/*
 * Integer status codes for orders and invoices; the two sets share values (1, 5 and 6 each carry
 * two names), so a number only has meaning together with the set it came from.
 */
package com.renretor.chipsakti.data;

@SuppressWarnings("WeakerAccess")
public class OrderStatus {
    public static final int PROCESS = 1;
    public static final int SUCCESS = 3;
    public static final int FAILED = 4;
    public static final int REFUND = 6;

    public static final int INVOICE_EXPIRED = 1;
    public static final int INVOICE_PAID = 5;
    public static final int INVOICE_REFUND = 6;
    public static final int STALLED = 5;
    public static final int PENDING = 2;


}
