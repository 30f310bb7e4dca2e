/*
 * Maps numeric payment-group codes to drawable icons, with a fallback icon for any code not named
 * in the checks.
 */
package com.renretor.chipsakti.data;

import com.renretor.chipsakti.R;

public class PaymentGroup {
    public static int CREDIT_CARD = 2;
    public static int VIRTUAL_ACCOUNT = 3;
    public static int BANK_TRANSFER = 5;
    public static int CONVENIENCE_STORE = 11;

    /**
     * Compares against the current field values; for example 11 (CONVENIENCE_STORE) matches none
     * of the three checks and gets ic_debt_instant.
     */
    public static int getIcon(int group){
        if(group == VIRTUAL_ACCOUNT){
            return R.drawable.ic_va;
        }else if(group == BANK_TRANSFER){
            return R.drawable.ic_transfer;
        }else if(group == CREDIT_CARD){
            return R.drawable.ic_credit_card;
        }else {
            return R.drawable.ic_debt_instant;
        }
    }
}
