/*
 * Refreshes the saved tokens synchronously. It sends the stored refresh token with the grant value
 * "refresh_token". On HTTP 200 it records the refresh time in shared preferences, loads access ids
 * from the new access token, and stores the new access and refresh tokens.
 */
package app.api.callbacks;

import android.content.Context;

import app.export.AuthPreferences;
import com.dorrimex.elvadex.models.RefreshTokenModel;
import com.dorrimex.elvadex.webutils.Api.RefreshTokenApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class TokenRefresher {
    public RefreshTokenApi refreshApi;
    public Context context;
    public AuthPreferences session;

    public TokenRefresher(Context context, RefreshTokenApi refreshApi, AuthPreferences session){
        this.refreshApi = refreshApi;
        this.context = context;
        this.session = session;
    }

    public int refreshToken() throws IOException {
        Call<RefreshTokenModel> call = refreshApi.refreshToken("refresh_token",session.getRefreshToken());
        // execute blocks the calling thread and throws IOException on network failure, so this
        // must run off the Android main thread.
        Response<RefreshTokenModel> response = call.execute();

        if(response.code() == 200) {
            long currentTimeMillis = System.currentTimeMillis();
            session.editor = session.preferences.edit();
            // The time is saved before the body is checked, so it is updated even when a 200
            // response has a null body.
            session.editor.putLong("token_generation_time", currentTimeMillis);
            session.editor.apply();
            RefreshTokenModel newAccessToken = response.body();
            if (newAccessToken != null) {
                // Access ids are derived from the new access token before the session stores it.
                app.network.TokenClaims.loadAccessIds(context, newAccessToken.getAccessToken());
                session.setAccessToken(newAccessToken.getAccessToken());
                session.setRefreshToken(newAccessToken.getRefreshToken());
            }
        }

        // The raw status code is returned; any code other than 200 leaves the stored tokens as
        // they were.
        return response.code();
    }
}
