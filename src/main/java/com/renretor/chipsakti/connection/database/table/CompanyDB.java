/*
 * Keeps a single company profile in a local SQLite table. The same instance is both the row object
 * and the code that reads and writes it. insert empties the table before adding the current field
 * values, so the table holds only the profile last written through it. getData selects the whole
 * table and hands the cursor to buildSingle, which walks every row into this instance's fields and
 * then closes the cursor. All values are text, written and read by column name.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class CompanyDB extends MasterDB {
    public static final String TAG = "CompanyDB";
    public static final String TABLE_NAME = "COMPANY";
    /**
     * The column behind TYPE is named mtype.
     */
    public static final String TYPE = "mtype";
    public static final String QTY_EMPLOYEE = "qty_employee";
    public static final String AGE = "age";
    public static final String AVG_DAYILY_SELES = "avg_daily_sales";
    public static final String PROFIT_DAILY = "profit_daily";
    public static final String BEST_SELLER_PRODUCT = "best_seller_product";
    public static final String NAME = "name";
    public static final String LOCATION_STATUS = "location_status";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICTS = "districts";
    public static final String ADDRESS = "address";
    public static final String IMAGES = "images";
    public static final String STATUS = "status";
    public static final String STATUS_LOAN = "loan_status";
    public static final String WORK_DAYS = "work_days";
    public static final String OPEN_TIME = "open_time";
    public static final String CLOSED_TIME = "close_time";

    /**
     * Each value is a string to match the text-typed columns, and each starts empty rather than
     * null.
     */
    public String qty_employee = "";
    public String type = "";
    public String age = "";
    public String avg_daily_sales = "";
    public String profit_daily = "";
    public String best_seller_product = "";
    public String name = "";
    public String location_status = "";
    public String province = "";
    public String city = "";
    public String districts = "";
    public String address = "";
    public String images = "";
    public String status = "";
    public String loan_status = "";
    public String work_days = "";
    public String open_time = "";
    public String close_time = "";


    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTable() {
       // The column order differs from createContentValues and buildSingle. This does no harm
       // because both access columns by name.
       final String SQL =
                "create table " + TABLE_NAME + " ( "
                        + QTY_EMPLOYEE+" varchar(10) NULL, "
                        + AGE +" varchar(10) NULL, "
                        + AVG_DAYILY_SELES +" varchar(20) NULL, "
                        + TYPE +" varchar(50) NULL, "
                        + NAME +" varchar(100) NULL, "
                        + PROFIT_DAILY +" varchar(20) NULL, "
                        + BEST_SELLER_PRODUCT +" text NULL, "
                        + LOCATION_STATUS +" varchar(50) NULL, "
                        + PROVINCE +" varchar(20) NULL, "
                        + CITY +" varchar(50) NULL, "
                        + DISTRICTS +" varchar(50) NULL, "
                        + STATUS_LOAN +" varchar(50) NULL, "
                        + ADDRESS +" varchar(200) NULL, "
                        + IMAGES +" text NULL, "
                        + WORK_DAYS +" varchar(50) NULL, "
                        + OPEN_TIME +" varchar(30) NULL, "
                        + CLOSED_TIME +" varchar(30) NULL, "
                        + STATUS +" varchar(50) NULL "
                        + " )";
        Log.d(TAG,SQL);
        return SQL;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        try {
            while (cursor.moveToNext()) {
                qty_employee = cursor.getString(cursor.getColumnIndex(QTY_EMPLOYEE));
                age = cursor.getString(cursor.getColumnIndex(AGE));
                avg_daily_sales = cursor.getString(cursor.getColumnIndex(AVG_DAYILY_SELES));
                profit_daily = cursor.getString(cursor.getColumnIndex(PROFIT_DAILY));
                best_seller_product = cursor.getString(cursor.getColumnIndex(BEST_SELLER_PRODUCT));
                name = cursor.getString(cursor.getColumnIndex(NAME));
                location_status = cursor.getString(cursor.getColumnIndex(LOCATION_STATUS));
                province = cursor.getString(cursor.getColumnIndex(PROVINCE));
                city = cursor.getString(cursor.getColumnIndex(CITY));
                districts = cursor.getString(cursor.getColumnIndex(DISTRICTS));
                address = cursor.getString(cursor.getColumnIndex(ADDRESS));
                images = cursor.getString(cursor.getColumnIndex(IMAGES));
                status = cursor.getString(cursor.getColumnIndex(STATUS));
                type = cursor.getString(cursor.getColumnIndex(TYPE));
                loan_status = cursor.getString(cursor.getColumnIndex(STATUS_LOAN));
                work_days = cursor.getString(cursor.getColumnIndex(WORK_DAYS));
                open_time = cursor.getString(cursor.getColumnIndex(OPEN_TIME));
                close_time = cursor.getString(cursor.getColumnIndex(CLOSED_TIME));
            }
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        } finally {
            cursor.close();
        }
    }


    @Override
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(QTY_EMPLOYEE,qty_employee);
        values.put(AGE,age);
        values.put(NAME,name);
        values.put(AVG_DAYILY_SELES,avg_daily_sales);
        values.put(PROFIT_DAILY,profit_daily);
        values.put(BEST_SELLER_PRODUCT,best_seller_product);
        values.put(LOCATION_STATUS,location_status);
        values.put(PROVINCE,province);
        values.put(CITY,city);
        values.put(DISTRICTS,districts);
        values.put(ADDRESS,address);
        values.put(IMAGES,images);
        values.put(STATUS,status);
        values.put(TYPE,type);
        values.put(STATUS_LOAN,loan_status);
        values.put(WORK_DAYS,work_days);
        values.put(CLOSED_TIME,close_time);
        values.put(OPEN_TIME,open_time);
        return values;
    }

    /**
     * Delete all COMPANY data
     */
    @Override
    public void clearData(Context context) {
        // Errors are logged and swallowed, so insert goes on to add its row even if clearing
        // failed.
        try {
            DatabaseManager manager = new DatabaseManager(context);
            manager.delete(TABLE_NAME);
            manager.close();
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public boolean insert(Context context) {
        // Clearing first keeps the table down to the one profile being saved.
        clearData(context);
        boolean res = false;
        try {
            DatabaseManager manager = new DatabaseManager(context);
            // res stays false if opening the database or inserting throws. Otherwise it is
            // whatever DatabaseManager.insert reports.
            res = manager.insert(TABLE_NAME,createContentValues());
            manager.close();
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        }
        return res;
    }

    /**
     * Reads the stored profile into this instance and reports any failure only to the log.
     */
    public void getData(Context context) {
        DatabaseManager manager = new DatabaseManager(context);
        SQLiteDatabase db = manager.getReadableDatabase();
        // The cursor is closed both by buildSingle and by this try-with-resources block. Closing a
        // Cursor that is already closed has no further effect.
        try (Cursor c = (db.rawQuery("select *  from " + TABLE_NAME, null))) {
            buildSingle(c);
            manager.close();
        } catch (Exception e) {
            Log.d(TAG,e.getMessage());
        } finally {
            manager.close();
        }
    }

    @Override
    protected MasterDB build(Cursor cursor) {
        return null;
    }

}
