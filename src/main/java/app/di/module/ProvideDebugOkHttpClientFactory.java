/*
 * Builds an OkHttpClient in which every request passes through RequestInterceptor, built from the
 * module, and then through the logging interceptor, with the supplied hostname verifier and
 * certificate pinner applied to TLS connections. No authenticator is set, so OkHttp's default
 * hands a 401 reply back to the caller without a retry. Each get() resolves every provider and
 * builds a new client.
 */
package app.di.module;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.common.LoggingConfig;
import app.export.AuthPreferences;
import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideDebugOkHttpClientFactory implements Provider<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthPreferences> sharedPreferencesUtilsProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<HostnameVerifier> hostnameVerifierProvider;

  public final Provider<CertificatePinner> certificatePinnerProvider;

  public ProvideDebugOkHttpClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthPreferences> sharedPreferencesUtilsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    contextProvider.get();
    sharedPreferencesUtilsProvider.get();
    HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();
    HostnameVerifier hostnameVerifier = hostnameVerifierProvider.get();
    CertificatePinner certificatePinner = certificatePinnerProvider.get();
    // The level is set here as well, so logging follows LoggingConfig.LOG_LEVEL whichever
    // HttpLoggingInterceptor the provider returns. This also overrides any level set earlier on a
    // shared interceptor.
    loggingInterceptor.setLevel(LoggingConfig.LOG_LEVEL);
    // Application interceptors run in the order they are added, so RequestInterceptor runs first
    // and the logged request already carries its changes. Reversing the two would log requests as
    // they were before RequestInterceptor touched them.
    OkHttpClient client =
        new OkHttpClient.Builder()
            .addInterceptor(new RequestInterceptor(module))
            .hostnameVerifier(hostnameVerifier)
            .addInterceptor(loggingInterceptor)
            .certificatePinner(certificatePinner)
            .build();
    StringUtils.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
