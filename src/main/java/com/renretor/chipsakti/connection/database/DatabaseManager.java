/*
 * Opens the app's SQLite database and owns its schema, with tables() as the one list that drives
 * creating, dropping and clearing tables. Any version change, up or down, discards every stored
 * row, because onDowngrade reuses onUpgrade. The row helpers open the writable database on demand
 * and build SQL from the strings they are given, so callers pass ready-formed table names, SET
 * fragments and where clauses. clearAllData and recreateDB close the helper when they finish.
 */
package com.renretor.chipsakti.connection.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.connection.database.table.CompanyDB;
import com.renretor.chipsakti.connection.database.table.CustomerDB;
import com.renretor.chipsakti.connection.database.table.CustomerDebtDB;
import com.renretor.chipsakti.connection.database.table.CustomerProductDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.database.table.IdentityDB;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.connection.database.table.NewsDB;
import com.renretor.chipsakti.connection.database.table.NotificationDB;
import com.renretor.chipsakti.connection.database.table.NumberHstryDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.database.table.VersionUpdateDB;

/**
 * The app's local database CHIPSAKTI.db: one table per class in connection/database/table,
 * created from each class's getCreateTable. A schema change raises DATABASE_VERSION, and an
 * upgrade drops and recreates every table.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseManager";
    private static final String DATABASE_NAME = "CHIPSAKTI.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseManager(Context context) {
        // Using the application context, when there is one, keeps the helper from holding on to a
        // short-lived Activity.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds fresh instances on each call. The array order is the order in which tables are
     * created, dropped and cleared, and a table left out of it is never created or dropped.
     */
    private static MasterDB[] tables() {
        return new MasterDB[]{new AccountDB(), new BalanceDB(), new CollectiveDB(), new CollectiveMemberDB(),
                new CompanyDB(), new CustomerDB(), new CustomerDebtDB(), new CustomerProductDB(), new FlagDB(),
                new GroupProductDB(), new IdentityDB(), new LocketDB(), new NewsDB(), new NotificationDB(),
                new NumberHstryDB(), new ProductDB(), new QrisBalanceDB(), new SettingDB(), new VersionUpdateDB()};
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (MasterDB table : tables()) {
            db.execSQL(table.getCreateTable());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAll(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // By default SQLiteOpenHelper throws when the stored version is higher than
        // DATABASE_VERSION; here a downgrade gets the same drop and recreate as an upgrade, and
        // all data is lost.
        onUpgrade(db, oldVersion, newVersion);
    }

    private void dropAll(SQLiteDatabase db) {
        for (MasterDB table : tables()) {
            // IF EXISTS lets the drop run even for a table that the stored database never had,
            // such as one added to tables() in a newer schema.
            db.execSQL("DROP TABLE IF EXISTS " + table.tableName());
        }
    }

    public int getDbVersion() {
        return DATABASE_VERSION;
    }

    /** Inserts one row; false when SQLite refuses it. */
    public boolean insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the row is refused, for example
        // by a constraint.
        return getWritableDatabase().insert(table, null, values) != -1;
    }

    public void delete(String table) {
        // A null where clause deletes every row of the table.
        delete(table, null);
    }

    public void delete(String table, String whereClause) {
        getWritableDatabase().delete(table, whereClause, null);
    }

    /** setExpression is a SET fragment such as "favorite=1". */
    public void updateColumn(String table, String setExpression, String whereClause) {
        // The parts are joined as they are, with no quoting. A null whereClause gives "WHERE
        // null", which updates no row, so updateColumnAll is the form that touches every row.
        getWritableDatabase().execSQL("UPDATE " + table + " SET " + setExpression + " WHERE " + whereClause);
    }

    public void updateColumnAll(String table, String setExpression) {
        getWritableDatabase().execSQL("UPDATE " + table + " SET " + setExpression);
    }

    /** Empties every table. */
    public void clearAllData(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        for (MasterDB table : tables()) {
            try {
                // Each table is cleared on its own, so one failing delete, such as a missing
                // table, is logged and the remaining tables are still emptied.
                db.delete(table.tableName(), null, null);
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getMessage()));
            }
        }
        // After this close, the next helper call reopens the database through getWritableDatabase.
        close();
    }

    /** Drops and recreates every table. */
    public void recreateDB() {
        SQLiteDatabase db = getWritableDatabase();
        // Unlike onUpgrade, this runs on the database already open at the current version, so the
        // stored version number stays the same.
        dropAll(db);
        onCreate(db);
        close();
    }
}
