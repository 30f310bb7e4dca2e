/*
 * Stores a single record of a name, an address and a note in a SQLite table with no key. insert
 * clears the table first, so only the latest record remains. getData loads every row into this
 * instance's fields, and the last row read is the one that stays.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class LocketDB extends MasterDB {
    /*
     * Table name
     **/
    public static final String TABLE_NAME = "LOCKET";
    /*
     * Tag
     * */
    public static final String TAG = "LocketDB";
    public static final String NAME = "name";
    public static final String ADDRESS = "address";
    public static final String NOTE = "note";

    /**
     * Empty defaults hold until a row is read; afterwards a NULL column leaves the matching field
     * null.
     */
    public String name = "";
    public String address = "";
    public String note = "";
    @Override
    public String getCreateTable() {
        String query = "create table "+TABLE_NAME+" ( " +
                NAME+" varchar(50) NULL, "+
                ADDRESS+" varchar(150) NULL, "+
                NOTE+" varchar(250) NULL  "+

        ")";
        Log.d(TAG, query);
        return query;
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    protected MasterDB build(Cursor cursor) {
        return null;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        // Columns are read by name, so their order here need not match the table definition.
        this.name = cursor.getString(cursor.getColumnIndex(NAME));
        this.note = cursor.getString(cursor.getColumnIndex(NOTE));
        this.address = cursor.getString(cursor.getColumnIndex(ADDRESS));
    }


    @Override
    public ContentValues createContentValues() {

        ContentValues value = new ContentValues();
        value.put(NAME, this.name);
        value.put(ADDRESS, this.address);
        value.put(NOTE, this.note);
        return value;
    }

    @Override
    public boolean insert(Context context){
        // Clearing before the insert keeps the table at one row.
        this.clearData(context);
        return super.insert(context);
    }
    public void getData(Context context){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME;
        // An empty table leaves name, address and note as they were.
        Cursor cursor = db.rawQuery(query,null);
        try {
            while (cursor.moveToNext()){
                this.buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, e.getMessage());
        }finally {
            cursor.close();
            dbManager.close();
        }
    }
}
