/*
 * Produces a Retrofit on NetworkModule.baseUrl() with the given converter factory, call adapter
 * factory and OkHttpClient. Each get() resolves the three providers again and builds a separate
 * instance.
 */
package app.di.module;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideRetrofitFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public ProvideRetrofitFactory(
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
    // Retrofit tries its built-in converters before the supplied converter factory, and tries the
    // supplied call adapter factory before its default one. RxJava return types are therefore
    // handled here, while plain Call methods still work.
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
