/*
 * Keeps one person's identity profile in a SQLite table with no key: name, birth data, identity
 * number and type, address parts, photo paths and several status fields. insert clears the table
 * before writing, so the table holds only the profile saved last. getData reads every row into
 * this instance's fields, and createContentValues maps the same fields back to columns for
 * writing. All values are kept as text.
 */
package com.renretor.chipsakti.connection.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.MasterDB;

public class IdentityDB extends MasterDB {
    /*
     * Table name
     **/
    public static final String TABLE_NAME = "IDENTITY";
    /*
     * Tag
     * */
    public static final String TAG = "IdentityDB";

    public static final String NAME = "name";
    public static final String BIRTH_LOC = "birthloc";
    public static final String BIRTH_DATE = "birthdate";
    public static final String IDENTITY_NUMBER = "identitynumber";
    public static final String IDENTITY_TYPE = "identutytype";
    public static final String HOME_NUMBER = "homenumber";
    public static final String ADDRESS = "address";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICTS = "districts";
    public static final String DISTRICT = "district";
    public static final String PHOTO_SELF = "photoself";
    public static final String PHOTO_IDENTITY = "photoidentity";
    public static final String GENDER = "gender";
    public static final String MOTHER = "mother";
    public static final String MARRIAGE = "marriage";
    public static final String EDUCATION = "education";
    public static final String RELIGION = "religion";
    public static final String STATUS_LOAN = "loan_status";
    public static final String STATUS = "status";

    /**
     * Defaults apply only to a fresh instance; reading a row replaces each field with the stored
     * text, which is null where the column is NULL.
     */
    public String name = "";
    public String birth_loc = "";
    public String birth_date = "";
    /**
     * A new profile carries this identity type unless it is set before insert.
     */
    public String identity_type = "KTP";
    public String identity_number = "";
    public String province = "";
    public String city = "";
    public String districts = "";
    public String district = "";
    public String home_number = "";
    public String address = "";
    public String photo_self = "";
    public String photo_identity = "";
    public String gender = "";
    public String mother = "";
    public String marriage = "";
    public String education = "";
    public String religion = "";
    public String loan_status = "";
    public String status = "";

