/*
 * Maps topic codes 1–3 to display titles; any other value falls back to the general-question
 * title.
 */
package com.renretor.chipsakti.chat;

public class TypeTopic {
    public static final int TRANSACTION = 1, TOPUP = 2, OTHER = 3;

    public static String getTitle(int typeTopic){
        switch (typeTopic){
            case TRANSACTION: return "Transaksi";
            case TOPUP: return "Topup Deposit";
            case OTHER: return "Pertanyaan Umum";
        }
        return "Pertanyaan Umum";
    }

}
