/*
 * Stores product choices linked to customers in the CUSTOMER_PRODUCT table and converts them to
 * and from CustomerProductDB objects through MasterDB. The CUSTOMER column holds the value that
 * joins match against CUSTOMER.NUMBER. The NUMBER column is what insert replaces on and what
 * getData looks up. Writes go through insert, which deletes rows with the same NUMBER first;
 * through insertBulk, which writes in one transaction without deleting; or through
 * deleteByCustomer. Reads either fill this instance through getData, or come back as Bundles from
 * three-table joins with MENUS and CUSTOMER. Those joins drop any row with no matching category or
 * customer.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.util.ArrayList;
import java.util.Objects;

public class CustomerProductDB extends MasterDB {
    public static final String TAG = "CustomerProductDB";
    public static final String TABLE_NAME = "CUSTOMER_PRODUCT";
    public static final String CUSTOMER = "CUSTOMER";
    public static final String NUMBER = "NUMBER";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String PRODUCT_NAME = "PRODUCT_NAME";



    public String number = "";
    public String groupID = "";
    public String groupName = "";
    public String categoryID = "";
    public String productID = "";
    public String productName = "";
    public String customer = "";



    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTable() {
        // PRODUCT_NAME is declared before PRODUCT_ID, so the sixth and seventh placeholders in
        // insertBulk are bound in that same order. Keep the two in step if either one changes.
        String table = "create table " + TABLE_NAME + " ( " + CUSTOMER + " varchar(30) NULL, "
                + NUMBER + " varchar(20) NULL, "
                + CATEGORY_ID + " varchar(50) NULL, "
                + GROUP_ID + " varchar(50) NULL, "
                + GROUP_NAME + " varchar(50) NULL, "
                + PRODUCT_NAME + " varchar(50) NULL, "
                + PRODUCT_ID + " varchar(50) NULL  )";
        Log.d(TAG, table);
        return table;
    }

    @Override
    protected CustomerProductDB build(Cursor cursor) {
        CustomerProductDB model = new CustomerProductDB();

        // Columns are looked up by name, so the declaration order above does not affect build or
        // buildSingle.
        model.customer = cursor.getString(cursor.getColumnIndex(CUSTOMER));
        model.number = cursor.getString(cursor.getColumnIndex(NUMBER));
        model.categoryID = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
        model.groupID = cursor.getString(cursor.getColumnIndex(GROUP_ID));
        model.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        model.productID = cursor.getString(cursor.getColumnIndex(PRODUCT_ID));
        model.productName = cursor.getString(cursor.getColumnIndex(PRODUCT_NAME));

        return model;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        // Overwrites this instance, so with several matching rows the last one read is kept.
        this.customer = cursor.getString(cursor.getColumnIndex(CUSTOMER));
        this.number = cursor.getString(cursor.getColumnIndex(NUMBER));
        this.categoryID = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
        this.groupID = cursor.getString(cursor.getColumnIndex(GROUP_ID));
        this.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        this.productID = cursor.getString(cursor.getColumnIndex(PRODUCT_ID));
        this.productName = cursor.getString(cursor.getColumnIndex(PRODUCT_NAME));
    }


    @Override
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(CUSTOMER,customer);
        values.put(NUMBER, number);
        values.put(CATEGORY_ID,categoryID);
        values.put(GROUP_ID,groupID);
        values.put(GROUP_NAME,groupName);
        values.put(PRODUCT_ID,productID);
        values.put(PRODUCT_NAME,productName);


        return values;
    }


    @Override
    public boolean insert(Context context) {
        // Deleting by NUMBER before MasterDB's insert keeps at most one row per NUMBER among rows
        // saved this way. sqlEscapeString quotes the value as an SQL string literal.
        this.delete(context, NUMBER+"="+DatabaseUtils.sqlEscapeString(String.valueOf(number)));
        return super.insert(context);
    }

    /**
     * Removes every row whose CUSTOMER column equals the given id. The id is escaped into a quoted
     * literal because delete takes a raw condition string.
     */
    public void deleteByCustomer(Context context, String customer_id) {
        this.delete(context, CUSTOMER+"="+DatabaseUtils.sqlEscapeString(String.valueOf(customer_id)));
    }

    /**
     * Binds seven non-null strings per element in column order and reuses one statement. A
     * constraint failure is logged and skips only that element; any other exception rolls back the
     * whole batch in finally. No delete runs first, so duplicates by NUMBER can build up here.
     */
    public void insertBulk(Context context, ArrayList<CustomerProductDB> list) {
        DatabaseManager db = new DatabaseManager(context);
        String sql = "INSERT INTO " + tableName() + " VALUES (?,?,?,?,?,?,?)";
        SQLiteStatement statement = db.getWritableDatabase().compileStatement(sql);
        db.getWritableDatabase().beginTransaction();
        try {
        for (CustomerProductDB doc : list) {
            statement.clearBindings();
            statement.bindString(1, doc.customer);
            statement.bindString(2, doc.number);
            statement.bindString(3, doc.categoryID);
            statement.bindString(4, doc.groupID);
            statement.bindString(5, doc.groupName);
            // Position six is the product name and position seven the product id, matching the
            // table's declared order.
            statement.bindString(6, doc.productName);
            statement.bindString(7, doc.productID);


            try {
                statement.execute();
                Log.i(TAG, "INSERTED " + doc.number + " " + doc.customer + " " + doc.productName);
            } catch (SQLiteConstraintException exc) {
                Log.e(TAG, "ERROR INSERT " + doc.number + " >> " + Objects.requireNonNull(exc.getMessage()));
            }
        }
        db.getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.getWritableDatabase().endTransaction();
            statement.close();
            db.close();
        }
    }





    /**
     * The arguments are bound in reverse order of the parameters: customer_id fills NUMBER and
     * product_id fills PRODUCT_ID. The matching row is copied into this instance. If no row
     * matches, the previous field values stay.
     */
    public void getData(Context context,String product_id,String customer_id) {
        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            String query = "select *  from " + tableName() + " WHERE "+NUMBER+"=?  AND "+PRODUCT_ID+"=?";
            Log.d(TAG, query);
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(customer_id), String.valueOf(product_id)});
            try {
                while (cursor.moveToNext()) {

                    this.buildSingle(cursor);

                }
                db.close();
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public ArrayList<Bundle> getAllData(Context context) {
        ArrayList<Bundle> data=new ArrayList<>();

        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            // saved products joined with their menu category and customer
            String sql="SELECT " +
                    "CP."+CUSTOMER+" AS customer, " +
                    "CP."+NUMBER + " as customerID, " +
                    "CP."+CATEGORY_ID+" as categoryID, " +
                    "CP."+PRODUCT_ID+" as productID," +
                    "CP."+PRODUCT_NAME+" as productName," +
                    "GP.NAME AS categoryName, " +
                    "C."+CustomerDB.NAME+" as customerName, " +
                    "GP.id AS categoryCode " +
                    "FROM " +
                    TABLE_NAME+" CP, " +
                    "MENUS GP, " +
                    CustomerDB.TABLE_NAME+" C " +
                    "WHERE " +
                    "CP."+CATEGORY_ID+" = GP.category_id " +
                    "AND C."+CustomerDB.NUMBER+" = "+"CP."+CUSTOMER+" " +
                    "ORDER BY categoryName , customerName ASC ";
            Log.d(TAG, sql);
            // Three-way inner join: rows link to MENUS where CATEGORY_ID equals category_id, and
            // to CUSTOMER where NUMBER equals this table's CUSTOMER. A product is included only
            // when both matches exist. Rows are sorted by category name, then customer name.
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            try {
                while (cursor.moveToNext()) {
                    Bundle bundle = new Bundle();
                    // The Bundle keys differ from the aliases: phone holds the CUSTOMER column and
                    // number holds the NUMBER column. categoryName comes from MENUS, customerName
                    // from CUSTOMER, and categoryCode from MENUS.id.
                    bundle.putString("phone", cursor.getString(cursor.getColumnIndex("customer")));
                    bundle.putString("number", cursor.getString(cursor.getColumnIndex("customerID")));
                    bundle.putString("categoryID", cursor.getString(cursor.getColumnIndex("categoryID")));
                    bundle.putString("categoryName", cursor.getString(cursor.getColumnIndex("categoryName")));
                    bundle.putString("customerName", cursor.getString(cursor.getColumnIndex("customerName")));
                    bundle.putString("categoryCode", cursor.getString(cursor.getColumnIndex("categoryCode")));
                    bundle.putString("productID", cursor.getString(cursor.getColumnIndex("productID")));
                    bundle.putString("productName", cursor.getString(cursor.getColumnIndex("productName")));


                    data.add(bundle);


                }
                db.close();
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return data;
    }

    /**
     * Uses the same join as getAllData, further limited to one customer number. Because of the
     * join condition, this selects the rows whose CUSTOMER column equals customer_id. productName
     * is neither selected nor put in the Bundles, and rows are sorted only by category name.
     */
    public ArrayList<Bundle> getAllDataByCustomer(Context context,String customer_id) {
        ArrayList<Bundle> data=new ArrayList<>();

        try {
            DatabaseManager db = new DatabaseManager(context);
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();


            String sql="SELECT " +
                    "CP."+CUSTOMER+" AS customer, " +
                    "CP."+NUMBER + " as customerID, " +
                    "CP."+CATEGORY_ID+" as categoryID, " +
                    "CP."+PRODUCT_ID+" as productID," +
                    "GP.NAME AS categoryName, " +
                    "C."+CustomerDB.NAME+" as customerName, " +
                    "GP.id AS categoryCode " +
                    "FROM " +
                    TABLE_NAME+" CP, " +
                    "MENUS GP, " +
                    CustomerDB.TABLE_NAME+" C " +
                    "WHERE " +
                    "CP."+CATEGORY_ID+" = GP.category_id " +
                    "AND C."+CustomerDB.NUMBER+" = "+"CP."+CUSTOMER+" " +
                    "AND C."+CustomerDB.NUMBER+"=? " +
                    "ORDER BY GP.NAME ASC";
            Log.d(TAG, sql);
            Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(customer_id)});
            try {
                while (cursor.moveToNext()) {
                    Bundle bundle = new Bundle();
                    // Uses the same key mapping as getAllData, without the productName key.
                    bundle.putString("phone", cursor.getString(cursor.getColumnIndex("customer")));
                    bundle.putString("number", cursor.getString(cursor.getColumnIndex("customerID")));
                    bundle.putString("categoryID", cursor.getString(cursor.getColumnIndex("categoryID")));
                    bundle.putString("categoryName", cursor.getString(cursor.getColumnIndex("categoryName")));
                    bundle.putString("customerName", cursor.getString(cursor.getColumnIndex("customerName")));
                    bundle.putString("categoryCode", cursor.getString(cursor.getColumnIndex("categoryCode")));
                    bundle.putString("productID", cursor.getString(cursor.getColumnIndex("productID")));


                    data.add(bundle);


                }
                db.close();
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Query errors are swallowed, so callers always receive a list, which is empty on failure.
        return data;
    }
}
