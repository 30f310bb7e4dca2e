/*
 * Maps the signed-in account profile between public fields and the ACCOUNT SQLite table, building
 * on MasterDB. getCreateTable gives the schema, createContentValues turns the fields into a row,
 * and buildSingle copies a cursor row back into the same fields. insert runs clearData before the
 * inherited insert, and getData reads all rows into this one object. Several fields are stored
 * under columns whose names differ from the field names, so both mapping methods must be changed
 * together.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class AccountDB extends MasterDB {

  public static final String TAG = "AccountDB";
  public static final String TABLE_NAME = "ACCOUNT";

  public static final String TOKEN = "token";
  public static final String MEMBER_ID = "member_id";
  public static final String NAME = "name";
  public static final String PHONE_NUMBER = "phone_number";
  public static final String EMAIL = "email";
  public static final String PROVINCE = "province";
  public static final String DISTRICTS_L1 = "district_l1"; // district level city
  public static final String DISTRICTS_L2 = "district_l2";
  public static final String DISTRICTS_L3 = "district_l3"; // district level village
  public static final String LINK_FOTO = "Link_foto";
  /**
   * The reffCode field is kept in the column whose name is this constant's value, apps_version;
   * the value, not the constant's name, decides the column.
   */
  public static final String REFF_CODE = "apps_version";
  public static final String STEP_AUTH = "step_auth";
  public static final String TOKEN_GOOGLE = "token_google";
  public static final String TOKEN_FCM = "token_fcm";
  public static final String AGENT_ID = "agent_id";
  public static final String AGENT_NAME = "agent_Name";
  public static final String PATH_FILE = "path_file";
  public static final String ID = "id";
  public static final String UPLINE_ID = "uplineID";
  public static final String PACKAGE = "package";
  public static final String BRAND_NAME = "brandName";
  public static final String COMPANY_NAME = "companyName";
  public static final String LEVEL_ID = "level_id";

  /**
   * These defaults hold only until buildSingle runs: a NULL column read through getString replaces
   * them with null. name, imageProfile, googleToken and fcmToken start as null and are written as
   * SQL NULL by createContentValues.
   */
  public String authToken = "", id = "", memberID = "", uplineID = "0",
          phoneNumber = "", email = "", province = "", city = "", districts = "",
          village = "", name, imageProfile, s3Path = "", googleToken, groupID = "0", groupName = "",
          mPackage = "", reffCode = "-", brandName = "", companyName = "", fcmToken;
  /**
   * stepAuth goes into a varchar column, so SQLite's text affinity stores it as text and
   * buildSingle reads it back with getInt; for example 2 is stored as "2" and read back as 2.
   */
  public int stepAuth = 0;
  /**
   * level maps to LEVEL_ID, the only INTEGER column, which defaults to 1 when an insert leaves it
   * out; createContentValues always supplies it.
   */
  public int level=1;

  public AccountDB() {
    super();
  }

  @Override
  public String getCreateTable() {
    // Every column accepts NULL and none is declared as a key, so the table itself does not stop
    // duplicate rows.
    String createQuery =
            "create table " + TABLE_NAME + " ( "
                    + TOKEN + " varchar(255) NULL, "
                    + UPLINE_ID + " varchar(50) NULL, "
                    + MEMBER_ID + " varchar(50) NULL, "
                    + ID + " varchar(10) NULL, "
                    + AGENT_ID + " varchar(50) NULL, "
                    + STEP_AUTH + " varchar(10) NULL, "
                    + NAME + " varchar(255) NULL, "
                    + PHONE_NUMBER + " varchar(18) NULL, "
                    + EMAIL + " varchar(100)  NULL, "
                    + PROVINCE + " varchar(100)  NULL, "
                    + DISTRICTS_L1 + " varchar(100)  NULL, "
                    + DISTRICTS_L2 + " varchar(100)  NULL, "
                    + DISTRICTS_L3 + " varchar(100)  NULL, "
                    + AGENT_NAME + " varchar(100)  NULL, "
                    + LINK_FOTO + " text  NULL, "
                    + TOKEN_GOOGLE + " text  NULL, "
                    + TOKEN_FCM + " text  NULL, "
                    + PATH_FILE + " text  NULL, "
                    + PACKAGE + " varchar(100)  NULL, "
                    + REFF_CODE + " varchar(20)  NULL,  "
                    + BRAND_NAME + " varchar(255)  NULL,  "
                    + COMPANY_NAME + " varchar(255)  NULL,  "
                    + LEVEL_ID + " INTEGER DEFAULT 1 "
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
    // Returns null; this class reads rows through buildSingle into its own fields instead of
    // building new objects.
    return null;
  }

  @Override
  public ContentValues createContentValues() {
    ContentValues cv = new ContentValues();
    // Each column gets a value here, so any field still null is written as SQL NULL rather than
    // left to a column default.
    cv.put(TOKEN, this.authToken);
    cv.put(MEMBER_ID, this.memberID);
    cv.put(NAME, this.name);
    cv.put(PHONE_NUMBER, this.phoneNumber);
    cv.put(EMAIL, this.email);
    cv.put(PROVINCE, this.province);
    // The address fields are paired as city to district_l1, districts to district_l2 and village
    // to district_l3; buildSingle must read them back with the same pairing.
    cv.put(DISTRICTS_L1, this.city);
    cv.put(DISTRICTS_L2, this.districts);
    cv.put(DISTRICTS_L3, this.village);
    cv.put(LINK_FOTO, this.imageProfile);
    cv.put(REFF_CODE, this.reffCode);
    cv.put(TOKEN_GOOGLE, this.googleToken);
    cv.put(STEP_AUTH, this.stepAuth);
    cv.put(TOKEN_FCM, this.fcmToken);
    // groupID and groupName are kept in the agent_id and agent_Name columns, and s3Path below in
    // path_file.
    cv.put(AGENT_ID, this.groupID);
    cv.put(AGENT_NAME, this.groupName);
    cv.put(PATH_FILE, this.s3Path);
    cv.put(ID, this.id);
    cv.put(UPLINE_ID, this.uplineID);
    cv.put(PACKAGE, this.mPackage);
    cv.put(BRAND_NAME, this.brandName);
    cv.put(COMPANY_NAME, this.companyName);
    cv.put(LEVEL_ID, this.level);
    return cv;
  }

  public boolean insert(Context context) {
    // clearData runs first, then the inherited insert; the returned flag comes from that insert
    // alone.
    this.clearData(context);
    return super.insert(context);
  }

  @Override
  protected void buildSingle(Cursor cursor) {
    this.authToken = cursor.getString(cursor.getColumnIndex(TOKEN));
    this.memberID = cursor.getString(cursor.getColumnIndex(MEMBER_ID));
    this.name = cursor.getString(cursor.getColumnIndex(NAME));
    this.phoneNumber = cursor.getString(cursor.getColumnIndex(PHONE_NUMBER));
    this.email = cursor.getString(cursor.getColumnIndex(EMAIL));
    this.province = cursor.getString(cursor.getColumnIndex(PROVINCE));
    this.city = cursor.getString(cursor.getColumnIndex(DISTRICTS_L1));
    this.districts = cursor.getString(cursor.getColumnIndex(DISTRICTS_L2));
    this.village = cursor.getString(cursor.getColumnIndex(DISTRICTS_L3));
    this.imageProfile = cursor.getString(cursor.getColumnIndex(LINK_FOTO));
    this.reffCode = cursor.getString(cursor.getColumnIndex(REFF_CODE));
    this.googleToken = cursor.getString(cursor.getColumnIndex(TOKEN_GOOGLE));
    this.stepAuth = cursor.getInt(cursor.getColumnIndex(STEP_AUTH));
    this.fcmToken = cursor.getString(cursor.getColumnIndex(TOKEN_FCM));
    this.groupID = cursor.getString(cursor.getColumnIndex(AGENT_ID));
    this.groupName = cursor.getString(cursor.getColumnIndex(AGENT_NAME));
    this.s3Path = cursor.getString(cursor.getColumnIndex(PATH_FILE));
    this.id = cursor.getString(cursor.getColumnIndex(ID));
    this.uplineID = cursor.getString(cursor.getColumnIndex(UPLINE_ID));
    this.mPackage = cursor.getString(cursor.getColumnIndex(PACKAGE));
    this.brandName = cursor.getString(cursor.getColumnIndex(BRAND_NAME));
    this.companyName = cursor.getString(cursor.getColumnIndex(COMPANY_NAME));
    this.level = cursor.getInt(cursor.getColumnIndex(LEVEL_ID));
  }

  /**
   * Passes every ACCOUNT row to buildSingle, so with several rows the last one wins, and with none
   * the fields keep their current values. Errors are logged and swallowed, leaving whatever fields
   * were already set.
   */
  public void getData(Context context) {
    DatabaseManager db = new DatabaseManager(context);

    Cursor cursor = db.getReadableDatabase().rawQuery("select *  from " + TABLE_NAME, null);

    try {
      while (cursor.moveToNext()) {
        this.buildSingle(cursor);
      }

      db.close();
    } catch (Exception e) {
      Log.d(TAG, e.getMessage());
    } finally {
      // The finally block closes the cursor and the database on every path, including after a
      // caught exception.
      cursor.close();
      db.close();
    }
  }
}
