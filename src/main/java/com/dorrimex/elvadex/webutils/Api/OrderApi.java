/*
 * Declares Retrofit POST endpoints for vehicles that failed configuration, order summaries,
 * invoice files, payment details and plan prices; Retrofit builds the implementation, and each
 * Call instance runs once through execute or enqueue. Fixed paths begin with a slash, so Retrofit
 * resolves them against the host root of the base URL. The two methods with an @Url argument
 * instead take their address from the caller.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.dorrimex.elvadex.models.EnterpriseUserOrderDetailsModel;
import com.dorrimex.elvadex.models.OrderDetailsModel;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.models.UpdateConfigFailedVehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrderApi {

    /**
     * Answers with a bare list rather than an ApiResponse envelope, unlike the update call below,
     * so callers read it directly.
     */
    @POST("/vehicle/configFailedVehicles")
    Call<ArrayList<ConfigFailVehicleModel>>
    getConfigFailedVehicleList(@Body HashMap<String, Object> commonJsonObject);

    @POST("/vehicle/updateLinkDetails")
    Call<ApiResponse<Boolean>>
    updateConfigFailedVehicle(@Body UpdateConfigFailedVehicleModel commonJsonObject);

    @POST("/deviceInquiry/getOrderSummaryWithAccessory")
    Call<ApiResponse<OrderDetailsModel>> getOrderDetails(@Body HashMap<String, Object> commonJsonObject);

    @POST("/deviceInquiry/getEnterpriseOrderWithAccessorySummary")
    Call<ApiResponse<EnterpriseUserOrderDetailsModel>> getEnterpriseUserOrderDetails(@Body HashMap<String, Object> commonJsonObject);

    /**
     * Personal and enterprise invoice requests differ only in path, and both return a list of
     * strings inside the envelope.
     */
    @POST("/transaction/getInvoicePdf")
    Call<ApiResponse<ArrayList<String>>> downloadOrderDetailsPdf(@Body HashMap<String, Object> commonJsonObject);

    @POST("/transaction/getEnterpriseInvoicePdf")
    Call<ApiResponse<ArrayList<String>>> downloadEnterpriseOrderDetailsPdf(@Body HashMap<String, Object> commonJsonObject);

    @POST("/onlinePayment/enterpriseOrderPayment")
    Call<EnterpriseOrderPaymentDetailsModel> getEnterpriseOrderPaymentDetails(@Body HashMap<String, Object> commonJsonObject);

    /**
     * Has no fixed path: the url argument sets the address on each call, either absolute or
     * relative to the base URL.
     */
    @POST
    Call<ApiResponse<String>> getCcAvenueRsaKey(@Url String url, @Body HashMap<String, Object> commonJsonObject);

    /**
     * Returns the type Single, not Call, so the request runs only when that type is subscribed, not
     * through enqueue or execute.
     */
    @POST
    Single<ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>>> getOrderHistory(@Url String url, @Body HashMap<String, Object> commonJsonObject);

    @POST("/transaction/getPlanPriceList/")
    Call<PlanDetailsModel> getPlanPriceDetails(@Body HashMap<String, Object> commonJsonObject);

}
