/*
 * Stores collective records (id, name, description, image URL, category, group and three text
 * fields for last payment, last update and period) in the COLLECTIVE table and reads them back.
 * Single rows go through insert, which replaces any row with the same description, while
 * insertBulk runs clearData and loads a list inside one transaction. getData fills this instance
 * from the row matching an id, and getAllData builds a new object per row with a MEMBERS count
 * joined from COLLECTIVE_MEMBER. convertToDbValue copies a CollectiveFB into a new instance ready
 * for either write path.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;
import com.renretor.chipsakti.connection.firebase.CollectiveFB;

import java.util.ArrayList;
import java.util.Objects;

public class CollectiveDB extends MasterDB {

  public static final String TAG = "CustomerDB";
  public static final String TABLE_NAME = "COLLECTIVE";

  public static final String ID = "ID";
  public static final String DESCRIPTION = "DESCRIPTION";
  public static final String NAME = "NAME";
  public static final String IMAGE_URL = "IMAGE_URL";
  public static final String CATEGORY_ID = "CATEGORY_ID";
  public static final String GROUP_ID = "GROUP_ID";
  public static final String GROUP_NAME = "GROUP_NAME";
  public static final String LAST_PAYMENT = "LAST_PAYMENT";
  /**
   * last_inquiry is kept in the LAST_UPDATE column, the value of this constant.
   */
  public static final String LAST_INQUIRY = "LAST_UPDATE";
  public static final String PERIOD = "PERIOD";

  public String id = "";
  public String name = "";
  public String description = "";
  public String image_url = "";
  public String last_payment = "";
  public String last_inquiry = "";
  public String category_id = "";
  public String group_id = "";
  public String group_name = "";
  public String period = "";
  /**
   * members has no column of its own; only build fills it, from the MEMBERS alias in getAllData's
   * query, and createContentValues never writes it.
   */
  public int members = 0;

  public CollectiveDB() {
    super();
  }

  @Override
  public String getCreateTable() {
    // insertBulk's positional INSERT binds values in this exact column order, so adding, removing
    // or moving a column here means changing that statement and its bind indexes too.
    String createQuery =
            "create table " + TABLE_NAME + " ( "
                    + ID + " varchar(40) NULL, "
                    + DESCRIPTION + " varchar(30) NULL, "
                    + NAME + " varchar(50) NULL, "
                    + LAST_PAYMENT + " varchar(50) NULL, "
                    + LAST_INQUIRY + " varchar(50) NULL, "
                    + PERIOD + " varchar(50) NULL, "
                    + IMAGE_URL + " varchar(50) NULL, "
                    + CATEGORY_ID + " varchar(50) NULL, "
                    + GROUP_ID + " varchar(50) NULL, "
                    + GROUP_NAME + " varchar(50) NULL "
                    + " )";

    Log.d(TAG, createQuery);
    return createQuery;
  }

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  @Override
  protected CollectiveDB build(Cursor cursor) {
    // Needs a cursor that includes a MEMBERS column, which in this class only getAllData's query
    // provides; without it getColumnIndex returns -1 for that column.
    CollectiveDB collective = new CollectiveDB();
    collective.id = cursor.getString(cursor.getColumnIndex(ID));
    collective.description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
    collective.name = cursor.getString(cursor.getColumnIndex(NAME));
    collective.image_url = cursor.getString(cursor.getColumnIndex(IMAGE_URL));
    collective.category_id = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
    collective.group_id = cursor.getString(cursor.getColumnIndex(GROUP_ID));
    collective.group_name = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
    collective.members = cursor.getInt(cursor.getColumnIndex("MEMBERS"));
    collective.last_payment = cursor.getString(cursor.getColumnIndex(LAST_PAYMENT));
    collective.last_inquiry = cursor.getString(cursor.getColumnIndex(LAST_INQUIRY));
    collective.period = cursor.getString(cursor.getColumnIndex(PERIOD));

    return collective;
  }

  @Override
  protected void buildSingle(Cursor cursor) {
    // Unlike build, this leaves members untouched, because the plain ID query in getData has no
    // MEMBERS column.
    this.id = cursor.getString(cursor.getColumnIndex(ID));
    this.description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
    this.name = cursor.getString(cursor.getColumnIndex(NAME));
    this.image_url = cursor.getString(cursor.getColumnIndex(IMAGE_URL));
    this.group_id = cursor.getString(cursor.getColumnIndex(GROUP_ID));
    this.category_id = cursor.getString(cursor.getColumnIndex(CATEGORY_ID));
    this.group_name = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
    this.period = cursor.getString(cursor.getColumnIndex(PERIOD));
    this.last_payment = cursor.getString(cursor.getColumnIndex(LAST_PAYMENT));
    this.last_inquiry = cursor.getString(cursor.getColumnIndex(LAST_INQUIRY));
  }

  @Override
  public ContentValues createContentValues() {
    ContentValues cv = new ContentValues();
    cv.put(ID, this.id);
    cv.put(NAME, this.name);
    cv.put(IMAGE_URL, this.image_url);
    cv.put(DESCRIPTION, this.description);
    cv.put(CATEGORY_ID, this.category_id);
    cv.put(GROUP_ID, this.group_id);
    cv.put(GROUP_NAME, this.group_name);
    cv.put(LAST_PAYMENT, this.last_payment);
    cv.put(LAST_INQUIRY, this.last_inquiry);
    cv.put(PERIOD, this.period);
    return cv;
  }

  public boolean insert(Context context) {
    // Deletes rows whose DESCRIPTION equals this one, escaped as an SQL literal, before inserting,
    // so for single inserts the description, not the id, is what decides which row is replaced;
    // the result comes from the inherited insert.
    this.delete(context, DESCRIPTION + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(this.description)));
    return super.insert(context);
  }

  public void deleteData(Context context, String id) {
    // The id is escaped with sqlEscapeString; String.valueOf turns a null id into the text "null".
    this.delete(context, ID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(id)));
  }

  public void insertBulk(Context context, ArrayList<CollectiveDB> mData) {
    this.clearData(context);
    DatabaseManager db = new DatabaseManager(context);
    // With no column list, the ten placeholders follow the getCreateTable order: ID, DESCRIPTION,
    // NAME, LAST_PAYMENT, LAST_UPDATE, PERIOD, IMAGE_URL, CATEGORY_ID, GROUP_ID, GROUP_NAME.
    SQLiteStatement insert = db.getWritableDatabase().compileStatement(
            "INSERT INTO " + TABLE_NAME
                    + " VALUES (?,?,?,?,?,?,?,?,?,?)");

    // All rows go in one transaction; the clearData call above runs before it begins.
    db.getWritableDatabase().beginTransaction();

    try {
    for (CollectiveDB collective : mData) {
      // Clearing the bindings stops any value from the previous row from carrying over.
      insert.clearBindings();
      insert.bindString(1, collective.id);
      insert.bindString(2, collective.description);
      insert.bindString(3, collective.name);
      // Only these three fields fall back to an empty string. bindString throws
      // IllegalArgumentException on null, so a null id, name or other field ends the loop, and
      // because setTransactionSuccessful is never reached, the batch rolls back.
      insert.bindString(4, collective.last_payment != null ? collective.last_payment : "");
      insert.bindString(5, collective.last_inquiry != null ? collective.last_inquiry : "");
      insert.bindString(6, collective.period != null ? collective.period : "");
      insert.bindString(7, collective.image_url);
      insert.bindString(8, collective.category_id);
      insert.bindString(9, collective.group_id);
      insert.bindString(10, collective.group_name);

      try {
        insert.execute();
        Log.i(TAG, "INSERTED " + collective.id + " | " + collective.name + " | " + collective.category_id);
      } catch (SQLiteConstraintException ex) {
        Log.e(TAG, "ERROR INSERT " + collective.id + " >> " + Objects.requireNonNull(ex.getMessage()));
      }
    }

    db.getWritableDatabase().setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran and otherwise rolls back; the
      // statement and database are closed on every path.
      db.getWritableDatabase().endTransaction();
      insert.close();
      db.close();
    }
  }

  /**
   * Fills this instance from rows whose ID equals param, passed as a bound argument; with several
   * matches the last one wins, and with none the fields stay as they were.
   */
  public void getData(Context context, String param) {
    try {
      DatabaseManager db = new DatabaseManager(context);

      String query = "select *  from " + TABLE_NAME + " WHERE " + ID + "=? ";

      Log.d(TAG, query);
      Cursor cursor = db.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(param)});

      try {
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

  public ArrayList<CollectiveDB> getAllData(Context context) {
    ArrayList<CollectiveDB> mList = new ArrayList<>();

    try {
      DatabaseManager db = new DatabaseManager(context);

      // counts the members of each collective from COLLECTIVE_MEMBER
      String query = "select c.*, count(m.ID) "
              + " as MEMBERS FROM " + TABLE_NAME + " c "
              + " LEFT JOIN COLLECTIVE_MEMBER m "
              + " on  c.id = m.collective"
              + " GROUP BY c." + ID + " ORDER BY c." + NAME + " DESC";

      // The LEFT JOIN keeps collectives that have no members, and count(m.ID) counts only matched
      // rows, so a collective with 3 member rows gets MEMBERS 3 and one with none gets 0. Rows
      // come back ordered by NAME, descending.
      Log.d(TAG, query);
      Cursor cursor = db.getReadableDatabase().rawQuery(query, null);

      try {
        while (cursor.moveToNext()) {
          // build is used rather than buildSingle because each row needs its own object and the
          // MEMBERS value.
          mList.add(this.build(cursor));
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

    // Errors are logged and swallowed, so the caller may get an empty or partly filled list.
    return mList;
  }

  public CollectiveDB convertToDbValue(CollectiveFB item) {
    // Builds a fresh object and ignores this instance; the source's image field becomes image_url,
    // and members stays 0.
    CollectiveDB res = new CollectiveDB();

    res.id = item.id;
    res.name = item.name;
    res.image_url = item.image;
    res.description = item.description;
    res.last_payment = item.last_payment;
    res.last_inquiry = item.last_inquiry;
    res.period = item.period;
    res.category_id = item.category_id;
    res.group_id = item.group_id;
    res.group_name = item.group_name;

    return res;
  }
}
