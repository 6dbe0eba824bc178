/*
 * Provider for the token authenticator of the HTTP clients; it draws the authenticator's three
 * collaborators from their own providers and holds only the providers it was built with.
 */
package app.di.module;

import android.content.Context;

import app.api.callbacks.TokenRefresher;
import app.export.AuthPreferences;
import app.network.TokenAuthenticator;

import javax.inject.Provider;

/**
 * Builds the authenticator that refreshes the access token when the server answers 401.
 */
public final class NetworkRepositoryProvider implements Provider<TokenAuthenticator> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthPreferences> sharedPreferencesUtilsProvider;

  public final Provider<TokenRefresher> tokenRefresherProvider;

  public NetworkRepositoryProvider(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthPreferences> sharedPreferencesUtilsProvider,
      Provider<TokenRefresher> tokenRefresherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Each call asks every provider once, in the order context, preferences, refresher, and
    // returns a new authenticator, so no instance is shared unless those providers share their own
    // results.
    return new TokenAuthenticator(
        contextProvider.get(), sharedPreferencesUtilsProvider.get(), tokenRefresherProvider.get());
  }
}
