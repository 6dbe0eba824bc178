/*
 * Loads the stored user from the user table and turns it into a UserModel. Every column value goes
 * through HexCipher.decrypt, so the table is expected to hold values in that cipher's encrypted
 * form.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.crypto.HexCipher;

import com.dorrimex.elvadex.models.UserModel;

public class UserLocalDataSource {

    public UserDatabaseHelper helper;
    /**
     * Reassigned on each getUser call and closed before that call returns.
     */
    public SQLiteDatabase database;
    public HexCipher cipher;

    public UserLocalDataSource(UserDatabaseHelper helper, HexCipher cipher) {
        this.helper = helper;
        this.cipher = cipher;
    }

    /**
     * Returns only the first row, or null when the table is empty.
     */
    public UserModel getUser() {
        database = helper.getReadableDatabase();
        Cursor cursor = database.query("user", null, null, null, null,null,null);
        UserModel model = null;
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String user_type = cursor.getString(cursor.getColumnIndex("user_type"));
            String account_number = cursor.getString(cursor.getColumnIndex("account_number"));
            model = new UserModel();
            model.setUsername(cipher.decrypt(username));
            model.setName(cipher.decrypt(name));
            // String.valueOf turns a null column into the text "null" before decryption here,
            // while the other columns pass null on unchanged.
            model.setUserId(cipher.decrypt(String.valueOf(user_id)));
            model.setUserType(cipher.decrypt(String.valueOf(user_type)));
            model.setAccountNumber(cipher.decrypt(account_number));
        }
        cursor.close();
        database.close();
        return model;
    }
}
