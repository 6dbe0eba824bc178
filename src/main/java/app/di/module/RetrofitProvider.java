/*
 * Provider for a Retrofit instance that forwards every get call to one
 * ProvideRetrofitClientFactory, built from the client, converter and call adapter providers.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance of the AuthApi calls, on the same base URL and factories as the
 * other two; ProvideRetrofitClientFactory does the building, from the client given here.
 */
public final class RetrofitProvider implements Provider<Retrofit> {
  public final ProvideRetrofitClientFactory factory;

  public RetrofitProvider(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    // The providers keep the same order as this constructor's; the factory is built once and every
    // get call reuses it.
    this.factory =
        new ProvideRetrofitClientFactory(
            module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  @Override
  public Retrofit get() {
    // Whether this gives a new Retrofit each time depends on the factory, not on this class.
    return factory.get();
  }
}
