/*
 * Keeps a history of customer numbers used for products in the NUMBER_HISTORY SQLite table, and
 * reads it back grouped per number with a usage count. An instance is both a row, held in its
 * public fields, and the object that reads and writes the table: createContentValues turns the
 * fields into a row for insert, and the queries map cursor rows back through build or buildSingle.
 * Dates are stored as text in the df pattern and parsed back into lastUpdate, and lists are sorted
 * again in Java on the parsed dates. Each method that reads or writes the table opens its own
 * DatabaseManager from the given Context.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class NumberHstryDB extends MasterDB {

    public final static String TABLE_NAME = "NUMBER_HISTORY";
    public final static String CUSTOMER_NUMBER = "customer_number";
    public final static String PRODUCT = "product";
    public final static String NAME = "name";
    public final static String FAVORITE = "favorite";
    public final static String PRODUCT_CATEGORY = "category_product";
    public final static String PRODUCT_GROUP = "product_group";
    public final static String LAST_UPDATE = "last_update";
    public static final String TAG = "NumberHstryDB";
    public String customerNumber = "";
    public String name = "";
    public String product = "";
    public String productCategory = "";
    /**
     * Holds 1 or 0, as written by setAsFavofite; lists put rows with the higher value first.
     */
    public int favorite = 0;
    public String productGroup = "";
    /**
     * Starts as the time from Utility.getCurTimeServer(); build keeps this value when the stored
     * text fails to parse.
     */
    public Date lastUpdate =  Utility.getCurTimeServer().getTime();
    /**
     * Not a table column: it is filled from the QTY count in the grouped queries and never written
     * by createContentValues.
     */
    public int quantity = 0;

    /**
     * Dates are stored as text in this pattern, so seconds are dropped when written. Rows are
     * ordered by the date parsed from this text, since the text starts with the day, not the year.
     */
    DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm", new Locale("id"));

    /**
     * Returns a new instance instead of filling this one, so getAllData can call it once per row
     * on the same object. It reads the upper-case aliases and QTY, so the cursor must come from a
     * query that defines them; NAME is the IFNULL value, not the raw history name.
     */
    @Override
    protected MasterDB build(Cursor cursor) {
        NumberHstryDB data = new NumberHstryDB();
        data.customerNumber = cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER"));
        data.name = cursor.getString(cursor.getColumnIndex("NAME"));
        data.product = cursor.getString(cursor.getColumnIndex("PRODUCT"));
        data.productCategory = cursor.getString(cursor.getColumnIndex("PRODUCT_CATEGORY"));
        data.quantity = cursor.getInt(cursor.getColumnIndex("QTY"));
        data.productGroup = cursor.getString(cursor.getColumnIndex("PRODUCT_GROUP"));
        data.favorite = cursor.getInt(cursor.getColumnIndex("FAVORITE"));
        try {
            data.lastUpdate = df.parse(cursor.getString(cursor.getColumnIndex("LAST_UPDATE")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Overwrites this object's own fields with the current row; if the date fails to parse,
     * lastUpdate keeps whatever it held before.
     */
    @Override
    protected void buildSingle(Cursor cursor) {
        this.customerNumber = (cursor.getString(cursor.getColumnIndex("CUSTOMER_NUMBER")));
        this.name = (cursor.getString(cursor.getColumnIndex("NAME")));
        this.product = (cursor.getString(cursor.getColumnIndex("PRODUCT")));
        this.productCategory = (cursor.getString(cursor.getColumnIndex("PRODUCT_CATEGORY")));
        this.quantity = (cursor.getInt(cursor.getColumnIndex("QTY")));
        this.productGroup = (cursor.getString(cursor.getColumnIndex("PRODUCT_GROUP")));
        this.favorite = (cursor.getInt(cursor.getColumnIndex("FAVORITE")));
        try {
            this.lastUpdate = (df.parse(cursor.getString(cursor.getColumnIndex("LAST_UPDATE"))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "favorite : "+cursor.getInt(cursor.getColumnIndex("FAVORITE")));
    }

    /**
     * Quantity is left out, and lastUpdate loses its seconds when formatted with df.
     */
    @Override
    public ContentValues createContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(CUSTOMER_NUMBER, this.customerNumber);
        cv.put(PRODUCT, this.product);
        cv.put(NAME, this.name);
        cv.put(FAVORITE, this.favorite);
        cv.put(PRODUCT_CATEGORY, this.productCategory);
        cv.put(PRODUCT_GROUP, this.productGroup);
        cv.put(LAST_UPDATE, df.format(this.lastUpdate));

        return cv;
    }

    @Override
    public String getCreateTable() {
        // There is no key or unique constraint, so one number and product can be stored many
        // times, and those repeats are what QTY counts.
        String sql = "create table " + TABLE_NAME + " ( "
                + CUSTOMER_NUMBER + " varchar(50) NULL, "
                + PRODUCT + " varchar(50) NULL, "
                + NAME + " varchar(50) NULL, "
                + FAVORITE + " INTEGER DEFAULT 0, "
                + PRODUCT_CATEGORY + " varchar(50) NULL, "
                + PRODUCT_GROUP + " varchar(50) NULL, "
                + LAST_UPDATE + " varchar(50) NULL"
                + " )";

        Log.d(TAG, sql);

        return sql;
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    /**
     * Removes every row for that number and product, in any category.
     */
    public void delete(Context context, String custNo, String product) {
        try {
            DatabaseManager dbm = new DatabaseManager(context);
            // quotes are doubled so the values stay inside their SQL literals
            dbm.delete(TABLE_NAME, CUSTOMER_NUMBER + "='" + String.valueOf(custNo).replace("'", "''") + "' and  " + PRODUCT + "='" + String.valueOf(product).replace("'", "''") + "'");
            dbm.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public boolean insert(Context context) {
        // Stays false if anything throws before the insert result is assigned.
        boolean hasil = false;
        try {
            DatabaseManager dbm = new DatabaseManager(context);
            hasil = dbm.insert(TABLE_NAME, this.createContentValues());
            dbm.close();
        } catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }
        return hasil;
    }

    /**
     * Columns outside the GROUP BY and COUNT, such as product and name, come from one arbitrary
     * row of each number's group, as SQLite allows. Favorites come first, then rows by their
     * last_update time, newest first.
     */
    public ArrayList<NumberHstryDB> getAllData(Context context, String productCategory, String productGroup, String product) {
        DatabaseManager dbm = new DatabaseManager(context);
        SQLiteDatabase db = dbm.getReadableDatabase();
        // a group or product of '-99' matches every row
        String sql = " SELECT H.customer_number AS CUSTOMER_NUMBER, " +
                "H.product AS PRODUCT, " +
                "H.name AS HNAME, " +
                "H.favorite AS FAVORITE, " +
                "H.category_product AS PRODUCT_CATEGORY, " +
                "H.product_group AS PRODUCT_GROUP, " +
                "H.last_update AS LAST_UPDATE, " +
                "COUNT(H.customer_number) AS QTY, " +
                "IFNULL(C.NAME, H.name) AS NAME " +
                "FROM " + TABLE_NAME + " H "+
                "LEFT JOIN CUSTOMER_PRODUCT CP on CP.NUMBER = H.customer_number "+
                "LEFT JOIN CUSTOMER C ON C.NUMBER = CP.CUSTOMER "+
                "WHERE H.category_product =? AND (H.product_group=? OR ?='-99' )" +
                "AND (H.product=? OR ?='-99' )" +
                "GROUP BY H.customer_number " +
                "ORDER BY  H.favorite DESC ,H.last_update DESC";

        // In the query, NAME takes the name from the CUSTOMER table when the joins find one and
        // falls back to the history name, and QTY counts the joined rows of each number.
        Log.d(TAG, sql);
        // Values follow the order of the placeholders, so productGroup and product are each bound
        // twice. String.valueOf turns a null argument into the text "null", so rawQuery never gets
        // a null bind value.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(productCategory), String.valueOf(productGroup),
                String.valueOf(productGroup), String.valueOf(product), String.valueOf(product)});
        ArrayList<NumberHstryDB> array = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                array.add(( NumberHstryDB) this.build(cursor));
            }
            dbm.close();
        } catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        } finally {
            cursor.close();
            dbm.close();
        }

        // The SQL ORDER BY compares the text, which starts with the day of the month, so the list
        // is sorted here on parsed dates. Favorite 1 against 0 gives b.favorite - a.favorite = -1,
        // putting the favorite first; equal favorites compare lastUpdate with b first, giving
        // newest first.
        Collections.sort(array, (a, b) -> a.favorite != b.favorite ? b.favorite - a.favorite : b.lastUpdate.compareTo(a.lastUpdate));
        Log.d(TAG, "Size "+array.size());
        return array;
    }

    /**
     * Fills this object instead of returning a list. Grouping by a single matching number yields
     * at most one row; with no match the fields keep their previous values.
     */
    public void getData(Context context, String productCategory, String customerNumber) {
        DatabaseManager dbm = new DatabaseManager(context);
        SQLiteDatabase db = dbm.getReadableDatabase();

        String sql = " SELECT H.customer_number AS CUSTOMER_NUMBER, " +
                "H.product AS PRODUCT, " +
                "H.favorite AS FAVORITE, " +
                "H.name AS HNAME, " +
                "H.category_product AS PRODUCT_CATEGORY, " +
                "H.product_group AS PRODUCT_GROUP, " +
                "H.last_update AS LAST_UPDATE, " +
                "COUNT(H.customer_number) AS QTY, " +
                "IFNULL(C.NAME, H.name) AS NAME " +
                "FROM " + TABLE_NAME + " H "+
                "LEFT JOIN CUSTOMER_PRODUCT CP on CP.NUMBER = H.customer_number "+
                "LEFT JOIN CUSTOMER C ON C.NUMBER = CP.CUSTOMER "+
                "WHERE H.category_product =? AND H.customer_number=? "+
                "GROUP BY H.customer_number " +
                "ORDER BY  H.favorite DESC ,H.last_update DESC";

        Log.d(TAG, sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(productCategory), String.valueOf(customerNumber)});
        try {
            while (cursor.moveToNext()){
                this.buildSingle(cursor);
            }
            dbm.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            cursor.close();
            dbm.close();
        }
    }

    /**
     * Changes every row for the number, across all products and categories, not just one category.
     */
    public void setAsFavofite(Context context, String customerNumber, boolean isSetAsFavorite){
        DatabaseManager dbm = new DatabaseManager(context);
        if(isSetAsFavorite)
            dbm.updateColumn(TABLE_NAME, FAVORITE+"="+1, CUSTOMER_NUMBER+"='"+String.valueOf(customerNumber).replace("'", "''")+"'");
        else
            dbm.updateColumn(TABLE_NAME, FAVORITE+"="+0, CUSTOMER_NUMBER+"='"+String.valueOf(customerNumber).replace("'", "''")+"'");

    }

    public ArrayList<NumberHstryDB> getSingleProduct(Context context, String productCategory){
        DatabaseManager dbm = new DatabaseManager(context);
        SQLiteDatabase db = dbm.getReadableDatabase();
        String sql = "";
        Log.d(TAG, sql);
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<NumberHstryDB> array = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                array.add(( NumberHstryDB) this.build(cursor));
            }
            dbm.close();
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        } finally {
            cursor.close();
            dbm.close();
        }
        return array;
    }

    public ArrayList<NumberHstryDB> getByGroup(Context context, String productCategory){
        DatabaseManager dbm = new DatabaseManager(context);
        SQLiteDatabase db = dbm.getReadableDatabase();

        String sql = "";
        Log.d(TAG, sql);
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<NumberHstryDB> array = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                array.add(( NumberHstryDB) this.build(cursor));
            }
            dbm.close();
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        } finally {
            cursor.close();
            dbm.close();
        }

        return array;
    }

    public ArrayList<NumberHstryDB> getHistoryTf(Context context){
        DatabaseManager dbm = new DatabaseManager(context);
        SQLiteDatabase db = dbm.getReadableDatabase();
        // SELECT * returns the stored lower-case column names, so this loop reads them through the
        // constants instead of through build.
        String sql = "SELECT *, COUNT(*) AS QTY FROM " + TABLE_NAME +" WHERE "+PRODUCT+" ='TRANSFER' GROUP BY "+CUSTOMER_NUMBER+" ORDER BY "+LAST_UPDATE;

        Log.d(TAG, sql);
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<NumberHstryDB> array = new ArrayList<>();
        try {
            // Any exception, such as a date that fails to parse, ends the loop; the rows read
            // before it are still returned.
            while (cursor.moveToNext()){
                // Only the number, name, quantity and date are filled; the other fields keep their
                // defaults.
                NumberHstryDB data = new NumberHstryDB();
                data.customerNumber = cursor.getString(cursor.getColumnIndex(CUSTOMER_NUMBER));
                data.name = cursor.getString(cursor.getColumnIndex(NAME));
                data.quantity = cursor.getInt(cursor.getColumnIndex("QTY"));
                data.lastUpdate = df.parse(cursor.getString(cursor.getColumnIndex(LAST_UPDATE)));
                array.add(data);
            }
            dbm.close();
        } catch (Exception e){
            Log.d(TAG, e.getMessage());
        } finally {
            cursor.close();
            dbm.close();
        }

        // Sorts ascending, oldest first, unlike the newest-first order of getAllData.
        Collections.sort(array, (a, b) -> a.lastUpdate.compareTo(b.lastUpdate));
        return array;
    }

    /**
     * Gives the date in the same text form that createContentValues stores.
     */
    public String getLastUpdate() {
        return this.df.format(this.lastUpdate);
    }

}
