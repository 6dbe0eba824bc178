/*
 * Fetches the product catalog with no body as a bare list, and one product's description inside an
 * ApiResponse envelope, each through a Retrofit Call.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.ProductDetailsModel;
import com.dorrimex.elvadex.models.ProductOverviewModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductsApi {

    @POST("/gpsModelNo/gpsProductDetails")
    Call<ArrayList<ProductOverviewModel>> getAllProducts();

    @POST("/gpsModelNo/getProductDescriptionBygpsModelId")
    Call<ApiResponse<ProductDetailsModel>> getProductDetails(@Body HashMap<String, Object> commonJsonObject);

}
