/*
 * Stores news items in the local NEWS table and reads them back as NewsDB objects for group,
 * category and item lists. Each instance also serves as one row: build or buildSingle fills its
 * public fields from a cursor, and createContentValues or insertBulk writes them out. insert
 * empties the table before adding its own row, while insertBulk appends a whole list in one
 * transaction through a positional statement whose column order must match getCreateTable. Every
 * query method opens its own DatabaseManager and closes it and the cursor in finally before
 * returning.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class NewsDB extends MasterDB {

    public static final String TAG = "NewsDB";
    public static final String TABLE_NAME     = "NEWS";
    public static final String GROUP    = "mgroup";
    public static final String CATEGORY = "category";
    public static final String TITLE    = "title";
    public static final String THUMB  = "thumbnail";
    public static final String URL  = "url";
    public static final String LINK_IT  = "link_it";
    public static final String SOURCE 	= "msource";
    public static final String CREATED 	= "created_at";

    /**
     * Row values. insertBulk expects created as yyyy-MM-dd HH:mm:ss text, so a row it saved comes
     * back through build with created as the millisecond number written as text.
     */
    public String group = "", category = "", title = "", thumbnail = "", url = "", source = "", created = "";
    public Boolean linkIt = true;

    /**
     * Returns a new NewsDB for the cursor's current row and leaves this instance untouched; linkIt
     * is true only when the stored integer is 1.
     */
    @Override protected NewsDB      build(Cursor c)        {

        NewsDB data   = new NewsDB();

        data.group    = c.getString(c.getColumnIndex(GROUP));
        data.category = c.getString(c.getColumnIndex(CATEGORY));
        data.title    = c.getString(c.getColumnIndex(TITLE));
        data.thumbnail= c.getString(c.getColumnIndex(THUMB));
        data.url    = c.getString(c.getColumnIndex(URL));
        data.source    = c.getString(c.getColumnIndex(SOURCE));
        data.created    = c.getString(c.getColumnIndex(CREATED));
        data.linkIt    = c.getInt(c.getColumnIndex(LINK_IT)) == 1;

        return data;
    }

    /**
     * Uses the same column mapping as build, but overwrites this instance's fields instead of
     * creating an object.
     */
    @Override protected void        buildSingle(Cursor c) {
        group    = c.getString(c.getColumnIndex(GROUP));
        category = c.getString(c.getColumnIndex(CATEGORY));
        title    = c.getString(c.getColumnIndex(TITLE));
        thumbnail= c.getString(c.getColumnIndex(THUMB));
        url    = c.getString(c.getColumnIndex(URL));
        source    = c.getString(c.getColumnIndex(SOURCE));
        created    = c.getString(c.getColumnIndex(CREATED));
        linkIt    = c.getInt(c.getColumnIndex(LINK_IT)) == 1;
    }

    @Override public ContentValues  createContentValues()   {
        ContentValues localContentValues= new ContentValues();
        localContentValues.put(GROUP, group);
        localContentValues.put(CATEGORY, category);
        localContentValues.put(TITLE, title);
        localContentValues.put(THUMB, thumbnail);
        localContentValues.put(URL, url);
        localContentValues.put(SOURCE, source);
        localContentValues.put(CREATED, created);
        // The Boolean is stored as 1 or 0 to fit the INTEGER link_it column that build reads back.
        localContentValues.put(LINK_IT, linkIt ? 1 : 0);
        return localContentValues;
    }
    @Override public String          tableName()            { return TABLE_NAME; }
    @Override public String getCreateTable() {

        // insertBulk's positional VALUES list binds to this column order: group, category, title,
        // thumbnail, url, link_it, source, created.
        String query = "create table " + TABLE_NAME + " ( " +
                GROUP + " varchar(50) NULL, " +
                CATEGORY + " varchar(150) NULL, " +
                TITLE + " varchar(225) NULL, " +
                THUMB + " varchar(225) NULL, " +
                URL + " varchar(225) NULL, " +
                LINK_IT + " INTEGER DEFAULT 1, " +
                SOURCE + " varchar(30) NULL, " +
                CREATED + " MEDIUMINT DEFAULT 0 " +
                " )";

        Log.d(TAG, query);

        return query;
    }

    // Clears the table before inserting this row
    @Override public boolean insert(Context c) {
        clearData(c);
        return super.insert(c);
    }

    /**
     * Appends every item of dataList in one transaction. An item whose created text fails to
     * parse, or that hits a constraint, is logged and skipped. The remaining items are still
     * committed, because setTransactionSuccessful runs after the loop.
     */
    public void insertBulk(Context context, ArrayList<NewsDB> dataList){
        Log.d(TAG,"Data Size "+dataList.size());

        DatabaseManager dbData = new DatabaseManager(context);

        // The statement has eight placeholders and no column list, so indices 1 to 8 below must
        // follow the table's column order.
        SQLiteStatement statement = dbData.getWritableDatabase()
                .compileStatement("INSERT INTO " + TABLE_NAME + " " +
                        "VALUES (?,?,?,?,?,?,?,?)");

        SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dateValue;

        dbData.getWritableDatabase().beginTransaction();
        try {
        for (NewsDB data: dataList){
            statement.clearBindings();
            statement.bindString(1, data.group);
            statement.bindString(2, data.category);
            statement.bindString(3, data.title);
            statement.bindString(4, data.thumbnail);
            statement.bindString(5, data.url);
            statement.bindLong(6, data.linkIt ? 1 : 0);
            statement.bindString(7, data.source);
            try {
                // created_at is stored as epoch milliseconds
                dateValue = dbFormat.parse(data.created);
                statement.bindLong(8, dateValue.getTime());
                statement.execute();
                Log.d(TAG,"INSERTED "+data.group+" "+data.category+" : "+data.title);
            } catch (SQLiteConstraintException | ParseException e) {
                Log.e(TAG,"ERROR INSERT "+data.title+" >> "+Objects.requireNonNull(e.getMessage()));
            }

        }
        dbData.getWritableDatabase().setTransactionSuccessful();
        } finally {
            dbData.getWritableDatabase().endTransaction();
            statement.close();
            dbData.close();
        }

    }

    /**
     * Returns "Semua" followed by each distinct group value once, so an empty table yields a list
     * holding only "Semua".
     */
    public ArrayList<String> getGroup(Context context){

        DatabaseManager dbData = new DatabaseManager(context);
        SQLiteDatabase db = dbData.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();
        list.add("Semua");

        final Cursor c = db
                .rawQuery("select " + GROUP + "  from "+TABLE_NAME + " GROUP BY "+GROUP+" ORDER BY "+CREATED+" DESC", null);

        try {

            while (c.moveToNext()) {
                list.add(c.getString(c.getColumnIndex(GROUP)));
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        } finally {
            c.close();
            dbData.close();
        }
        return list;
    }

    // group "-99" selects all groups
    public ArrayList<String> getCategory(Context context, String group){

        DatabaseManager dbData = new DatabaseManager(context);
        SQLiteDatabase db = dbData.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        String groupArg = String.valueOf(group);
        // The '-99' = ? term is true for every row when group is "-99", which turns the filter
        // off. Rows are grouped by group and category together, so in that case a category present
        // under two groups appears twice. String.valueOf turns a null group into the text null,
        // which matches only rows storing that text.
        final Cursor c = db
                .rawQuery("select " + CATEGORY + "  from "+TABLE_NAME +
                        " WHERE "+GROUP + "=? OR '-99' = ?" +
                        " GROUP BY "+GROUP+","+CATEGORY+" ORDER BY "+CREATED+" DESC", new String[]{groupArg, groupArg});

        try {

            while (c.moveToNext()) {
                list.add(c.getString(c.getColumnIndex(CATEGORY)));
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        } finally {
            c.close();
            dbData.close();
        }
        return list;
    }

    // group "-99" selects all groups
    public ArrayList<NewsDB> getNews(Context context, String group, String category){

        DatabaseManager dbData = new DatabaseManager(context);
        SQLiteDatabase db     = dbData.getReadableDatabase();
        ArrayList<NewsDB> dataList   = new ArrayList<>();

        String groupArg = String.valueOf(group);
        // Category must always match exactly; only the group filter has the "-99" wildcard. Rows
        // come back with the newest created value first, and build turns each one into a new
        // NewsDB.
        final Cursor c = db
                .rawQuery("select *  from "+TABLE_NAME + " WHERE ("+GROUP+" =? OR '-99'=? ) AND "+CATEGORY+"=? ORDER BY "+CREATED+" DESC",
                        new String[]{groupArg, groupArg, String.valueOf(category)});

        try {

            while (c.moveToNext()) {
                dataList.add(build(c));
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        } finally {
            c.close();
            dbData.close();
        }
        return dataList;
    }

    /**
     * Returns every row unfiltered; there is no ORDER BY, so the order is whatever SQLite yields.
     */
    public ArrayList<NewsDB> getNews(Context context){

        DatabaseManager dbData = new DatabaseManager(context);
        SQLiteDatabase db     = dbData.getReadableDatabase();
        ArrayList<NewsDB> dataList   = new ArrayList<>();

        final Cursor c = db
                .rawQuery("select *  from "+TABLE_NAME , null);

        try {

            while (c.moveToNext()) {
                dataList.add(build(c));
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, Objects.requireNonNull(e.getMessage()));
        } finally {
            c.close();
            dbData.close();
        }
        return dataList;
    }

}
