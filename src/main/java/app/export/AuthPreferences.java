/*
 * Stores and reads the refresh and access tokens in shared preferences, encrypting each value with
 * the cipher before writing and decrypting it on read. An empty stored value is returned as ""
 * without calling the cipher. Login state depends only on whether an access token string is
 * stored.
 */
package app.export;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.HexCipher;

public class AuthPreferences {

    public SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on each setter call; it holds no pending state between calls.
     */
    public SharedPreferences.Editor editor;
    public HexCipher cipher;

    public AuthPreferences(SharedPreferences prefs, HexCipher cipher) {
        this.preferences = prefs;
        this.cipher = cipher;
    }

    public String getRefreshToken() {
        String refreshToken = preferences.getString("refresh_token", "");
        if (TextUtils.isEmpty(refreshToken)) {
            return "";
        }
        return cipher.decrypt(refreshToken);
    }

    public String getAccessToken() {
        String accessToken = preferences.getString("access_token", "");
        if (!StringUtils.isNotEmpty(accessToken)) return "";
        return cipher.decrypt(accessToken);
    }

    public boolean hasAccessToken() {
        // Compares the stored encrypted text without decrypting it; a missing key reads as "" and
        // gives false.
        return !preferences.getString("access_token", "").equals("");
    }

    public void setFirebaseTokenSaved(boolean firebaseTokenSaved) {
        editor = preferences.edit();
        editor.putBoolean("is_firebase_token_saved", firebaseTokenSaved);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public void setRefreshToken(String refreshToken) {
        editor = preferences.edit();
        String encryptedToken = cipher.encrypt(refreshToken);
        editor.putString("refresh_token", encryptedToken);
        editor.apply();
    }

    public void setAccessToken(String accessToken) {
        editor = preferences.edit();
        String encryptedToken = cipher.encrypt(accessToken);
        editor.putString("access_token", encryptedToken);
        editor.apply();
    }

    /**
     * Signed in means an access token is stored.
     */
    public boolean isLoggedIn() {
        return hasAccessToken();
    }

}
