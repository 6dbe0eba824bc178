/*
 * Defines the local SQLite schema: one user table of five TEXT columns, with no key or
 * constraints. SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the
 * constructor's version is higher than the stored one.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Opens the "ElvadexDB" file at schema version 1; raising that number makes SQLiteOpenHelper
     * call onUpgrade on existing installs.
     */
    public UserDatabaseHelper(Context context) {
        super(context, "ElvadexDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String query = "CREATE TABLE user(" +
                "username TEXT," +
                "name TEXT," +
                "user_id TEXT," +
                "user_type TEXT," +
                "account_number TEXT)";

        sqLiteDatabase.execSQL(query);
    }

    /**
     * Ignores oldVersion and newVersion and drops the table, then recreates it, so any stored user
     * row is lost on every upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS user";
        sqLiteDatabase.execSQL(query);

        query = "CREATE TABLE user(" +
                "username TEXT," +
                "name TEXT," +
                "user_id TEXT," +
                "user_type TEXT," +
                "account_number TEXT)";

        sqLiteDatabase.execSQL(query);
    }
}
