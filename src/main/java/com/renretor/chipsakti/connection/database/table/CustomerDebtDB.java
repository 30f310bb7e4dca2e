/*
 * Stores debts in the CUSTOMER_DEBT table, each holding an amount, a note and an expiry day, and
 * converts them to and from CustomerDebtDB objects through MasterDB. The amount is kept as a Java
 * long and the expiry as a Date. A per-instance yyyy-MM-dd formatter turns the Date into column
 * text on every write and parses it back on every read. Single rows go through insert, and batches
 * go through insertBulk in one transaction. getAllData joins each debt with the CUSTOMER table and
 * returns flat Bundles rather than models, because each row mixes columns from both tables.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CustomerDebtDB extends MasterDB {
    public static final String TAG = "CustomerDebtDB";
    public static final String TABLE_NAME = "CUSTOMER_DEBT";
    public static final String ID = "ID";
    public static final String CUSTOMER = "CUSTOMER";
    public static final String NOMINAL = "NOMINAL";
    public static final String NOTE = "NOTE";
    public static final String EXPIRED = "EXPIRED";




    public String id = "";
    public String customer = "";
    public long nominal = 0L;
    public String note = "";
    public Date expired= new Date();
    /**
     * The same pattern is used to write and to parse EXPIRED, so only the day survives a round
     * trip. A Date with a time of day reads back as midnight of that day in the default time zone.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));



    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTable() {
        // NOMINAL is declared varchar, so SQLite's text affinity stores the bound long as text,
        // and getLong converts it back to a number on read. The column order must match the five
        // positional placeholders in insertBulk.
        String table = "create table " + TABLE_NAME + " ( " + ID + " varchar(30) NULL, "
                + CUSTOMER + " varchar(20) NULL, "
                + NOMINAL + " varchar(50) NULL, "
                + NOTE + " varchar(50) NULL, "
                + EXPIRED + " varchar(20) NULL  )";
        Log.d(TAG, table);
        return table;
    }

    @Override
    protected CustomerDebtDB build(Cursor cursor) {
        CustomerDebtDB model = new CustomerDebtDB();

        model.id = cursor.getString(cursor.getColumnIndex(ID)) ;
        model.customer = cursor.getString(cursor.getColumnIndex(CUSTOMER));
        model.nominal = cursor.getLong(cursor.getColumnIndex(NOMINAL)) ;
        model.note = cursor.getString(cursor.getColumnIndex(NOTE)) ;
        // If the text does not match yyyy-MM-dd, the ParseException is only printed and expired
        // keeps the value the new model was created with.
        try {
            model.expired = format.parse(cursor.getString(cursor.getColumnIndex(EXPIRED))) ;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return model;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        this.id = cursor.getString(cursor.getColumnIndex(ID)) ;
        this.customer = cursor.getString(cursor.getColumnIndex(CUSTOMER));
        this.nominal = cursor.getLong(cursor.getColumnIndex(NOMINAL)) ;
        this.note = cursor.getString(cursor.getColumnIndex(NOTE)) ;
        // On a parse failure, this instance keeps the expiry it already held instead of taking one
        // from the row.
        try {
            this.expired = format.parse(cursor.getString(cursor.getColumnIndex(EXPIRED))) ;
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID,id);
        values.put(CUSTOMER,customer);
        values.put(NOMINAL,nominal);
        values.put(NOTE, note);
        // Only the day is written, because the formatter drops hours, minutes and seconds.
        values.put(EXPIRED, format.format(expired));

        return values;
    }


    @Override
    public boolean insert(Context context) {
        this.delete(context, CUSTOMER+"='"+nominal+"'");
        return super.insert(context);
    }

    /**
     * Batch insert with the same rules as a single insert. Every string field must be non-null for
     * bindString, and constraint failures are logged and skipped per row. Any other exception
     * rolls back the whole batch. Unlike insert, it runs no delete first, so existing rows are
     * kept alongside the new ones.
     */
    public void insertBulk(Context context, ArrayList<CustomerDebtDB> list) {
        DatabaseManager db = new DatabaseManager(context);
        String sql = "INSERT INTO " + tableName() + " VALUES (?,?,?,?,?)";
        SQLiteStatement statement = db.getWritableDatabase().compileStatement(sql);
        db.getWritableDatabase().beginTransaction();
        try {
        for (CustomerDebtDB doc : list) {
            statement.clearBindings();
            statement.bindString(1, doc.id);
            statement.bindString(2, doc.customer);
            statement.bindLong(3, doc.nominal);
            statement.bindString(4, doc.note);
            // Formats with this instance's formatter; it has the same pattern as the element's
            // own, so the stored text is identical.
            statement.bindString(5, format.format(doc.expired));

            try {
                statement.execute();
                Log.i(TAG, "INSERTED " + doc.customer + " " + doc.note);
            } catch (SQLiteConstraintException exc) {
                Log.e(TAG, "ERROR INSERT " + doc.customer + " >> " + Objects.requireNonNull(exc.getMessage()));
            }
        }
        // Marks the batch for commit only after every element has been attempted.
        db.getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.getWritableDatabase().endTransaction();
            statement.close();
            db.close();
        }
    }





    public ArrayList<Bundle> getAllData(Context context) {
        ArrayList<Bundle> data=new ArrayList<>();

        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            // debts joined with the customer owning the phone number
            String query = "SELECT " +
                    "cd."+ID+" AS cid," +
                    "cd."+CUSTOMER+" AS phone," +
                    "cd."+NOMINAL+" as nominal," +
                    "cd."+NOTE+" AS note," +
                    "cd."+EXPIRED+" AS expired_date," +
                    "c."+CustomerDB.NAME+" AS name " +
                    "FROM " +
                    TABLE_NAME+" cd," +
                    CustomerDB.TABLE_NAME+" c " +
                    "WHERE " +
                    "cd."+CUSTOMER+"="+"c."+CustomerDB.NUMBER+" " +
                    "ORDER BY name DESC";
            Log.d(TAG, query);
            // Because this is an inner join, a debt whose CUSTOMER matches no customer number is
            // left out. If two customers share a number, that debt appears once for each of them.
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            try {
                while (cursor.moveToNext()) {
                    // Keys follow the SQL aliases except id, which is read from the cid alias.
                    // nominal is stored as a long, and expired_date stays the raw yyyy-MM-dd text
                    // without being parsed to a Date.
                    Bundle bundle=new Bundle();
                    bundle.putString("id",cursor.getString(cursor.getColumnIndex("cid")));
                    bundle.putString("phone",cursor.getString(cursor.getColumnIndex("phone")));
                    bundle.putLong("nominal",cursor.getLong(cursor.getColumnIndex("nominal")));
                    bundle.putString("note",cursor.getString(cursor.getColumnIndex("note")));
                    bundle.putString("expired_date",cursor.getString(cursor.getColumnIndex("expired_date")));
                    bundle.putString("name",cursor.getString(cursor.getColumnIndex("name")));

                    data.add(bundle);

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
        // Errors are swallowed above, so an empty list can mean either no debts or a failed query.
        return data;
    }
}
