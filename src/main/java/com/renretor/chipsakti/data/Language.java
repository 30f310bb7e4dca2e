package com.renretor.chipsakti.data;

import android.content.Context;

import com.renretor.chipsakti.connection.database.table.SettingDB;

/**
 * The language chosen in the account screen, kept in the SETTING row SettingDB.LANGUAGE. No row
 * means Indonesian.
 */
public class Language {
    public static final String INDONESIA = "id";
    public static final String ENGLISH = "en";

    public static String getLanguage(Context context) {
        String lang = new SettingDB().getData(context, SettingDB.LANGUAGE);
        return lang.isEmpty() ? INDONESIA : lang;
    }

    public static void change(Context context, String lang) {
        SettingDB settingDB = new SettingDB();
        settingDB.id = SettingDB.LANGUAGE;
        settingDB.value = lang;
        settingDB.insert(context);
    }
}
