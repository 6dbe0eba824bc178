/*
 * Declares the Retrofit calls behind a recharge order: plan dropdown entries, renewal plan
 * pricing, the order amount with tax, placing the order and fetching its payment details. Each
 * returns a Call that runs once through execute or enqueue.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.CalculateRechargeOrderAmountRequestModel;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.OrderTaxDetailsModel;
import com.dorrimex.elvadex.models.RechargeOrderRequestModel;
import com.dorrimex.elvadex.models.RenewalPlanModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RechargeApi {

    @POST("/planDetails/getDropDownForUser")
    Call<ArrayList<EntityIdAndValueModel>> getRenewalPlanList(@Body HashMap<String, Object> commonJsonObject);
    @POST("/planDetails/getRenewPlanCalculation")
    Call<ApiResponse<RenewalPlanModel>> getRenewalPlanDetails(@Body HashMap<String, Object> commonJsonObject);

    /**
     * Posts to the bare /deviceInquiry path with a typed request model and answers with a single
     * string inside the ApiResponse envelope.
     */
    @POST("/deviceInquiry")
    Call<ApiResponse<String>> placeRechargeOrder(@Body RechargeOrderRequestModel commonJsonObject);

    @POST("/onlinePayment/rechargeOrderPayment")
    Call<EnterpriseOrderPaymentDetailsModel> getRechargeOrderPaymentDetails(@Body HashMap<String, Object> commonJsonObject);

    @POST("/transaction/calculateOrderAmount")
    Call<ApiResponse<OrderTaxDetailsModel>> calculateOrderAmount(@Body CalculateRechargeOrderAmountRequestModel commonJsonObject);
}
