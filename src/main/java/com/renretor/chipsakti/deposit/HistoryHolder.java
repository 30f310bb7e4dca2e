/*
 * Holds one top-up history row, filled from a server JSON entry, and keeps the payment_status
 * codes that the list code compares against. getStatus maps a code to its Indonesian label.
 * Numeric strings default to "0" until filled.
 */
package com.renretor.chipsakti.deposit;

import java.util.Date;

import org.json.JSONObject;

class HistoryHolder {

    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int EXPIRED = 3;
    static final int CANCEL = 4;
    static final int WAITING_PAYMENT = 5;
    static final int VERIFY_PAYMENT = 6;

    String transId = "";
    String image = "";
    String bank = "";
    String nominal= "0";
    String amount= "0";
    String statusDesc= "0";
    JSONObject data = new JSONObject();

    int status = 0;
    Date expired = new Date();
    Date created = new Date();
    int payment_group = 0;

    String admin = "0";
    String cashback = "0";
    long admin_markup = 0;

    /**
     * Uses its argument, not the status field. PAID (2) and any unlisted code, such as the default
     * 0, map to "Selesai".
     */
    public String getStatus(int status){
        if(status == UNPAID)
            return "Pending";
        else if(status == VERIFY_PAYMENT)
            return "Verifikasi pembayaran";
        else if(status == WAITING_PAYMENT)
            return "Menunggu pembayaran";
        else if(status == CANCEL)
            return "Dibatalkan";
        else if(status == EXPIRED)
            return "Waktu pembayaran habis";
        else return "Selesai";
    }

}
