/*
 * OkHttp Authenticator that retries a rejected request with the stored bearer token, refreshing it
 * first when TokenClaims says so; synchronized, so concurrent calls on one instance take turns,
 * and null means give up.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.export.AuthPreferences;
import app.api.callbacks.TokenRefresher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
  public TokenRefresher errorChecker;
  public AuthPreferences sessionManager;
  public Context context;

  public TokenAuthenticator(
      Context context, AuthPreferences sessionManager, TokenRefresher errorChecker) {
    this.context = context;
    this.sessionManager = sessionManager;
    this.errorChecker = errorChecker;
  }

  @Override
  public synchronized Request authenticate(Route route, Response response) throws IOException {
    if (TextUtils.isEmpty(sessionManager.getAccessToken())) {
      return null;
    }
    if (TokenClaims.isRefreshNeeded(
        sessionManager.getAccessToken(),
        sessionManager.preferences.getLong("token_generation_time", System.currentTimeMillis()))) {
      // Only a 401 from the refresh triggers the logout broadcast; any other result falls through
      // and retries with whatever token is now stored.
      if (errorChecker.refreshToken() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("logout"));
        return null;
      }
    }
    // If the rejected request already carried the current token, a retry would resend the
    // identical header, so null ends the attempt.
    if (("Bearer " + sessionManager.getAccessToken())
        .equals(response.request().header("Authorization"))) {
      return null;
    }
    Request.Builder builder = response.request().newBuilder();
    // addHeader appends, so without this removal the retry would carry two Authorization headers.
    builder.removeHeader("Authorization");
    String userAgent = System.getProperty("http.agent");
    builder.addHeader("Authorization", "Bearer " + sessionManager.getAccessToken());
    builder.addHeader("User-Agent", userAgent);
    return builder.build();
  }
}
