package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.ProductsApi;

/**
 * Holds one ProductsApi instance for callers that need it.
 */
public class ProductsApiHolder {

  public ProductsApi productsApi;

  public ProductsApiHolder(ProductsApi productsApi) {
    this.productsApi = productsApi;
  }

}
