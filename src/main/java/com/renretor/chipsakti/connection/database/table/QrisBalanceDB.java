/*
 * Stores one balance value and an is_update flag in the QRIS_BALANCE table. updateBalance clears
 * the table through the inherited clearData, then inserts the new balance with the flag set.
 * updateStatus flips the flag on every row, and getBalance reads the rows back into this
 * instance's fields.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.util.Objects;

public class QrisBalanceDB extends MasterDB {
    public static final String TAG = "QrisBalanceDB";

    public static final String TABLE_NAME = "QRIS_BALANCE";
    public static final String BALANCE = "balance";
    public static final String UPDATE = "is_update";

    @Override
    public String getCreateTable(){
        String sql = "create table "+TABLE_NAME+" ( "+
                BALANCE+" varchar(50) NULL, "+
                UPDATE+" integer default 1  "+
                ")";
        Log.d(TAG,sql);
        return sql;
    }

    public long balance = 0;
    /**
     * Defaults to true, in line with the column default of 1.
     */
    public boolean update = true;

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    public QrisBalanceDB() {
    }

    /**
     * Rows of this table are read in this class only through buildSingle.
     */
    @Override
    protected MasterDB build(Cursor cursor) {
        return null;
    }

    /**
     * Any stored flag value other than 1, including 0, becomes false.
     */
    @Override
    protected void buildSingle(Cursor cursor) {
        balance = cursor.getLong(cursor.getColumnIndex(BALANCE));
        int iS = cursor.getInt(cursor.getColumnIndex(UPDATE));
        update = iS == 1;

        Log.d(TAG,"update : "+update);
    }

    @Override
    public ContentValues createContentValues() {
        ContentValues data = new ContentValues();
        data.put(BALANCE, balance);
        data.put(UPDATE, update?1:0);
        return data;
    }

    /**
     * Calls clearData before writing, then inserts one row with is_update 1. For example, v =
     * 25000 leaves a row with balance 25000 and is_update 1. Returns false if any step throws.
     */
    public boolean updateBalance(Context context, long v){
        boolean insert = false;
        try {
            clearData(context);
            balance = v;
            update = true;
            DatabaseManager db = new DatabaseManager(context);
            insert = db.insert(TABLE_NAME, createContentValues());
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
        }
        return insert;
    }

    /**
     * Builds the clause "is_update=1" or "is_update=0" and hands it to updateColumnAll.
     */
    public void updateStatus(Context context, boolean isUpdate){
        DatabaseManager db = new DatabaseManager(context);
        db.updateColumnAll(TABLE_NAME,UPDATE+"="+(isUpdate?1:0));
    }

    /**
     * A null context returns 0 without querying. Each row goes through buildSingle, so the last
     * row read decides the result. With no rows, the field's previous value (initially 0) is
     * returned, and an exception resets it to 0.
     */
    public long getBalance(Context context) {
        DatabaseManager db = new DatabaseManager(context);
        if (context==null)
            return 0;
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " from " +TABLE_NAME;
        Cursor cursor = database.rawQuery(query,null);
        try {
            while (cursor.moveToNext()) {
                buildSingle(cursor);
            }
            db.close();

        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            balance = 0;
        } finally {
            cursor.close();
            db.close();
        }

        Log.d(TAG,"YOUR BALANCE QRIS : "+balance);
        return balance;
    }


}
