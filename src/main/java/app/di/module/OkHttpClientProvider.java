package app.di.module;

import android.content.Context;

import app.export.AuthPreferences;
import app.export.StringUtils;
import app.network.TokenAuthenticator;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the client of the AuthApi calls: the auth header interceptor, logging, the hostname
 * verifier, the certificate pinner and the token authenticator.
 */
public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthPreferences> sharedPreferencesUtilsProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<HostnameVerifier> hostnameVerifierProvider;

  public final Provider<CertificatePinner> certificatePinnerProvider;

  public final Provider<TokenAuthenticator> authenticatorProvider;

  public OkHttpClientProvider(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthPreferences> sharedPreferencesUtilsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    contextProvider.get();
    AuthPreferences sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
    HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();
    HostnameVerifier hostnameVerifier = hostnameVerifierProvider.get();
    CertificatePinner certificatePinner = certificatePinnerProvider.get();
    TokenAuthenticator authenticator = authenticatorProvider.get();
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
