/*
 * Opens territorydb.db at version 1 through SQLiteAssetHelper, which copies the database from the
 * app's bundled assets when it is first opened.
 */
package com.renretor.chipsakti.connection.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class TerritoryOpenHelper extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "territorydb.db";

    public TerritoryOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
