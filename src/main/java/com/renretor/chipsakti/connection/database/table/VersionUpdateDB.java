/*
 * Records one row per addToday call, holding the current date formatted as dd-MM-yyyy. getToday
 * counts the rows carrying today's date. deleteData removes rows with any other date through the
 * inherited delete, so the table only keeps today's records. Every method must use the same date
 * pattern and locale, or the date strings stop matching.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class VersionUpdateDB extends MasterDB {
    public static final String TAG = "VersionUPdate";

    public static final String TABLE_NAME = "VERSION_UPDATE";
    public static final String CREATED_DATE = "CREATED_DATE";

    @Override
    public String getCreateTable(){
        String sql = "create table "+TABLE_NAME+" ( "+
                CREATED_DATE+" varchar(50) NULL  "+
                ")";
        Log.d(TAG,sql);
        return sql;
    }

    public String createdDate = "";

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

    }

    @Override
    public ContentValues createContentValues() {
        ContentValues data = new ContentValues();
        data.put(CREATED_DATE, createdDate);
        return data;
    }

    /**
     * Builds a where clause such as CREATED_DATE !='<today's dd-MM-yyyy>' and passes it to the
     * inherited delete.
     */
    public void deleteData(Context context){
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        delete(context,CREATED_DATE+" !='"+df.format(Calendar.getInstance().getTime())+"'");
    }

    @Override
    public boolean insert(Context context) {
        return super.insert(context);
    }

    /**
     * Inserts a separate instance, so this object's createdDate stays unchanged. Each call adds
     * one more row for today.
     */
    public void addToday(Context context){
         DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        VersionUpdateDB data = new VersionUpdateDB();
        data.createdDate = df.format(new Date());
        data.insert(context);
    }

    /**
     * count(*) always returns one row, so total is the number of today's rows. It stays 0 when
     * there are none or when any error occurs.
     */
    public int getToday(Context context) {
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        int total = 0;
        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase database = db.getReadableDatabase();
            String query = "select count(*) AS TOTAL"+ "  from " +TABLE_NAME+" WHERE " +
                    CREATED_DATE+"='"+ df.format(new Date()) +"'";
            Cursor cursor = database.rawQuery(query,null);

            Log.d(TAG,"query "+query);
            try {
                if (cursor.moveToNext()) {
                    total = cursor.getInt(cursor.getColumnIndex("TOTAL"));
                    Log.d(TAG,"total "+total);
                }
                db.close();
            }catch (Exception e){
                Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }
}
