/*
 * Stores the members of a collective in a local SQLite table, one row per member with inquiry and
 * payment status columns. The same class is also the row object, with one public field per column.
 * Writes go through insert, which first removes any row with the same ID, or through insertBulk,
 * which loads a whole list in one transaction with a precompiled positional statement. Each read
 * opens its own DatabaseManager, runs a parameterised query, and closes both cursor and manager
 * before returning. getData fills this instance, while the list queries build fresh instances
 * through build. Rows are split on a PAY_STATUS of '200': getPaymentData and getPayMenQty select
 * those rows, and getInquiryData selects the others.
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
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;

import java.util.ArrayList;
import java.util.Objects;

public class CollectiveMemberDB extends MasterDB {
    public static final String TAG = "CollectiveMemberDB";
    public static final String TABLE_NAME = "COLLECTIVE_MEMBER";
    public static final String COLLECTIVE = "COLLECTIVE";
    public static final String CATEGORY_CODE = "CATEGORY_CODE";
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    /**
     * The column behind this constant is named NUMBER_ID, while the field that feeds it is called
     * number.
     */
    public static final String NUMBER = "NUMBER_ID";
    public static final String INQUERY_STATUS = "INQUERY_STATUS";
    public static final String INQUERY_DATE = "INQUERY_DATE";
    public static final String INQUERY_RES = "INQUERY_RESPONSE";
    public static final String PAY_STATUS = "PAY_STATUS";
    public static final String PAY_RES = "PAY_RESPONSE";
    public static final String PAY_DATE = "PAY_DATE";
    public static final String MARK_PAID = "MARK_PAID";

    /**
     * Fields start as empty strings rather than null, which matters for insertBulk because
     * bindString rejects null. Rows read back can still set a field to null when its column holds
     * NULL.
     */
    public String collective = "";
    public String id = "";
    public String category_code = "";
    public String name = "";
    public String number = "";
    public String inquery_status = "";
    public String inquery_response = "";
    public String inquery_date = "";
    public String payment_status = "";
    public String payment_response = "";
    public String payment_date = "";
    /**
     * Stored in an integer column that defaults to 0.
     */
    public int markPaid = 0;

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTable() {
        // The column order here is the order insertBulk's positional INSERT relies on. MARK_PAID
        // comes eleventh and PAY_DATE twelfth, so reordering columns means changing the bind
        // indexes there too.
        final String SQL =
                "create table " + TABLE_NAME + " ( "
                        + COLLECTIVE +" varchar(30) NULL, "
                        + CATEGORY_CODE +" varchar(50) NULL, "
                        + ID +" varchar(50) NULL, "
                        + NAME +" varchar(50) NULL, "
                        + NUMBER +" varchar(20) NULL, "
                        + INQUERY_STATUS +" varchar(50) NULL, "
                        + INQUERY_RES +" varchar(50) NULL, "
                        + INQUERY_DATE +" varchar(50) NULL, "
                        + PAY_STATUS +" varchar(50) NULL, "
                        + PAY_RES +" varchar(50) NULL, "
                        + MARK_PAID +" integer default 0, "
                        + PAY_DATE +" varchar(50) NULL "
                        + " )";
        Log.d(TAG,SQL);
        return SQL;
    }

    @Override
    protected CollectiveMemberDB build(Cursor cursor) {
        CollectiveMemberDB data = new CollectiveMemberDB();
        data.collective = cursor.getString(cursor.getColumnIndex(COLLECTIVE));
        data.id = cursor.getString(cursor.getColumnIndex(ID));
        data.category_code = cursor.getString(cursor.getColumnIndex(CATEGORY_CODE));
        data.name = cursor.getString(cursor.getColumnIndex(NAME));
        data.number = cursor.getString(cursor.getColumnIndex(NUMBER));
        data.inquery_status = cursor.getString(cursor.getColumnIndex(INQUERY_STATUS));
        data.inquery_response = cursor.getString(cursor.getColumnIndex(INQUERY_RES));
        data.inquery_date = cursor.getString(cursor.getColumnIndex(INQUERY_DATE));
        data.payment_status = cursor.getString(cursor.getColumnIndex(PAY_STATUS));
        data.payment_response = cursor.getString(cursor.getColumnIndex(PAY_RES));
        data.payment_date = cursor.getString(cursor.getColumnIndex(PAY_DATE));
        data.markPaid = cursor.getInt(cursor.getColumnIndex(MARK_PAID));
        return data;
    }

    public void deleteData(Context context,String collective){
        // String.valueOf turns a null collective into the text null, which is then matched
        // literally. sqlEscapeString quotes the value and doubles inner quotes, so A'B becomes
        // COLLECTIVE='A''B'.
        String whereClause = COLLECTIVE + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(collective));
        delete(context,whereClause);
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        collective = cursor.getString(cursor.getColumnIndex(COLLECTIVE));
        id = cursor.getString(cursor.getColumnIndex(ID));
        category_code = cursor.getString(cursor.getColumnIndex(CATEGORY_CODE));
        name = cursor.getString(cursor.getColumnIndex(NAME));
        number = cursor.getString(cursor.getColumnIndex(NUMBER));
        inquery_status = cursor.getString(cursor.getColumnIndex(INQUERY_STATUS));
        inquery_response = cursor.getString(cursor.getColumnIndex(INQUERY_RES));
        inquery_date = cursor.getString(cursor.getColumnIndex(INQUERY_DATE));
        payment_status = cursor.getString(cursor.getColumnIndex(PAY_STATUS));
        payment_response = cursor.getString(cursor.getColumnIndex(PAY_RES));
        payment_date = cursor.getString(cursor.getColumnIndex(PAY_DATE));
        markPaid = cursor.getInt(cursor.getColumnIndex(MARK_PAID));

        Log.d(TAG,"id : "+id);
    }

    @Override
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLLECTIVE,collective);
        values.put(ID,id);
        values.put(CATEGORY_CODE,category_code);
        values.put(NAME,name);
        values.put(NUMBER,number);
        values.put(INQUERY_STATUS,inquery_status);
        values.put(INQUERY_RES,inquery_response);
        values.put(INQUERY_DATE,inquery_date);
        values.put(PAY_STATUS,payment_status);
        values.put(PAY_RES,payment_response);
        values.put(PAY_DATE,payment_date);
        values.put(MARK_PAID,markPaid);
        return values;
    }

    @Override
    public boolean insert(Context context) {
        // Deleting any row with the same ID first makes insert behave as a replace. Saving member
        // m1 twice does not leave two rows for m1.
        delete(context,"ID=" + DatabaseUtils.sqlEscapeString(String.valueOf(id)));
        return super.insert(context);
    }
    /**
     * Unlike insert, no per-ID delete happens here. Duplicate IDs inside arrData become separate
     * rows, and earlier rows are dealt with only by clearData.
     */
    public void insertBulk(Context context,ArrayList<CollectiveMemberDB> arrData) {
        clearData(context);
        DatabaseManager manager = new DatabaseManager(context);
        // The statement is compiled once and reused for every element. Its twelve placeholders
        // follow the column order of getCreateTable.
        SQLiteStatement stmt = manager.getWritableDatabase().compileStatement("INSERT INTO "+TABLE_NAME+" VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        // All rows of the batch run in one transaction, so they are committed together.
        manager.getWritableDatabase().beginTransaction();
        try {
        for(CollectiveMemberDB data: arrData){
            // Clearing bindings keeps the previous element's values from carrying over into the
            // next insert.
            stmt.clearBindings();
            // bindString rejects null, so every string field of every element must be non-null.
            // Otherwise the exception leaves the loop and the whole batch is rolled back.
            stmt.bindString(1, data.collective);
            stmt.bindString(2, data.category_code);
            stmt.bindString(3, data.id);
            stmt.bindString(4, data.name);
            stmt.bindString(5, data.number);
            stmt.bindString(6, data.inquery_status);
            stmt.bindString(7, data.inquery_response);
            stmt.bindString(8, data.inquery_date);
            stmt.bindString(9, data.payment_status);
            stmt.bindString(10, data.payment_response);
            stmt.bindLong(11, data.markPaid);
            stmt.bindString(12, data.payment_date);
            try {
                stmt.execute();
                Log.i(TAG, "INSERTED "+data.collective+" "+data.name+" -> Inquery : "+data.inquery_status+" -> Payment "+data.payment_status);
            } catch (SQLiteConstraintException e) {
                Log.e(TAG,"ERROR INSERT "+data.collective+" >> "+ Objects.requireNonNull(e.getMessage()));
            }
        }
        // This is reached only when nothing but constraint failures occurred in the loop.
        // Otherwise endTransaction in the finally block rolls back every row of the batch.
        manager.getWritableDatabase().setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement and the manager are closed.
            manager.getWritableDatabase().endTransaction();
            stmt.close();
            manager.close();
        }
    }

    /**
     * Loads the member with this ID into this instance. With several matches the last row read
     * wins, and with none the fields keep their previous values. Errors are logged, not thrown.
     */
    public void getData(Context context,String id) {
        try {
            DatabaseManager manager = new DatabaseManager(context);
            SQLiteDatabase db = manager.getReadableDatabase();
            String sql = "select *  from " + TABLE_NAME + " WHERE ID=? ";
            Log.d(TAG, sql);
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
            try {
                while (cursor.moveToNext()) {
                    buildSingle(cursor);
                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                manager.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns every member of the collective in NAME descending order. The result is an empty
     * list, never null, when nothing matches or the query fails.
     */
    public ArrayList<CollectiveMemberDB> getAllData(Context context,String collective) {
        ArrayList<CollectiveMemberDB> arrData = new ArrayList<>();
        try {
            DatabaseManager manager = new DatabaseManager(context);
            SQLiteDatabase db = manager.getReadableDatabase();
            String sql = "select *  from " + TABLE_NAME + " WHERE COLLECTIVE=? ORDER BY " + NAME + " DESC";
            Log.d(TAG, sql);
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(collective)});
            try {
                while (cursor.moveToNext()) {
                    CollectiveMemberDB data = build(cursor);
                    arrData.add(data);
                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                manager.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return arrData;
    }

    public ArrayList<CollectiveMemberDB> getInquiryData(Context context,String collective) {
        ArrayList<CollectiveMemberDB> arrData = new ArrayList<>();
        try {
            DatabaseManager manager = new DatabaseManager(context);
            SQLiteDatabase db = manager.getReadableDatabase();
            // Comparing NULL with != is never true in SQL, so rows whose PAY_STATUS is NULL appear
            // neither here nor in getPaymentData. A row with an empty string or any other value
            // does appear here.
            String sql = "select *  from " + TABLE_NAME + " WHERE COLLECTIVE=? AND "+PAY_STATUS+" != '200' ORDER BY " + NAME + " DESC";
            Log.d(TAG, sql);
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(collective)});
            try {
                while (cursor.moveToNext()) {
                    CollectiveMemberDB data = build(cursor);
                    arrData.add(data);
                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                manager.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return arrData;
    }
    /**
     * Returns the same rows that getPayMenQty counts, in NAME descending order. The result is an
     * empty list on no match or on failure.
     */
    public ArrayList<CollectiveMemberDB> getPaymentData(Context context,String collective) {
        ArrayList<CollectiveMemberDB> arrData = new ArrayList<>();
        try {
            DatabaseManager manager = new DatabaseManager(context);
            SQLiteDatabase db = manager.getReadableDatabase();
            String sql = "select *  from " + TABLE_NAME + " WHERE COLLECTIVE=? AND "+PAY_STATUS+" = '200' ORDER BY " + NAME + " DESC";
            Log.d(TAG, sql);
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(collective)});
            try {
                while (cursor.moveToNext()) {
                    CollectiveMemberDB data = build(cursor);
                    arrData.add(data);
                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                manager.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return arrData;
    }
    public int getPayMenQty(Context context,String collective){
        int qty = 0;
        try {
            DatabaseManager manager = new DatabaseManager(context);
            SQLiteDatabase db = manager.getReadableDatabase();
            // COUNT(*) always yields exactly one row, so the loop below runs once. qty is 0 both
            // when no row matches and when the query fails.
            String sql = "select COUNT(*) as QTY  from " + TABLE_NAME +
                    " WHERE COLLECTIVE=? AND "+
                    PAY_STATUS+" = '200' ";
            Log.d(TAG, sql);
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(collective)});
            try {
                while (cursor.moveToNext()) {
                    qty = cursor.getInt(cursor.getColumnIndex("QTY"));
                }
            } catch (Exception e) {
                Log.d(TAG, Objects.requireNonNull(e.getMessage()));
            } finally {
                cursor.close();
                manager.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return qty;
    }

    /**
     * Copies the Firebase record field by field. category_code is not copied, so it keeps its
     * empty default.
     */
    public CollectiveMemberDB convertToDbValue(CollectiveMemberFB dt){
        CollectiveMemberDB data = new CollectiveMemberDB();
        data.collective = dt.collective;
        data.id = dt.id;
        data.name = dt.name;
        data.number = dt.number;
        data.inquery_status = dt.inquery_status;
        data.inquery_response = dt.inquery_response;
        data.inquery_date = dt.inquery_date;
        data.payment_status = dt.payment_status;
        data.payment_response = dt.payment_response;
        data.payment_date = dt.payment_date;
        data.markPaid = dt.markPaid;
        return data;
    }
}
