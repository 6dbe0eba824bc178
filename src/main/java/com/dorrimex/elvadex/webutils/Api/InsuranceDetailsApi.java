/*
 * Declares the Retrofit endpoints that page through, read, delete and save insurance records.
 * Listings return Single and post a map, lookup and delete return Call and post a map, and saving
 * sends a multipart form whose named text parts each carry one field, plus one file part.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface InsuranceDetailsApi {

    /**
     * Main-user and sub-user listings differ only in path and share the paginated reply shape.
     */
    @POST("/maintenance/insuranceDetails/getAllInsuranceDetailsByUserIdAndType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<InsuranceDetailsModel>>>>
    getAllInsurancesForMainUser(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/insuranceDetails/getAllInsuranceDetailsByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<InsuranceDetailsModel>>>>
    getAllInsurancesForSubUser(@Body HashMap<String, Object> jsonReq);

    /**
     * A Call must be executed or enqueued to send the request, and a non-2xx reply gives a
     * response with no parsed body.
     */
    @POST("/maintenance/insuranceDetails/getInsuranceDetailsById")
    Call<ApiResponse<InsuranceDetailsModel>>
    getInsuranceDetails(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/insuranceDetails/deleteInsuranceDetailsById")
    Call<ApiResponse<Boolean>>
    deleteInsuranceDetails(@Body HashMap<String, Object> jsonReq);

    /**
     * Each named RequestBody becomes one form part in parameter order, and Retrofit leaves out any
     * part whose argument is null. The single file part is unnamed here, so the caller must build
     * the MultipartBody.Part with its own field name. Unlike the fuel save call, this returns Call
     * rather than Single.
     */
    @Multipart
    @POST("/maintenance/insuranceDetails/addOrUpdateInsuranceDetails")
    Call<ApiResponse<Boolean>>
    insertUpdateInsuranceDetails(@Part("insuranceId") RequestBody insuranceId,
                                 @Part("vehicleId") RequestBody vehicleId,
                                 @Part("agentName") RequestBody agentName,
                                 @Part("insuranceType") RequestBody insuranceType,
                                 @Part("policyNumber") RequestBody policyNumber,
                                 @Part("insuranceCompanyName") RequestBody insuranceCompanyName,
                                 @Part("effectiveFromDate") RequestBody effectiveFromDate,
                                 @Part("validTillDate") RequestBody validTillDate,
                                 @Part("price") RequestBody price,
                                 @Part("discount") RequestBody discount,
                                 @Part("actualPrice") RequestBody actualPrice,
                                 @Part("remark") RequestBody remark,
                                 @Part("userId") RequestBody userId,
                                 @Part("userType") RequestBody userType,
                                 @Part("requestedById") RequestBody requestedById,
                                 @Part("requestedBy") RequestBody requestedBy,
                                 @Part MultipartBody.Part file);

}
