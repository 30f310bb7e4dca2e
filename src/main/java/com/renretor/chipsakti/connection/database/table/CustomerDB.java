/*
 * Maps rows of the CUSTOMER table, with four nullable text columns, to and from CustomerDB objects
 * on top of MasterDB. An instance serves both as a record, through its public fields, and as the
 * accessor that reads and writes them. getData fills the calling instance itself through
 * buildSingle, while getAllData creates a new instance per row through build. insert first deletes
 * any row with the same NUMBER and then defers to MasterDB, whereas insertBulk writes straight
 * through one compiled statement in a single transaction and skips that delete. Each method here
 * opens its own DatabaseManager and closes it before returning.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.util.ArrayList;
import java.util.Objects;

public class CustomerDB extends MasterDB {
    public static final String TAG = "CustomerDB";
    public static final String TABLE_NAME = "CUSTOMER";
    public static final String ID = "ID";
    public static final String NUMBER = "NUMBER";
    public static final String NAME = "NAME";
    public static final String IMAGE_URL = "IMAGE_URL";


    public String id = "";
    public String name = "";
    public String number = "";
    public String image_url = "";


    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTable() {
        // The column order ID, NUMBER, NAME, IMAGE_URL must match the positional VALUES (?,?,?,?)
        // in insertBulk, so any reorder here needs the same bind reorder there. The table declares
        // no key or unique column, so one row per number holds only for rows written through
        // insert.
        String table = "create table " + TABLE_NAME + " ( " + ID + " varchar(30) NULL, " + NUMBER + " varchar(20) NULL, " + NAME + " varchar(50) NULL, " + IMAGE_URL + " varchar(50) NULL  )";
        Log.d(TAG, table);
        return table;
    }

    @Override
    protected CustomerDB build(Cursor cursor) {
        // Builds a new object and leaves this one untouched, so getAllData can collect one
        // independent model per row.
        CustomerDB model = new CustomerDB();

        model.id = cursor.getString(cursor.getColumnIndex(ID)) ;
        model.number = cursor.getString(cursor.getColumnIndex(NUMBER));
        model.name = cursor.getString(cursor.getColumnIndex(NAME)) ;
        model.image_url = cursor.getString(cursor.getColumnIndex(IMAGE_URL)) ;



        return model;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        // Overwrites this instance's own fields, so when several rows match in getData, the last
        // row read wins.
        this.id = cursor.getString(cursor.getColumnIndex(ID)) ;
        this.number = cursor.getString(cursor.getColumnIndex(NUMBER));
        this.name = cursor.getString(cursor.getColumnIndex(NAME)) ;
        this.image_url = cursor.getString(cursor.getColumnIndex(IMAGE_URL)) ;

    }


    @Override
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID,id);
        values.put(NAME,name);
        values.put(IMAGE_URL,image_url);
        values.put(NUMBER, number);


        return values;
    }


    @Override
    public boolean insert(Context context) {
        // replace any existing row with the same number
        this.delete(context, NUMBER+"="+DatabaseUtils.sqlEscapeString(String.valueOf(number)));
        return super.insert(context);
    }

    /**
     * Reuses one compiled statement for every element and calls clearBindings before each bind.
     * bindString rejects null, so every field of each element must be non-null. A row that fails
     * with SQLiteConstraintException is logged and skipped while the others still commit. Any
     * other exception skips setTransactionSuccessful, so endTransaction rolls back the whole
     * batch.
     */
    public void insertBulk(Context context, ArrayList<CustomerDB> list) {
        DatabaseManager db = new DatabaseManager(context);
        String sql = "INSERT INTO " + tableName() + " VALUES (?,?,?,?)";
        SQLiteStatement statement = db.getWritableDatabase().compileStatement(sql);
        db.getWritableDatabase().beginTransaction();
        try {
        for (CustomerDB doc : list) {
            statement.clearBindings();
            statement.bindString(1, doc.id);
            statement.bindString(2, doc.number);
            statement.bindString(3, doc.name);
            statement.bindString(4, doc.image_url);


            try {
                statement.execute();
                Log.i(TAG, "INSERTED " + doc.id + " " + doc.name);
            } catch (SQLiteConstraintException exc) {
                Log.e(TAG, "ERROR INSERT " + doc.id + " >> " + Objects.requireNonNull(exc.getMessage()));
            }
        }
        // This line is reached only when the loop finishes, and it is what makes endTransaction
        // commit instead of roll back.
        db.getWritableDatabase().setTransactionSuccessful();
        } finally {
            // Ends the transaction before releasing the statement and the manager, and runs even
            // when an exception propagates.
            db.getWritableDatabase().endTransaction();
            statement.close();
            db.close();
        }
    }



    public void getData(Context context,String customer_id) {
        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            // The number is passed as a bound argument rather than concatenated, so no escaping is
            // needed here, unlike insert.
            String query = "select *  from " + tableName() + " WHERE "+NUMBER+"=? ";
            Log.d(TAG, query);
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(customer_id)});
            try {
                // If no row matches, the loop never runs and the instance keeps whatever values it
                // already held.
                while (cursor.moveToNext()) {

                    this.buildSingle(cursor);

                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public ArrayList<CustomerDB> getAllData(Context context) {
        ArrayList<CustomerDB> data=new ArrayList<>();

        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            // DESC sorts customers by name in reverse order, from the highest name to the lowest.
            String query = "select *  from " + tableName() + " ORDER BY "+NAME+" DESC";
            Log.d(TAG, query);
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            try {
                while (cursor.moveToNext()) {

                    data.add(this.build(cursor));

                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Any failure is caught above, so the caller gets a possibly empty list and never null.
        return data;
    }
}
