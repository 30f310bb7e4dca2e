/*
 * Key-value settings table with id as the primary key and mvalue as the stored text. insert
 * deletes any row with the same id before the base insert, so saving a key replaces its value.
 * getData loads one key into this instance and returns its value, turning NULL into "".
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class SettingDB extends MasterDB {
    public static final String TAG = "SettingDB";

    public static String LANGUAGE = TAG;

    public static final String TABLE_NAME = "SETTING";
    public static final String ID = "id";
    public static final String VALUE = "mvalue";

    @Override
    public String getCreateTable(){
        String sql = "create table "+TABLE_NAME+" ( "+
                ID+" varchar(50) NULL, "+
                VALUE+" varchar(50) NULL, "+
                " PRIMARY KEY ("+ID+")"+
                ")";
        Log.d(TAG,sql);
        return sql;
    }

    public String id = "", value = "";

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    /**
     * Neither build nor buildSingle is used for reading here; getData reads its two columns
     * directly.
     */
    @Override
    protected MasterDB build(Cursor cursor) {
        return null;
    }

    @Override
    protected void buildSingle(Cursor cursor) {

    }

    @Override
    public ContentValues createContentValues() {
        ContentValues data = new ContentValues();
        data.put(ID, id);
        data.put(VALUE, value);
        return data;
    }

    /**
     * Deletes by id; errors are logged and ignored.
     */
    public void deleteData(Context context, String s){
        DatabaseManager db = new DatabaseManager(context);
        try {
            db.getWritableDatabase().delete(TABLE_NAME, ID+"=?", new String[]{String.valueOf(s)});
        }catch (Exception e){
            Log.d(TAG,String.valueOf(e.getMessage()));
        } finally {
            db.close();
        }
    }

    @Override
    public boolean insert(Context context) {
        deleteData(context,this.id);
        return super.insert(context);
    }

    /**
     * When no row matches, the value field is returned unchanged. An instance reused for another
     * key therefore returns the previous key's value, or "" on a fresh instance.
     */
    public String getData(Context context, String id) {
        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase database = db.getReadableDatabase();
            String query = "select * "+ " from " +TABLE_NAME+" WHERE " +
                    ID+"=?";
            Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(id)});
            try {
                while (cursor.moveToNext()) {
                    this.id = cursor.getString(cursor.getColumnIndex(ID));
                    this.value = cursor.getString(cursor.getColumnIndex(VALUE));
                    if (this.value==null)
                        this.value = "";
                }
                db.close();
            }catch (Exception e){
                Log.d(TAG,e.getMessage());
            } finally {
                cursor.close();
                db.close();
            }

        }catch (Exception e){
            // ignored: the last known value is returned
        }

        return value;
    }


}
