/*
 * Builds a Retrofit on the base URL from NetworkModule.baseUrl(), using the supplied converter and
 * call adapter factories and the supplied OkHttpClient as the transport. Every service created
 * from this Retrofit therefore shares that client's interceptors and TLS settings.
 */
package app.di.module;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideRetrofitClientFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public ProvideRetrofitClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Converter.Factory converterFactory = converterFactoryProvider.get();
    CallAdapter.Factory callAdapterFactory = callAdapterFactoryProvider.get();
    // Retrofit rejects a base URL whose path lacks a trailing slash: a path of /api fails with
    // IllegalArgumentException, while /api/ is accepted and relative endpoint paths then resolve
    // beneath it. baseUrl() is read again on each get().
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient)
            .build();
    StringUtils.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
