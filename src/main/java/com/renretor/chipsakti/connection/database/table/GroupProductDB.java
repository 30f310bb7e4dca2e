/*
 * Stores menu entries in a SQLite table keyed by code, each with a name, icon URL, display
 * position, visibility, activity, category, update status and an enable flag. An instance is both
 * a row holder and the access point: build makes a new instance from the cursor's row, while
 * buildSingle fills this one. The list reads return enabled rows sorted by position, either all of
 * them or only those in a given list of codes; getData and getDataByCategory fill this instance
 * instead. A single insert replaces the row with the same code, while insertBulk writes a whole
 * list inside one transaction and skips rows that break a constraint.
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
import java.util.Comparator;
import java.util.Objects;

public class GroupProductDB extends MasterDB {

    /*
     * Table name
     **/
    public static final String TABLE_NAME = "MENUS";
    /*
     * Tag
     * */
    public static final String TAG = "GroupProductDB";

    /**
     * Table Keys
     */

    //Identifier Code
    public static final String CODE = "id";
    //Identifier Name
    public static final String NAME = "NAME";
    //Identifier Position
    public static final String POSITION = "POSITION";
    //Identifier Visibility
    public static final String VISIBILITY = "ISVISIBLE";
    //Indentifier lauch activity
    public static final String ACTIVITY = "ACTIVITY";
    //Indentifier Icon
    public static final String ICON = "ICON_URL";
    //Indentifier Category Id
    public static final String CATEGORY_ID ="category_id";
    //Indetifier update status
    public static final String UPDATE_STATUS ="UPDATE_STATUS";
    //Identifier Is Enable
    public static final String IS_ENABLE = "IS_ENABLE";


    /**
     * Defaults hold only until a row is read or the fields are set; the string fields must stay
     * non-null for insertBulk.
     */
    public String    code             = "0";
    public String    name             = "";
    public int       position          = 0;
    public int       visibility        = 0;
    public String    activity    = "";
    public String iconUrl  = "";
    public String    mCategoryID  = "";
    public int  updateStatus = 0;
    public boolean isEnable = true;


    @Override
    public String getCreateTable() {
        // This column order is also the positional order the INSERT in insertBulk relies on, so
        // reordering or adding columns means changing both. DEFAULT values such as 99 for POSITION
        // apply only to inserts that omit the column, and createContentValues and insertBulk
        // always supply every column.
        String query = "create table "+TABLE_NAME+" ( " +
                CODE+" varchar(30) NULL, " +
                NAME+" varchar(30) NULL, "+
                ICON+" varchar(100) NULL, "+
                POSITION+" INTEGER DEFAULT 99, "+
                VISIBILITY+" INTEGER DEFAULT 0, "+
                ACTIVITY+" varchar(50) NULL, "+
                CATEGORY_ID+" varchar(50) NULL, "+
                UPDATE_STATUS+" INTEGER DEFAULT 0, "+
                IS_ENABLE+" INTEGER DEFAULT 1, "+
                " PRIMARY KEY ("+CODE+") )";
        Log.d(TAG, query);
        return query;
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    protected GroupProductDB build(Cursor cursor) {
        GroupProductDB productDB = new GroupProductDB();
        productDB.code =cursor.getString(cursor.getColumnIndex(CODE));
        productDB.name = cursor.getString(cursor.getColumnIndex(NAME));
        productDB.position =cursor.getInt(cursor.getColumnIndex(POSITION));
        productDB.visibility = cursor.getInt(cursor.getColumnIndex(VISIBILITY));
        productDB.activity = cursor.getString(cursor.getColumnIndex(ACTIVITY));
        productDB.iconUrl = cursor.getString(cursor.getColumnIndex(ICON));
        productDB.mCategoryID = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
        productDB.updateStatus = cursor.getInt(cursor.getColumnIndex(UPDATE_STATUS));
        // Any stored value other than 1 reads as disabled.
        productDB.isEnable = cursor.getInt(cursor.getColumnIndex(IS_ENABLE))==1;
        return productDB;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        this.code =cursor.getString(cursor.getColumnIndex(CODE));
        this.name = cursor.getString(cursor.getColumnIndex(NAME));
        this.position =cursor.getInt(cursor.getColumnIndex(POSITION));
        this.visibility = cursor.getInt(cursor.getColumnIndex(VISIBILITY));
        this.activity = cursor.getString(cursor.getColumnIndex(ACTIVITY));
        this.iconUrl = cursor.getString(cursor.getColumnIndex(ICON));
        this.mCategoryID = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
        this.updateStatus = cursor.getInt(cursor.getColumnIndex(UPDATE_STATUS));
        this.isEnable = cursor.getInt(cursor.getColumnIndex(IS_ENABLE))==1;
        Log.d(TAG, "Status " + !this.code.isEmpty());
    }

    @Override
    public ContentValues createContentValues() {
        ContentValues value = new ContentValues();
        value.put(CODE, this.code);
        value.put(NAME,this.name);
        value.put(POSITION,this.position);
        value.put(VISIBILITY,this.visibility);
        value.put(ACTIVITY,this.activity);
        value.put(ICON,this.iconUrl);
        value.put(CATEGORY_ID,this.mCategoryID);
        value.put(UPDATE_STATUS,this.updateStatus);
        // The boolean is stored as 1 or 0, matching the INTEGER column and the ==1 test on read.
        value.put(IS_ENABLE,this.isEnable?1:0);
        return value;
    }

    @Override
    public boolean insert(Context context){
        // Deletes any row with this code first, so the insert acts as a replace and never breaks
        // the primary key.
        this.delete(context,CODE+"='"+String.valueOf(this.code).replace("'","''")+"'");
        return super.insert(context);
    }

    public void insertBulk(Context context, ArrayList<GroupProductDB> mMenus){
        DatabaseManager dbManager = new DatabaseManager(context);
        // One compiled statement is reused for every menu, and clearBindings resets it per row;
        // its nine placeholders follow the column order of getCreateTable.
        SQLiteStatement statement = dbManager.getWritableDatabase().compileStatement("INSERT INTO "+TABLE_NAME+" VALUES (?,?,?,?,?,?,?,?,?)");
        // One transaction wraps all rows; without it each execute would commit on its own.
        dbManager.getWritableDatabase().beginTransaction();
        try {
        for (GroupProductDB menu:mMenus) {
            statement.clearBindings();
            // bindString rejects null, so a menu with a null string field (which build yields for
            // a NULL column) throws out of the loop, and endTransaction then rolls back every row.
            statement.bindString(1,menu.code);
            statement.bindString(2,menu.name);
            statement.bindString(3,menu.iconUrl);
            statement.bindLong(4,menu.position);
            statement.bindLong(5,menu.visibility);
            statement.bindString(6,menu.activity);
            statement.bindString(7,menu.mCategoryID);
            statement.bindLong(8,menu.updateStatus);
            statement.bindLong(9,menu.isEnable?1:0);
            try {
                statement.execute();
                Log.i(TAG, "INSERTED " + menu.code + " " + menu.name + " : " + menu.activity + " | " + menu.isEnable);
            } catch (SQLiteConstraintException e) {
                Log.e(TAG, "ERROR INSERT " + menu.code + " >> " + Objects.requireNonNull(e.getMessage()));
            }
        }
        // Reached only when the loop ends without an uncaught exception; otherwise endTransaction
        // in finally rolls everything back.
        dbManager.getWritableDatabase().setTransactionSuccessful();
        } finally {
            dbManager.getWritableDatabase().endTransaction();
            statement.close();
            dbManager.close();
        }
    }

    /**
     * Returns enabled menus in ascending position order, built as new instances so this object is
     * left unchanged.
     */
    public ArrayList<GroupProductDB> getMainMenu (Context context,int version) {
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();

        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE " +
                " "+IS_ENABLE+" = 1"+
                " ORDER BY "+POSITION+" ASC";

        Log.d(TAG, "QUERY " + query);

        // No arguments are bound because the filter is fixed.
        Cursor cursor = db.rawQuery(query,null);
        ArrayList<GroupProductDB> arrMenu = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                arrMenu.add(build(cursor));
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }finally {
            cursor.close();
            dbManager.close();
        }
        // An error while reading is logged and the list gathered so far is returned, which may be
        // empty.
        return arrMenu;
    }

    /**
     * Same rows and order as getMainMenu: every enabled menu, by ascending position.
     */
    public ArrayList<GroupProductDB> getAll(Context context){

        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE "+IS_ENABLE+"= 1"+
                " ORDER BY "+POSITION+" ASC";

        Log.d(TAG, "QUERY " + query);
        Cursor cursor = db.rawQuery(query,null);
        ArrayList<GroupProductDB> lookup = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                lookup.add(build(cursor));
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }finally {
            cursor.close();
            dbManager.close();
        }
        Log.d(TAG, "Allmenu " + lookup.size());
        return lookup;
    }

    public ArrayList<GroupProductDB> getAll(Context context,String[] arrMenu){
        // Quotes and joins the codes; {"A","B'C"} becomes 'A','B''C', which feeds the IN clause
        // below.
        StringBuilder menulist= new StringBuilder();
        for(String a:arrMenu){
            // quotes are doubled so the code stays a SQL literal
            String escaped = String.valueOf(a).replace("'","''");
            if(menulist.length()==0) {
                menulist.append("'").append(escaped).append("'");
            }else{
                menulist.append(",").append("'").append(escaped).append("'");
            }
        }

        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        // Only listed codes that are also enabled come back, in position order rather than the
        // order of arrMenu; codes with no row are simply absent.
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE " +
                " "+CODE+" IN ("+menulist.toString()+")"+
                " AND "+IS_ENABLE+"=1"+
                " ORDER BY "+POSITION+" ASC";

        Log.d(TAG, "QUERY " + query);
        Cursor cursor = db.rawQuery(query,null);
        ArrayList<GroupProductDB> lookup = new ArrayList<>();
        try {
            while (cursor.moveToNext()){
                lookup.add(build(cursor));
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }finally {
            cursor.close();
            dbManager.close();
        }
        Log.d(TAG, "Allmenu " + lookup.size());
        return lookup;
    }

    public void getData(Context context,String id){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE "+CODE+"=? ";
        Utility.LogDbug(TAG,query);
        // The code is bound as a parameter; as the primary key it matches at most one row, and no
        // match leaves this instance unchanged.
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(id)});
        try {
            while (cursor.moveToNext()){
               this.buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }finally {
            cursor.close();
            dbManager.close();
        }
    }

    /**
     * Several menus may share a category; each matching row overwrites the fields, so this
     * instance ends with the last row the cursor returns, and with no ORDER BY which row that is
     * is not fixed.
     */
    public void getDataByCategory(Context context,String id){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME+
                " WHERE "+CATEGORY_ID+"=? ";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(id)});
        Log.d(TAG, query);
        try {
            while (cursor.moveToNext()){
                this.buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        }finally {
            cursor.close();
            dbManager.close();
        }
    }

    /**
     * Orders menus by ascending position: positions 3 and 7 give 3 - 7 = -4, so the menu at 3
     * sorts first.
     */
    public static class sortByPosition implements Comparator<GroupProductDB>
    {
        @Override
        public int compare(GroupProductDB a, GroupProductDB b)
        {
            return a.position - b.position;
        }
    }

}