    @Override
    public String getCreateTable() {
        // The table has no primary key, so the schema does not stop duplicate rows; the one-row
        // rule comes only from insert clearing the table. ADDRESS is the last column and has no
        // trailing comma, so any column added after it needs one.
        String query = "create table "+TABLE_NAME+" ( " +
                NAME+" varchar(50) NULL, "+
                BIRTH_LOC+" varchar(50) NULL, "+ //tmpat lahir
                BIRTH_DATE+" varchar(30) NULL, "+ //tgl lahir
                IDENTITY_NUMBER+" varchar(20) NULL, "+ //no identitas
                IDENTITY_TYPE+" varchar(30) NULL, "+ //jenis identitas
                PROVINCE+" varchar(50) NULL, "+ //provinsi
                CITY+" varchar(50) NULL, "+ //kabupaten
                DISTRICTS+" varchar(50) NULL, "+ //kecamatan
                DISTRICT+" varchar(50) NULL, "+ //kelurahan
                HOME_NUMBER+" varchar(20) NULL, "+ //tlp rumah
                PHOTO_SELF+" varchar(256) NULL, "+ //foto slfi
                PHOTO_IDENTITY+" varchar(256) NULL, "+ //foto identitas
                GENDER+" varchar(10) NULL, "+  //jns kelamin
                MOTHER+" varchar(50) NULL, "+ //ibu kandung
                MARRIAGE+" varchar(50) NULL, "+ //status nikah
                EDUCATION+" varchar(50) NULL, "+ //pendidikan
                RELIGION+" varchar(50) NULL, "+
                STATUS_LOAN+" varchar(50) NULL, "+
                STATUS+" varchar(20) NULL, "+
                ADDRESS+" varchar(256) NULL  "+

                ")";
        Log.d(TAG, query);
        return query;
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    protected MasterDB build(Cursor cursor) {
        return null;
    }

    @Override
    protected void buildSingle(Cursor cursor) {
        // Columns are read by name, so the column order of getCreateTable does not matter here;
        // unlike FlagDB, NULL columns are not turned into empty strings.
        this.name = cursor.getString(cursor.getColumnIndex(NAME));
        this.birth_loc = cursor.getString(cursor.getColumnIndex(BIRTH_LOC));
        this.birth_date = cursor.getString(cursor.getColumnIndex(BIRTH_DATE));
        this.identity_number = cursor.getString(cursor.getColumnIndex(IDENTITY_NUMBER));
        this.identity_type = cursor.getString(cursor.getColumnIndex(IDENTITY_TYPE));
        this.province = cursor.getString(cursor.getColumnIndex(PROVINCE));
        this.city = cursor.getString(cursor.getColumnIndex(CITY));
        this.districts = cursor.getString(cursor.getColumnIndex(DISTRICTS));
        this.district = cursor.getString(cursor.getColumnIndex(DISTRICT));
        this.home_number = cursor.getString(cursor.getColumnIndex(HOME_NUMBER));
        this.address = cursor.getString(cursor.getColumnIndex(ADDRESS));
        this.photo_identity = cursor.getString(cursor.getColumnIndex(PHOTO_IDENTITY));
        this.photo_self = cursor.getString(cursor.getColumnIndex(PHOTO_SELF));
        this.gender = cursor.getString(cursor.getColumnIndex(GENDER));
        this.mother = cursor.getString(cursor.getColumnIndex(MOTHER));
        this.marriage = cursor.getString(cursor.getColumnIndex(MARRIAGE));
        this.education = cursor.getString(cursor.getColumnIndex(EDUCATION));
        this.religion = cursor.getString(cursor.getColumnIndex(RELIGION));
        this.loan_status = cursor.getString(cursor.getColumnIndex(STATUS_LOAN));
        this.status = cursor.getString(cursor.getColumnIndex(STATUS));
        Log.d(TAG, "NAME "+name);
    }

    @Override
    public ContentValues createContentValues() {
        // Puts every field, nulls included, so each write sets all twenty columns of the table.
        ContentValues value = new ContentValues();
        value.put(NAME, this.name);
        value.put(BIRTH_LOC, this.birth_loc);
        value.put(BIRTH_DATE, this.birth_date);
        value.put(IDENTITY_NUMBER,this.identity_number);
        value.put(IDENTITY_TYPE,this.identity_type);
        value.put(PROVINCE,this.province);
        value.put(CITY,this.city);
        value.put(DISTRICTS,this.districts);
        value.put(DISTRICT,this.district);
        value.put(HOME_NUMBER,this.home_number);
        value.put(ADDRESS,this.address);
        value.put(PHOTO_IDENTITY,this.photo_identity);
        value.put(PHOTO_SELF,this.photo_self);
        value.put(GENDER,this.gender);
        value.put(MOTHER,this.mother);
        value.put(MARRIAGE,this.marriage);
        value.put(EDUCATION,this.education);
        value.put(RELIGION,this.religion);
        value.put(STATUS_LOAN,this.loan_status);
        value.put(STATUS,this.status);
        return value;
    }
    @Override
    public boolean insert(Context context){
        // Clearing first replaces the whole table, so saving a profile discards any earlier one
        // instead of adding a second row.
        this.clearData(context);
        return super.insert(context);
    }
    /**
     * Reads all rows with no filter; given the one-row rule this loads the saved profile, and an
     * empty table leaves the fields as they were.
     */
    public void getData(Context context){
        DatabaseManager dbManager = new DatabaseManager(context);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        String query = "select * " +
                " from "+TABLE_NAME;
               Cursor cursor = db.rawQuery(query,null);
        try {
            // If several rows existed, each would overwrite the fields and the last one read would
            // remain.
            while (cursor.moveToNext()){
                this.buildSingle(cursor);
            }
            dbManager.close();
        }catch (Exception e){
            Log.d(TAG, e.getMessage());
        }finally {
            cursor.close();
            dbManager.close();
        }
    }
}
