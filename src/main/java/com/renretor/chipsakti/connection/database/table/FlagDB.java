/*
 * Keeps string flags as id/value rows in a SQLite table, and this object holds the one row last
 * read or about to be written. Writers set id and value (input does both) and call insert, which
 * first deletes any row with the same id, so each id has at most one row. getData loads a row into
 * the fields. getDataAndDelte loads a row and then removes it, so a flag is read only once. reset
 * deletes rows by one id or by many.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class FlagDB extends MasterDB {

    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String TABLE_NAME ="FLAG";
    public static final String TAG = "FlagDB";

    /**
     * These fields mirror the current row; a lookup that matches no row leaves them unchanged.
     */
    public String id = "";
    public String value = "";

    @Override
    public String getCreateTable() {
        // id is the primary key, so SQLite refuses a second row with the same id; insert below
        // deletes first to avoid that conflict.
        String query = "create table "+TABLE_NAME+" ( " +
                ID+" varchar(50) NULL, "+
                VALUE+" varchar(50) NULL, "+


                " PRIMARY KEY ("+ID+") )";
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

        id =cursor.getString(cursor.getColumnIndex(ID));
        value = cursor.getString(cursor.getColumnIndex(VALUE));
        // A NULL value column becomes an empty string, so callers can compare value without a null
        // check; id gets no such treatment.
        if(value == null){
            value ="";
        }
    }

    public void reset(Context context,String[] it){
        // Builds a quoted, comma-separated IN list; for {"a","b'c"} it yields 'a','b''c' and
        // deletes both ids in one call.
        String constraint = "";
        for(int a = 0; a<it.length;a++){
            // quotes are doubled so the value stays a SQL literal
            if(a == 0){
                constraint= "'"+String.valueOf(it[a]).replace("'","''")+"'";
            }else{
                constraint +=",'"+String.valueOf(it[a]).replace("'","''")+"'";
            }
        }
        this.delete(context,ID+" IN ("+constraint+")");
    }
    /**
     * Single-id form of reset, using the same quoting as the array form.
     */
    public void reset(Context context,String it){
        String constraint = "'"+String.valueOf(it).replace("'","''")+"'";
        this.delete(context,ID+" IN ("+constraint+")");
    }

    @Override
    public ContentValues createContentValues() {
        ContentValues value = new ContentValues();
        value.put(ID, id);
        value.put(VALUE,this.value);
        return value;
    }

    @Override
    public boolean insert(Context context){
        // Deleting any row with this id before inserting turns insert into a replace and keeps the
        // primary key unique.
        this.delete(context,ID+"='"+String.valueOf(id).replace("'","''")+"'");
        return super.insert(context);
    }

    public void getData(Context context,String id){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE id=?";
        // The id is bound as a parameter, so no quoting is needed here; as the primary key it
        // matches at most one row.
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(id)});
        try {
            while (cursor.moveToNext()){
                buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, e.getMessage());
        }finally {
            cursor.close();
            dbManager.close();
        }
    }
    public void getDataAndDelte(Context context,String id){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE id=?";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(id)});
        try {
            while (cursor.moveToNext()){
                buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, e.getMessage());
        }finally {
            cursor.close();
            dbManager.close();
        }
        Log.d(TAG, id+ " = "+value);
        // The row is deleted only after the fields are filled, so value still holds what was
        // stored when this returns, or its earlier content if no row matched.
        this.reset(context,id);
    }
    /**
     * Sets both fields and stores them, replacing any earlier value for this id.
     */
    public void input(Context context,String id,String value){
        this.id = id;
        this.value = value;
        this.insert(context);
    }
}
