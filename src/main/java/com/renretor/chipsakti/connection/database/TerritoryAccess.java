/*
 * Looks up Indonesian-style territory data in a bundled SQLite database whose PROVINCE, CITY,
 * VILLAGES and VILLAGE tables are chained by PARENT ids. Each query method calls open() itself,
 * copies its cursor rows into Bundles or a String, then closes the cursor and the database before
 * returning, so callers never manage the connection. The four-table join links province to city to
 * villages to village and feeds the name and area lookups. The static getInstance hands out one
 * shared helper that is separate from the per-object helper the queries use.
 */
package com.renretor.chipsakti.connection.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class TerritoryAccess {

    /**
     * Set by open() and released by close(); it is only valid between those calls inside a single
     * query method.
     */
    private SQLiteDatabase database;
    private SQLiteOpenHelper openHelper;
    /**
     * Lazily created shared helper returned by getInstance; the query methods use openHelper
     * instead.
     */
    private static TerritoryOpenHelper instance;

    public TerritoryAccess(Context context) {
        this.openHelper = new TerritoryOpenHelper(context);
    }

    /**
     * The first call creates the helper with the given context, and later calls return that same
     * object and ignore their context argument.
     */
    public static TerritoryOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TerritoryOpenHelper(context);
        }
        return instance;
    }

    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }

    /**
     * The null check lets close() run safely before any open().
     */
    public void close() {
        if (this.database != null) {
            this.database.close();
        }
    }

    /**
     * Returns one Bundle with "id" and "name" per row, in query order; on an empty table
     * moveToFirst leaves the cursor after the last row, so the list comes back empty.
     */
    public ArrayList<Bundle> getProvinces() {
        open();
        ArrayList<Bundle> lstResult = new ArrayList<Bundle>();
        Cursor cursor = database.rawQuery("SELECT * FROM PROVINCE", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cursor.getString(cursor.getColumnIndex("ID")));
            bundle.putString("name", cursor.getString(cursor.getColumnIndex("NAME")));
            lstResult.add(bundle);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return lstResult;
    }

    /**
     * Reads PROVINCE rows into the same id/name Bundles as getProvinces.
     */
    public ArrayList<Bundle> getDistricts() {
        open();
        ArrayList<Bundle> lstResult = new ArrayList<Bundle>();
        Cursor cursor = database.rawQuery("SELECT * FROM PROVINCE", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cursor.getString(cursor.getColumnIndex("ID")));
            bundle.putString("name", cursor.getString(cursor.getColumnIndex("NAME")));
            lstResult.add(bundle);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return lstResult;
    }

    /**
     * Strips "Kabupaten ", "Kota " and compass or centre words anywhere in each name, then keeps
     * only the first row per stripped name. For example, "Kota Jakarta Barat" and "Kota Jakarta
     * Timur" both become "Jakarta", so only the first one and its id are returned.
     */
    public ArrayList<Bundle> getCitiesForBirth() {
        open();
        ArrayList<Bundle> lstResult = new ArrayList<Bundle>();
        Cursor cursor = database.rawQuery("SELECT * FROM CITY", null);
        HashMap<String, String> map = new HashMap<>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cursor.getString(cursor.getColumnIndex("ID")));
            String cityName = cursor.getString(cursor.getColumnIndex("NAME"))
                    .replace("Kabupaten ", "").replace("Kota ", "")
                    .replace(" Barat", "").replace(" Utara", "")
                    .replace(" Selatan", "").replace(" Pusat", "")
                    .replace(" Timur", "").replace(" Tengah", "");
            bundle.putString("name", cityName.trim());
            // The duplicate check uses the untrimmed name while the Bundle stores the trimmed one,
            // so names that differ only in surrounding spaces are kept as separate entries.
            if (!map.containsKey(cityName)) {
                lstResult.add(bundle);
                map.put(cityName, cityName);
            }
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return lstResult;
    }

    public ArrayList<Bundle> findByName(String name) {
        open();
        ArrayList<Bundle> lstResult = new ArrayList<Bundle>();
        // The term is tested against village, villages and city names, but not province names.
        String search = "AND (l4.NAME LIKE ? " +
                "OR l3.NAME LIKE ? " +
                "OR l2.NAME LIKE ?)";
        // The wildcards make this a substring match; the term is bound as a parameter, but any %
        // or _ inside it still acts as a LIKE wildcard, and a null name becomes the pattern
        // "%null%".
        String pattern = "%" + name + "%";
        // Implicit joins require each level's PARENT to equal the ID one level up, so villages
        // without a complete chain up to a province never appear.
        String sqlString = "SELECT  l1.NAME as PROV_NAME, "
                + " l2.NAME as CITY_NAME, "
                + " l3.NAME AS VILLAGES_NAME, "
                + " l4.NAME as VILLAGE_NAME, l4.ID as " + "VILLAGE_ID " +
                "FROM VILLAGE " +
                "l4, VILLAGES l3, " + "CITY l2, PROVINCE l1 WHERE l1." +
                "ID = l2.PARENT AND l2.ID = l3.PARENT" + " AND l3.ID = l4.PARENT " + search;

        Cursor cursor = database.rawQuery(sqlString, new String[]{pattern, pattern, pattern});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("province_name", cursor.getString(cursor.getColumnIndex("PROV_NAME")));
            bundle.putString("city_name", cursor.getString(cursor.getColumnIndex("CITY_NAME")));
            bundle.putString("villages_name", cursor.getString(cursor.getColumnIndex("VILLAGES_NAME")));
            bundle.putString("village_name", cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")));
            bundle.putString("village_id", cursor.getString(cursor.getColumnIndex("VILLAGE_ID")));
            lstResult.add(bundle);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return lstResult;
    }

    /**
     * Both names must match exactly; String.valueOf turns a null argument into the text "null",
     * which then matches only a row literally named that.
     */
    public ArrayList<Bundle> findByArea(String villageName, String villagesName) {
        open();
        ArrayList<Bundle> lstResult = new ArrayList<Bundle>();
        String search = "AND l4.NAME=? " +
                "AND l3.NAME=?";
        String sqlString = "SELECT  l1.NAME as PROV_NAME, "
                + " l2.NAME as CITY_NAME, "
                + " l3.NAME AS VILLAGES_NAME, "
                + " l4.NAME as VILLAGE_NAME, l4.ID as " + "VILLAGE_ID " +
                "FROM VILLAGE " +
                "l4, VILLAGES l3, " + "CITY l2, PROVINCE l1 WHERE l1." +
                "ID = l2.PARENT AND l2.ID = l3.PARENT" + " AND l3.ID = l4.PARENT " + search;

        Cursor cursor = database.rawQuery(sqlString,
                new String[]{String.valueOf(villageName), String.valueOf(villagesName)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("province_name", cursor.getString(cursor.getColumnIndex("PROV_NAME")));
            bundle.putString("city_name", cursor.getString(cursor.getColumnIndex("CITY_NAME")));
            bundle.putString("villages_name", cursor.getString(cursor.getColumnIndex("VILLAGES_NAME")));
            bundle.putString("village_name", cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")));
            bundle.putString("village_id", cursor.getString(cursor.getColumnIndex("VILLAGE_ID")));
            lstResult.add(bundle);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return lstResult;
    }

    /**
     * Returns the first matching row's names and id as a Bundle, or null when no village has this
     * id.
     */
    public Bundle getByVillageID(String id) {
        open();
        // The lowercase "id" still matches the ID column because SQLite column names are
        // case-insensitive.
        String search = "AND l4.id = ?";
        String sqlString = "SELECT  l1.NAME as PROV_NAME, "
                + " l2.NAME as CITY_NAME, "
                + " l3.NAME AS VILLAGES_NAME, "
                + " l4.NAME as VILLAGE_NAME, l4.ID as "
                + "VILLAGE_ID " + "FROM VILLAGE " +
                "l4, VILLAGES l3, " + "CITY l2, PROVINCE "
                + "l1 WHERE l1." +
                "ID = l2.PARENT AND l2.ID = "
                + "l3.PARENT" + " AND l3.ID = l4"
                + ".PARENT " + search;

        Cursor cursor = database.rawQuery(sqlString, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Bundle bundle = new Bundle();
            bundle.putString("province_name", cursor.getString(cursor.getColumnIndex("PROV_NAME")));
            bundle.putString("city_name", cursor.getString(cursor.getColumnIndex("CITY_NAME")));
            bundle.putString("villages_name", cursor.getString(cursor.getColumnIndex("VILLAGES_NAME")));
            bundle.putString("village_name", cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")));
            bundle.putString("village_id", cursor.getString(cursor.getColumnIndex("VILLAGE_ID")));
            // The method returns on the first row, so the cursor and database have to be closed
            // here, before that early return.
            cursor.close();
            close();
            return bundle;
        }
        cursor.close();
        close();
        return null;
    }

    /**
     * Joins the names from smallest to largest area, giving "village, villages, city, province",
     * for example "A, B, C, D"; it returns an empty string when the id is not found.
     */
    public String getAddressByVillageID(String id) {
        open();
        String search = "AND l4.id = ?";
        String sqlString = "SELECT  l1.NAME as PROV_NAME, "
                + " l2.NAME as CITY_NAME, "
                + " l3.NAME AS VILLAGES_NAME, "
                + " l4.NAME as VILLAGE_NAME, l4.ID as "
                + "VILLAGE_ID " + "FROM VILLAGE " +
                "l4, VILLAGES l3, " + "CITY l2, "
                + "PROVINCE l1 WHERE l1." +
                "ID = l2.PARENT AND l2.ID = "
                + "l3.PARENT" + " AND l3.ID = l4"
                + ".PARENT " + search;

        Cursor cursor = database.rawQuery(sqlString, new String[]{String.valueOf(id)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String address = "";
            // A null column value is concatenated as the text "null".
            address += cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")) + ", ";
            address += cursor.getString(cursor.getColumnIndex("VILLAGES_NAME")) + ", ";
            address += cursor.getString(cursor.getColumnIndex("CITY_NAME")) + ", ";
            address += cursor.getString(cursor.getColumnIndex("PROV_NAME"));
            cursor.close();
            close();
            return address;
        }
        cursor.close();
        close();
        return "";
    }
}
