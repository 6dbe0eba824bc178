/*
 * Hands out ProductsApiHolder objects: get() pulls a ProductsApi from apiProvider and passes it to
 * the holder's constructor, so a new holder is created every time.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.ProductsApi;

import app.api.callbacks.ProductsApiHolder;
import javax.inject.Provider;

public final class ProductsApiImplFactory implements Provider<ProductsApiHolder> {
  public final NetworkModule2 module;

  public final Provider<ProductsApi> apiProvider;

  public ProductsApiImplFactory(NetworkModule2 module, Provider<ProductsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductsApiHolder get() {
    ProductsApi api = apiProvider.get();
    return new ProductsApiHolder(api);
  }
}
