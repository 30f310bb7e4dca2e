package com.renretor.chipsakti.data;

import com.renretor.chipsakti.home.voucher.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: SETTING/FLAG row ids, notification channel, and the home voucher list
 * shared between loads of the home screen.
 */
public class GlobalData {
    /** Application id of the dealer app; PhoneChekActivity sends it as app_id to checkAccountDealer. */
    public static final String PACKAGE_DEALER_APPS = "com.renretor.chipsakti.dealer";
    /** YouTube player API key (none configured). */
    public static final String YOUTUBE_ID = "";

    /** Notification channel id and name; the id equals R.string.chanel_id. */
    public static final String FCM_CHANNEL = "chipsakti_channel";
    public static final String FCM_NAME = "Chipsakti";

    /** SETTING ids. */
    public static final String SETTING_FINGERPRINT = "FINGERPRINT";
    public static final String SETTING_LOCKSCREEN = "LOCKSCREEN";
    public static final String FLAG_INFO_FINGERPRINT = "INFO_FINGERPRINT";

    /** FLAG ids. */
    public static final String FLAG_REVIEW_COLLECTIVE = "REVIEW_COLLECTIVE";

    public static final List<ItemHolder> ITEMS_VOUCHER_HOME = new ArrayList<>();
}
