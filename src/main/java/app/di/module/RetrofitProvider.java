package app.di.module;

import app.export.StringUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance of the AuthApi calls, on the same base URL and factories as the
 * other two.
 */
public final class RetrofitProvider implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public RetrofitProvider(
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
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(NetworkModule.baseUrl())
            .addConverterFactory(converterFactoryProvider.get())
            .addCallAdapterFactory(callAdapterFactoryProvider.get())
            .client(okHttpClientProvider.get())
            .build();
    StringUtils.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
