/*
 * Keeps one stored balance figure in the BALANCE table, which has a single nullable varchar
 * column. updateBalance sets the field and writes it as a row after clearData, and getBalance
 * reads rows back into the field and returns it. Both methods swallow errors: the write reports
 * false and the read reports 0.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

import java.util.Objects;

public class BalanceDB extends MasterDB {
  public static final String TAG = "BalanceDB";

  public final static String TABLE_NAME = "BALANCE";

  public final static String BALANCE = "balance";

  /**
   * Held as a long; the varchar column stores it as text and getLong converts it back, so 15000 is
   * stored as "15000".
   */
  public long balance = 0;

  public BalanceDB() {
    super();
  }

  @Override
  public String getCreateTable() {
    String createQuery =
      "create table " + TABLE_NAME + " ( "
        + BALANCE + " varchar(50) NULL "
        + " )";

    Log.d(TAG, createQuery);
    return createQuery;
  }

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  @Override
  protected MasterDB build(Cursor cursor) {
    // Returns null; reads go through buildSingle into this instance instead.
    return null;
  }

  @Override
  protected void buildSingle(Cursor cursor) {
    this.balance = cursor.getLong(cursor.getColumnIndex(BALANCE));
  }

  @Override
  public ContentValues createContentValues() {
    ContentValues cv = new ContentValues();
    cv.put(BALANCE, this.balance);
    return cv;
  }

  public boolean updateBalance(Context context, long amount) {
    boolean isDone = false;
    try {
      // The field is assigned after clearData and before the insert, so it holds the new amount
      // even if the insert fails; isDone stays false on any exception.
      this.clearData(context);
      this.balance = amount;

      DatabaseManager dbm = new DatabaseManager(context);
      // Writes through DatabaseManager.insert directly, not the inherited insert, and returns its
      // result.
      isDone = dbm.insert(TABLE_NAME, createContentValues());
      dbm.close();
    } catch (Exception ex) {
      Log.d(TAG, Objects.requireNonNull(ex.getMessage()));
    }

    return isDone;
  }

  public long getBalance(Context context) {
    DatabaseManager db = new DatabaseManager(context);

    // With a null context the method returns 0 without querying.
    if (context == null) return 0;

    Cursor cursor = db.getReadableDatabase().rawQuery("select *  from " + TABLE_NAME, null);

    try {
      // Each row overwrites balance, so the last row wins; an empty table leaves the current field
      // value, which is 0 for a fresh object.
      while (cursor.moveToNext()) {
        this.buildSingle(cursor);
      }
      db.close();
    } catch (Exception e) {
      Log.d(TAG, Objects.requireNonNull(e.getMessage()));
      // On a read error the returned balance is forced to 0 rather than a partly read value.
      this.balance = 0;
    } finally {
      cursor.close();
      db.close();
    }

    Log.d(TAG, "YOUR BALANCE : " + this.balance);
    return this.balance;
  }
}
