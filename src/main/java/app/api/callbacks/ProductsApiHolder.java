package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ProductDetailsModel;
import com.dorrimex.elvadex.models.ProductOverviewModel;
import com.dorrimex.elvadex.webutils.Api.ProductsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one ProductsApi instance and hands each answer of its calls to a ResultCallback.
 */
public class ProductsApiHolder {

  public ProductsApi productsApi;

  public ProductsApiHolder(ProductsApi productsApi) {
    this.productsApi = productsApi;
  }

  public void getAllProducts(ResultCallback<ArrayList<ProductOverviewModel>> callback) {
    productsApi.getAllProducts().enqueue(forward(callback));
  }

  public void getProductDetails(long gpsModelId, ResultCallback<ApiResponse<ProductDetailsModel>> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("gpsModelId", gpsModelId);
    productsApi.getProductDetails(params).enqueue(forward(callback));
  }

  /**
   * A 2xx body goes to onSuccess, any other status to onHttpError, a failed call to the shared
   * failure handler.
   */
  static <T> Callback<T> forward(final ResultCallback<T> callback) {
    return new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
          callback.onSuccess(response.body());
        } else {
          callback.onHttpError(response.code());
        }
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
      }
    };
  }
}
