package com.renretor.chipsakti.connection.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

/**
 * Base of the table classes in connection/database/table: each names its table, its create
 * statement and how a row maps to its fields; the base does the plain insert and deletes.
 */
public abstract class MasterDB {
    private static final String TAG = "MasterDB";

    public abstract String getCreateTable();

    public abstract String tableName();

    /** A new object holding the cursor's current row. */
    protected abstract MasterDB build(Cursor cursor);

    /** Loads the cursor's current row into this object. */
    protected abstract void buildSingle(Cursor cursor);

    public abstract ContentValues createContentValues();

    /** Inserts createContentValues() as a new row; false when the insert fails. */
    public boolean insert(Context context) {
        DatabaseManager db = new DatabaseManager(context);
        try {
            return db.insert(tableName(), createContentValues());
        } finally {
            db.close();
        }
    }

    /** Deletes every row of the table. */
    public void clearData(Context context) {
        delete(context, null);
    }

    /** Deletes the rows matching whereClause (all rows when null). */
    public void delete(Context context, String whereClause) {
        DatabaseManager db = new DatabaseManager(context);
        try {
            db.delete(tableName(), whereClause);
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        } finally {
            db.close();
        }
    }
}
