/*
 * Builds the main OkHttpClient. TokenInterceptor, made from the module and the AuthPreferences
 * object, and then the logging interceptor see each request. TokenAuthenticator answers 401
 * replies, and the supplied hostname verifier and certificate pinner govern TLS connections. Each
 * get() resolves all six providers and builds a new client. Unlike the debug factory, this one
 * leaves the logging level as the interceptor already has it.
 */
package app.di.module;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.export.AuthPreferences;
import app.export.StringUtils;
import app.network.TokenAuthenticator;
import javax.inject.Provider;

public final class ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthPreferences> sharedPreferencesUtilsProvider;

  public final Provider<TokenAuthenticator> authenticatorProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<HostnameVerifier> hostnameVerifierProvider;

  public final Provider<CertificatePinner> certificatePinnerProvider;

  public ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthPreferences> sharedPreferencesUtilsProvider,
      Provider<TokenAuthenticator> authenticatorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    contextProvider.get();
    // This preferences object is handed to TokenInterceptor below and is fetched once for each
    // client that gets built.
    AuthPreferences sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
    // OkHttp calls the authenticator when a response comes back 401. If it returns a new request,
    // the call is retried with that request; if it returns null, the 401 response goes to the
    // caller.
    TokenAuthenticator authenticator = authenticatorProvider.get();
    HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();
    HostnameVerifier hostnameVerifier = hostnameVerifierProvider.get();
    // Once pins are configured, a TLS connection to a pinned host fails if none of the server's
    // certificates matches a pin, while hosts without pins are not checked.
    CertificatePinner certificatePinner = certificatePinnerProvider.get();
    // Interceptors run in the order they are added: TokenInterceptor first, so the logging
    // interceptor sees the request after it has been changed. Swapping the two changes what gets
    // logged.
    OkHttpClient client =
        new OkHttpClient.Builder()
            .addInterceptor(new TokenInterceptor(module, sharedPreferencesUtils))
            .hostnameVerifier(hostnameVerifier)
            .addInterceptor(loggingInterceptor)
            .authenticator(authenticator)
            .certificatePinner(certificatePinner)
            .build();
    StringUtils.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
