/*
 * Maps status text to integer codes 1 to 5 by case-insensitive comparison with fixed phrases that
 * use spaces, not underscores.
 */
package com.renretor.chipsakti.account.upgrade;

public class UpgradeStatus {
    public static final int FORM_SUBMITTED = 1;
    public static final int UNDER_REVIEW = 2;
    public static final int NEED_CORRECTION = 3;
    public static final int REJECTED = 4;
    public static final int APPROVED = 5;

    public static int getStatus(String stat){
        if(stat.equalsIgnoreCase("FORM SUBMITTED")){
            return FORM_SUBMITTED;
        }else if(stat.equalsIgnoreCase("UNDER REVIEW")){
            return UNDER_REVIEW;
        }else if(stat.equalsIgnoreCase("NEED CORRECTION")){
            return NEED_CORRECTION;
        }else if(stat.equalsIgnoreCase("REJECTED")){
            return REJECTED;
        }else{
            // Any text that matches none of the phrases, including an empty string, yields
            // APPROVED; a null stat throws at the first equalsIgnoreCase.
            return APPROVED;
        }
    }
}
