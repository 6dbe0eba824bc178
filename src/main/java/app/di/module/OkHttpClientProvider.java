/*
 * Provider for the OkHttpClient that forwards every get call to one ProvideOkHttpClientFactory,
 * built in the constructor from the same providers.
 */
package app.di.module;

import android.content.Context;

import app.export.AuthPreferences;
import app.network.TokenAuthenticator;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the client of the AuthApi calls: the auth header interceptor, logging, the hostname
 * verifier, the certificate pinner and the token authenticator. It is the client
 * ProvideOkHttpClientFactory builds, taking the same parts in another order, so it leaves the
 * building to that factory.
 */
public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  /**
   * Built once in the constructor and reused by every get; whether each call gives a new client is
   * up to the factory.
   */
  public final ProvideOkHttpClientFactory factory;

  public OkHttpClientProvider(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthPreferences> sharedPreferencesUtilsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    // The factory takes the authenticator provider fourth, right after the preferences, while this
    // constructor takes it last; the generic type of each provider lets the compiler reject a
    // provider put in the wrong place.
    this.factory =
        new ProvideOkHttpClientFactory(
            module,
            contextProvider,
            sharedPreferencesUtilsProvider,
            authenticatorProvider,
            loggingInterceptorProvider,
            hostnameVerifierProvider,
            certificatePinnerProvider);
  }

  @Override
  public OkHttpClient get() {
    return factory.get();
  }
}
