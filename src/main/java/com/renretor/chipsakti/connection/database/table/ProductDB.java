/*
 * Maps rows of the PRODUCT table to and from the public fields of a ProductDB instance. Each read
 * opens a DatabaseManager, runs a parameterised rawQuery, and closes both cursor and database in
 * finally. List queries turn each row into a new object through build, while getDataByCode and
 * getDataById fill this instance through buildSingle. Writes go through insert, which removes any
 * row with the same code first, or through insertBulk, whose positional statement relies on the
 * column order fixed in getCreateTable. The delete helpers remove rows by category, or by category
 * plus group id.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;
import java.util.Objects;

public class ProductDB extends MasterDB {
    public static final String TAG = "ProductDB";

    /**
     * Column names shared by the schema, the queries, createContentValues and the cursor readers;
     * renaming one changes every place at once.
     */
    public static final String TABLE_NAME = "PRODUCT";
    public static final String PRODUCT_ID = "productId";
    public static final String CODE = "code";
    public static final String DENOM = "denom";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    public static final String CATEGORY = "category";
    public static final String GROUP_NAME = "groupName";
    public static final String PARAM1 = "param1";
    public static final String QUEUE = "queue";
    public static final String IMAGE_ICON = "image_icon";
    public static final String NAME = "name";
    public static final String UPDATE_STATUS = "update_status";
    public static final String WAITING_TIME = "waitingTime";
    public static final String GROUP_ID = "groupID";


    /**
     * CODE is the primary key, so at most one row exists per product code. Column order matters:
     * insertBulk binds its fourteen values by position in exactly this order. Queue is stored as
     * text (varchar(5)), which is why the queries cast it to INTEGER before sorting.
     */
    @Override
    public String getCreateTable(){
        String sql = "create table "+TABLE_NAME+" ( "+
                CODE+" varchar(50) NULL, "+
                DENOM+" varchar(100) NULL, "+
                DESCRIPTION+" text NULL, "+
                IMAGE_ICON+" text NULL, "+
                STATUS+" varchar(50) NULL, "+
                CATEGORY+" varchar(50) NULL, "+
                GROUP_NAME+" varchar(50) NULL, "+
                QUEUE+" varchar(5) NULL, "+
                PRODUCT_ID+" varchar(50) NULL, "+
                PARAM1+" varchar(50) NULL, "+
                NAME+" text NULL, "+
                UPDATE_STATUS+" integer default 0, "+
                WAITING_TIME+" integer default 0, "+
                GROUP_ID+" varchar(20) NULL, "+
                " PRIMARY KEY ("+CODE+") "+
                ")";
        Log.d(TAG,sql);
        return sql;
    }

    /**
     * The PARAM1 column is held in the field param2. Fields start as "" or 0, but buildSingle and
     * build copy whatever the cursor returns, including null for NULL columns.
     */
    public String productCode = "", denom = "", description = "",
            status= "", category = "", groupName = "", productId = "", param2 = "",
            name = "", icon = "", groupID = "";
    public int queue = 0, statusUpdate = 0, waitingTime = 0;

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a fresh object and leaves this one untouched. Columns are looked up by name, so the
     * SELECT * column order does not matter here.
     */
    @Override
    protected ProductDB build(Cursor cursor) {
        ProductDB data = new ProductDB();
        data.productCode = cursor.getString(cursor.getColumnIndex(CODE));
        data.category = cursor.getString(cursor.getColumnIndex(CATEGORY));
        data.denom = cursor.getString(cursor.getColumnIndex(DENOM));
        data.status = cursor.getString(cursor.getColumnIndex(STATUS));
        data.description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
        data.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        data.queue = cursor.getInt(cursor.getColumnIndex(QUEUE));
        data.productId = cursor.getString(cursor.getColumnIndex(PRODUCT_ID));
        data.param2 = cursor.getString(cursor.getColumnIndex(PARAM1));
        data.icon = cursor.getString(cursor.getColumnIndex(IMAGE_ICON));
        data.name = cursor.getString(cursor.getColumnIndex(NAME));
        data.statusUpdate = cursor.getInt(cursor.getColumnIndex(UPDATE_STATUS));
        data.waitingTime = cursor.getInt(cursor.getColumnIndex(WAITING_TIME));
        data.groupID = cursor.getString(cursor.getColumnIndex(GROUP_ID));

        Log.d(TAG,data.name+" : "+data.queue);
        return data;
    }

    /**
     * Overwrites this instance's fields from the cursor's current row; the lookup methods call it
     * once per matching row.
     */
    @Override
    protected void buildSingle(Cursor cursor) {
        productCode = cursor.getString(cursor.getColumnIndex(CODE));
        category = cursor.getString(cursor.getColumnIndex(CATEGORY));
        denom = cursor.getString(cursor.getColumnIndex(DENOM));
        status = cursor.getString(cursor.getColumnIndex(STATUS));
        description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
        groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        queue = cursor.getInt(cursor.getColumnIndex(QUEUE));
        productId = cursor.getString(cursor.getColumnIndex(PRODUCT_ID));
        param2 = cursor.getString(cursor.getColumnIndex(PARAM1));
        icon = cursor.getString(cursor.getColumnIndex(IMAGE_ICON));
        name = cursor.getString(cursor.getColumnIndex(NAME));
        statusUpdate = cursor.getInt(cursor.getColumnIndex(UPDATE_STATUS));
        waitingTime = cursor.getInt(cursor.getColumnIndex(WAITING_TIME));
        groupID = cursor.getString(cursor.getColumnIndex(GROUP_ID));

        Log.d(TAG,"buildSingle => ID "+productId+" | code "+productCode+" | name "+name);
    }

    /**
     * Behaves as a replace: the row with the same productCode is deleted first, so the base insert
     * does not hit the CODE primary key.
     */
    @Override
    public boolean insert(Context context) {
        deleteWhere(context,CODE+"=?",String.valueOf(productCode));
        return super.insert(context);
    }

    /**
     * Errors are logged and swallowed, so callers get no signal when a delete fails. The database
     * is closed in every case.
     */
    private void deleteWhere(Context context, String where, String... args){
        DatabaseManager db = new DatabaseManager(context);
        try {
            db.getWritableDatabase().delete(TABLE_NAME, where, args);
        }catch (Exception e){
            Log.d(TAG,String.valueOf(e.getMessage()));
        } finally {
            db.close();
        }
    }

    /**
     * Keys match the create-table columns; queue, statusUpdate and waitingTime go in as ints.
     */
    @Override
    public ContentValues createContentValues() {
        ContentValues data = new ContentValues();
        data.put(CODE, productCode);
        data.put(DENOM, denom);
        data.put(DESCRIPTION, description);
        data.put(STATUS, status);
        data.put(CATEGORY, category);
        data.put(QUEUE, queue);
        data.put(GROUP_NAME, groupName);
        data.put(PRODUCT_ID, productId);
        data.put(PARAM1, param2);
        data.put(IMAGE_ICON, icon);
        data.put(NAME, name);
        data.put(UPDATE_STATUS, statusUpdate);
        data.put(WAITING_TIME, waitingTime);
        data.put(GROUP_ID, groupID);
        return data;
    }

    /**
     * Returns only active rows (status '1'), possibly none. Because queue is cast, "2" sorts
     * before "10", whereas text order would put "10" first. The same cat value is bound to both
     * placeholders.
     */
    public ArrayList<ProductDB> getAllData(Context context, String cat) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        // category '-99' selects every category
        String query = "select * "+ " from " +TABLE_NAME+" WHERE (category=? OR ? = '-99') " +
                " AND status='1'" +
                " ORDER BY " +
                " CAST(queue AS INTEGER) ASC " +
                "";
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(cat), String.valueOf(cat)});
        ArrayList<ProductDB> dbs = new ArrayList<>();
        Log.d(TAG,query);
        try {
            while (cursor.moveToNext()) {
                dbs.add(build(cursor));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }

    /**
     * Returns one PARAM1 value per distinct PARAM1 among active rows of the category whose
     * groupName contains name. name is wrapped in % for a substring match, so a % or _ inside it
     * acts as a wildcard, and SQLite LIKE ignores ASCII case. Errors are only logged, and an empty
     * list is returned.
     */
    public ArrayList<String> getPackageData(Context context, String cat, String name) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select "+PARAM1+","+QUEUE+ " from " +TABLE_NAME+" WHERE " +
                STATUS+"='1' " +
                "AND "+GROUP_NAME+" LIKE ? " +
                "AND "+CATEGORY+"=? " +
                "GROUP BY "+PARAM1+" " +
                "ORDER BY " +
                " CAST("+QUEUE+" AS INTEGER) ASC " +
                "";
        Cursor cursor = database.rawQuery(query,new String[]{"%"+name+"%", String.valueOf(cat)});
        ArrayList<String> dbs = new ArrayList<>();
        Log.d(TAG,query);
        try {
            while (cursor.moveToNext()) {
                dbs.add(cursor.getString(cursor.getColumnIndex(PARAM1)));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,e.getMessage());
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }

    /**
     * Matches groupName exactly, unlike the LIKE-based getAllDataByQueue. Rows are sorted by denom
     * cast to integer, so "5000" comes before "10000". A denom without a leading number casts to 0
     * and sorts first.
     */
    public ArrayList<ProductDB> getAllData(Context context, String cat, String param) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " " +
                "from " +TABLE_NAME+" WHERE " +
                CATEGORY+"=? " +
                "AND "+GROUP_NAME+"=? " +
                "AND "+STATUS+" = '1' " +
                "ORDER BY " +
                " CAST("+DENOM+" AS INTEGER) ASC " +
                " ";
        Log.d(TAG,query);
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(cat), String.valueOf(param)});
        ArrayList<ProductDB> dbs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                dbs.add(build(cursor));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }

    /**
     * Same as the three-argument getAllData, but param is compared with the groupID column, the
     * same column deleteByGroup uses.
     */
    public ArrayList<ProductDB> getAllDataByGroup(Context context, String cat, String param) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " " +
                "from " +TABLE_NAME+" WHERE " +
                CATEGORY+"=? " +
                "AND "+GROUP_ID+"=? " +
                "AND "+STATUS+" = '1' " +
                "ORDER BY " +
                " CAST("+DENOM+" AS INTEGER) ASC " +
                " ";
        Log.d(TAG,query);
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(cat), String.valueOf(param)});
        ArrayList<ProductDB> dbs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                dbs.add(build(cursor));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }

    /**
     * Filters by substring of groupName (param wrapped in %) and sorts by numeric queue rather
     * than denom.
     */
    public ArrayList<ProductDB> getAllDataByQueue(Context context, String cat, String param) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " " +
                "from " +TABLE_NAME+" WHERE " +
                CATEGORY+"=? " +
                "AND "+GROUP_NAME+" LIKE ? " +
                "AND "+STATUS+" = '1' " +
                "ORDER BY " +
                " CAST("+QUEUE+" AS INTEGER) ASC " +
                " ";
        Log.d(TAG,query);
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(cat), "%"+param+"%"});
        ArrayList<ProductDB> dbs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                dbs.add(build(cursor));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,e.getMessage());
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }

    /**
     * Adds an exact PARAM1 filter to the substring query above, for example to list the items of
     * one package returned by getPackageData.
     */
    public ArrayList<ProductDB> getAllDataByQueue(Context context, String cat, String param, String param1) {
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " " +
                "from " +TABLE_NAME+" WHERE " +
                CATEGORY+"=? " +
                "AND "+GROUP_NAME+" LIKE ? " +
                "AND "+STATUS+" = '1' " +
                "AND "+PARAM1+"=? " +
                "ORDER BY " +
                " CAST("+QUEUE+" AS INTEGER) ASC " +
                " ";
        Log.d(TAG,query);
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(cat), "%"+param+"%", String.valueOf(param1)});
        ArrayList<ProductDB> dbs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                dbs.add(build(cursor));
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,e.getMessage());
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
        return dbs;
    }


    /**
     * Fills this instance in place and returns nothing. CODE is the primary key, so at most one
     * row matches. When none does, the fields keep their earlier values.
     */
    public void getDataByCode(Context context, String code){
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " from " +TABLE_NAME+" WHERE " +
                CODE+"=?";
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(code)});
        try {
            while (cursor.moveToNext()) {
                buildSingle(cursor);
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
            Utility.broadcastError(context,e);
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * productId is not unique in the schema, so several rows may match and the last one read wins.
     * Failures here are only logged, not broadcast.
     */
    public void getDataById(Context context, String id){
        DatabaseManager db = new DatabaseManager(context);
        SQLiteDatabase database = db.getReadableDatabase();
        String query = "select * "+ " from " +TABLE_NAME+" WHERE " +
                PRODUCT_ID+"=?";
        Log.d(TAG,query);
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(id)});
        try {
            while (cursor.moveToNext()) {
                buildSingle(cursor);
            }
            db.close();
        }catch (Exception e){
            Log.d(TAG,Objects.requireNonNull(e.getMessage()));
        } finally {
            cursor.close();
            db.close();
        }
    }


    /**
     * Writes every row inside one transaction with a single compiled statement. Each string field
     * must be non-null, because bindString rejects null.
     */
    public void insertBulk(Context context, ArrayList<ProductDB> dbs){

        DatabaseManager db = new DatabaseManager(context);
        // The fourteen positional placeholders follow getCreateTable's column order, not the order
        // used in createContentValues.
        String sql = "INSERT INTO " + tableName() + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        SQLiteStatement statement = db.getWritableDatabase().compileStatement(sql);
        db.getWritableDatabase().beginTransaction();
        try {
        Log.d(TAG,"SIZE DATA "+dbs.size());
        for (ProductDB p : dbs) {

            // Clears the previous row's values before binding the next one.
            statement.clearBindings();

            statement.bindString(1, p.productCode);
            statement.bindString(2, p.denom);
            statement.bindString(3, p.description);
            statement.bindString(4, p.icon);
            statement.bindString(5, p.status);
            statement.bindString(6, p.category);
            statement.bindString(7, p.groupName);
            // queue is bound as text, for example 3 becomes "3", to match its varchar column.
            statement.bindString(8, p.queue+"");
            statement.bindString(9, p.productId);
            statement.bindString(10, p.param2);
            statement.bindString(11, p.name);
            statement.bindLong(12, p.statusUpdate);
            statement.bindLong(13, p.waitingTime);
            statement.bindString(14, p.groupID);

            // A constraint failure, such as a code already present, skips only that row. Unlike
            // insert, no earlier row is deleted, so the existing row stays. The batch still
            // commits.
            try {
                statement.execute();
            }catch (SQLiteConstraintException c){
                Log.e(TAG,"ERROR INSERT "+p.productCode+" >> "+Objects.requireNonNull(c.getMessage()));
            }

        }
        // Reached only when no other exception escaped the loop. Otherwise endTransaction rolls
        // back every row of this call.
        db.getWritableDatabase().setTransactionSuccessful();
        } finally {
        db.getWritableDatabase().endTransaction();
        statement.close();
        db.close();
        }
    }





    /**
     * Removes every product of the category, whatever its status.
     */
    public void deleteByCategory(Context context, String cat){
        deleteWhere(context,CATEGORY+"=?",String.valueOf(cat));
    }

    /**
     * The group is matched on GROUP_ID, not on groupName.
     */
    public void deleteByGroup(Context context, String cat, String group){
        deleteWhere(context,CATEGORY+"=? AND "+GROUP_ID+"=?",String.valueOf(cat),String.valueOf(group));
    }


}
