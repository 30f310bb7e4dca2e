/*
 * Keeps app notifications in the NOTIF table keyed by id. The read flag is stored as the text "1"
 * or "0", and the time as formatted text. getData and buildSingle fill the calling object, while
 * build and getAllData produce fresh objects. getAllData re-sorts rows in Java by parsing the time
 * text with the same pattern createContentValues uses to stamp it, so the two must stay in step.
 * updateStatus changes the flag in place, and hasUnread checks for any row still marked "0".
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class NotificationDB extends MasterDB {

    public static final String TAG = "NotificationDB";
    public static final String TABLE_NAME     = "NOTIF";
    public static final String ID     = "id";
    public static final String TYPE     = "type";
    public static final String TITLE     = "title";
    public static final String DESCRIPTION     = "description";
    public static final String TIME     = "last_update";
    public static final String READ     = "isread";

    /**
     * time starts as "0", which parseTime cannot read, so a notification saved without a time
     * sorts as 0, the oldest. Only an empty string gets the current-time stamp in
     * createContentValues.
     */
    public String id = "", type = "", title = "", description = "", time = "0";
    public boolean isread = true;

    /**
     * isread is true only when the stored text is exactly "1"; "0" or any other text reads as
     * unread.
     */
    @Override protected MasterDB      build(Cursor c)        {
        NotificationDB n = new NotificationDB();
        n.id = c.getString(c.getColumnIndex(ID));
        n.title = c.getString(c.getColumnIndex(TITLE));
        n.type = c.getString(c.getColumnIndex(TYPE));
        n.description = c.getString(c.getColumnIndex(DESCRIPTION));
        n.time = c.getString(c.getColumnIndex(TIME));
        n.isread = c.getString(c.getColumnIndex(READ)).equals("1");
        return n;
    }
    /**
     * Uses the same mapping as build but writes into this instance; getData relies on this to load
     * one notification into the caller's object.
     */
    @Override protected void        buildSingle(Cursor c) {

        id          = c.getString(c.getColumnIndex(ID));
        type        = c.getString(c.getColumnIndex(TYPE));
        title       = c.getString(c.getColumnIndex(TITLE));
        description = c.getString(c.getColumnIndex(DESCRIPTION));
        time        = c.getString(c.getColumnIndex(TIME));
        isread      = c.getString(c.getColumnIndex(READ)).equals("1");
    }
    @Override public ContentValues  createContentValues()   {

        final Calendar c = Calendar.getInstance();
        // US English month names let parseTime, which uses the same pattern and locale, read the
        // stamp back. Filling time changes this object's field as well as the returned values.
        DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.US);

        // An empty time is filled with the current time
        if (time.isEmpty())
            time = dateFormat.format(c.getTime());

        ContentValues localContentValues= new ContentValues();
        localContentValues.put(ID, id);
        localContentValues.put(TYPE, type);
        localContentValues.put(TITLE, title);
        localContentValues.put(DESCRIPTION, description);
        localContentValues.put(TIME, time);
        // Stored as "1" or "0" text to match the varchar(1) column and the '0' test in hasUnread.
        localContentValues.put(READ, isread ? "1" : "0");
        return localContentValues;
    }
    @Override public String          tableName()            { return TABLE_NAME; }
    @Override public String getCreateTable() {

        String query = "create table " + TABLE_NAME + " ( " +
                ID + " varchar(50) NULL, " +
                TYPE + " varchar(50) NULL, " +
                TITLE + " varchar(150) NULL, " +
                DESCRIPTION + " TEXT , " +
                TIME + " varchar(30),  " +
                READ + " varchar(1), " +
                "  PRIMARY KEY (" + ID + ")" +
                " )";

        Log.d(TAG, query);

        return query;
    }

    // Always returns false
    public boolean updateStatus(Context c, String id, boolean isread){

        String status = isread ? "1" : "0";

        try {
            // The set and where clauses reach updateColumn as raw SQL text. status is only ever
            // "1" or "0", so only the id needs quoting; for example, an id of a'b becomes
            // id='a''b'.
            DatabaseManager dbData = new DatabaseManager(c);
            // Single quotes are doubled to keep the id inside the SQL literal
            dbData.updateColumn(TABLE_NAME,READ+"='" + status + "'",ID+"='" + String.valueOf(id).replace("'", "''") + "' ");
            dbData.close();

        }catch (Exception e){

            Log.d(TAG, e.getMessage());
        }
        return false;
    }

    public ArrayList<NotificationDB> getAllData(final Context c) {

        DatabaseManager dbData = new DatabaseManager(c);

        SQLiteDatabase db = dbData.getReadableDatabase();

        // This ORDER BY compares the time text alphabetically, and that text starts with the day
        // number; the sort below replaces this order with chronological order.
        final Cursor curs = db.rawQuery("select *  from "+TABLE_NAME + " ORDER BY "+TIME+" DESC ", null);

        ArrayList<NotificationDB> list = new ArrayList<>();

        try {

            while (curs.moveToNext()) {
                NotificationDB n = (NotificationDB) build(curs);
                list.add(n);
            }

            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        } finally {
            curs.close();
            dbData.close();
        }
        // Sorts newest first. With a at 2000 ms and b at 1000 ms, x is 1000 and y is 2000, so
        // compare returns -1 and a comes before b. Unparsable times count as 0 and end up last,
        // and the stable sort keeps equal times in their SQL order.
        Collections.sort(list, new Comparator<NotificationDB>() {
            @Override
            public int compare(NotificationDB a, NotificationDB b) {
                long x = parseTime(b.time), y = parseTime(a.time);
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        return list;
    }

    /**
     * Returns epoch milliseconds for text in the stamp pattern, or 0 for null or unparsable text,
     * so bad values never stop the sort.
     */
    private static long parseTime(String t) {
        try {
            return new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.US).parse(t).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Loads the row with this id into the calling object; with no match, the fields keep their
     * previous values. id is the primary key, so at most one row matches.
     */
    public void getData(Context c, String id) {

        DatabaseManager dbData = new DatabaseManager(c);

        SQLiteDatabase db = dbData.getReadableDatabase();

        final Cursor curs = db.rawQuery("select *  from "+TABLE_NAME + " WHERE "+ID+"=?", new String[]{String.valueOf(id)});

        try {

            while (curs.moveToNext()) {
                buildSingle(curs);
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        } finally {
            curs.close();
            dbData.close();
        }

    }

    // True if any notification is unread
    public boolean hasUnread(Context c){

        DatabaseManager dbData = new DatabaseManager(c);
        SQLiteDatabase db = dbData.getReadableDatabase();

        // Only rows holding the text '0' count, so a row with a null read column is not treated as
        // unread.
        final Cursor curs = db.rawQuery("select *  from "+TABLE_NAME + " WHERE "+READ+"='0'", null);

        boolean isContain = false;
        try {

            while (curs.moveToNext()) {
                isContain = true;
            }
            dbData.close();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        } finally {
            curs.close();
            dbData.close();
        }
        return isContain;
    }


}
