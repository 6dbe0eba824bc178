/*
 * Parses only the token's middle, base64url-encoded part into a JSONObject through decode.
 * loadAccessIds and isRefreshNeeded both build on decode, and both treat an unreadable token as
 * having no claims. That gives an empty access list in one case and a required refresh in the
 * other.
 */
package app.network;

import android.content.Context;
import android.util.Base64;

import com.dorrimex.elvadex.home.ElvadexApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the claims of the access token, a JWT (header.payload.signature, each part base64url):
 * "accessIds" lists the modules the user may open, "iat" and "exp" (seconds) give its lifetime.
 */
public class TokenClaims {

    /**
     * Fills the application's access ids from the token and posts the new list, so an open home
     * screen shows the matching drawer entries. Called at start-up with the stored token and
     * whenever a new token arrives.
     */
    public static void loadAccessIds(Context context, String token) {
        JSONObject claims = decode(token);
        // The application's shared list is cleared and refilled in place, and that same list
        // object is posted, so every holder of the reference sees the new ids.
        ArrayList<Integer> pendingIds = ElvadexApplication.getInstance(context).pendingIds;
        pendingIds.clear();
        // A null token, a token that is not a JWT or one without accessIds leaves the list empty,
        // and the empty list is still posted.
        JSONArray accessIds = claims != null ? claims.optJSONArray("accessIds") : null;
        if (accessIds != null) {
            for (int i = 0; i < accessIds.length(); i++) {
                // optInt gives 0 for an entry that is not a number.
                pendingIds.add(accessIds.optInt(i));
            }
        }
        EventBus.getDefault().post(pendingIds);
    }

    /**
     * True when the token's lifetime (exp - iat), counted from the time this device received it,
     * has run out, or when the token cannot be read.
     */
    public static boolean isRefreshNeeded(String token, long generationTime) {
        JSONObject claims = decode(token);
        // A missing iat or exp counts as expired rather than as never expiring.
        if (claims == null || !claims.has("exp") || !claims.has("iat")) {
            return true;
        }
        // Only the length of the token's life is taken from the token; the start is the device's
        // own receipt time. For example, iat 1000 and exp 4600 give 3,600,000 ms, so a refresh is
        // due once the current time reaches generationTime + 3,600,000.
        long lifetimeMillis = (claims.optLong("exp") - claims.optLong("iat")) * 1000L;
        return System.currentTimeMillis() >= generationTime + lifetimeMillis;
    }

    /**
     * The payload of the token as JSON, or null when it is not a JWT.
     */
    public static JSONObject decode(String token) {
        if (token == null) {
            return null;
        }
        // The dot is escaped because split takes a regular expression. Only parts[1], the payload,
        // is read.
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            // The flags match base64url with the padding and line breaks left out.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
