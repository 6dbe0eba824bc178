/*
 * Creates a fresh HttpLoggingInterceptor on each call, set to LoggingConfig.LOG_LEVEL;
 * ProvideDebugOkHttpClientFactory sets the same level again on the interceptor it receives.
 */
package app.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import app.common.LoggingConfig;
import javax.inject.Provider;

public final class ProvideLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  public final NetworkModule module;

  public ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(LoggingConfig.LOG_LEVEL);
    return interceptor;
  }
}
