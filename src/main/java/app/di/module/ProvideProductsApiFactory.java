/*
 * Produces ProductsApi as a Retrofit-generated proxy, so each method call becomes an HTTP request
 * sent through the base URL, converter, call adapter and OkHttpClient of the Retrofit that
 * retrofitProvider returns.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.ProductsApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideProductsApiFactory implements Provider<ProductsApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideProductsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductsApi get() {
    Retrofit retrofit = retrofitProvider.get();
    ProductsApi api = retrofit.create(ProductsApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
