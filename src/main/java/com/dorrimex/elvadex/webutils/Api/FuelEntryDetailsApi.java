/*
 * Declares the Retrofit endpoints that read, view, save, delete and page through fuel entries.
 * Lookups, views, deletes and listings post a free-form map as the JSON body, while saving sends a
 * multipart form with separate text parts and two file parts. Paths start with a slash, so
 * Retrofit resolves them against the host of the base URL and drops any path the base URL carries.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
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

/**
 * Fuel entry endpoints. Some methods return a Retrofit Call and others the type Single, so callers must
 * handle each according to its declared return type.
 */
public interface FuelEntryDetailsApi {
    /**
     * Lookup and view hit different paths but both parse the reply into FuelEntryDetailsModel.
     */
    @POST("/maintenance/fuelDetails/getFuelDetailsById")
    Call<ApiResponse<FuelEntryDetailsModel>>
    getFuelEntryDetails(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/fuelDetails/getFuelViewDetailsById")
    Call<ApiResponse<FuelEntryDetailsModel>>
    viewFuelEntryDetails(@Body HashMap<String, Object> jsonReq);

    /**
     * Each RequestBody becomes a form part named by its annotation, in parameter order, and a null
     * argument is left out of the body. The two unnamed file parts take their field names from the
     * MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("/maintenance/fuelDetails/addOrUpdateFuelDetails")
    Single<ApiResponse<Boolean>>
    insertUpdateFuelEntryDetails(@Part("fuelDetailId") RequestBody fuelDetailId,
                                 @Part("totalLitre") RequestBody totalLitre,
                                 @Part("fuelTankCapacity") RequestBody fuelTankCapacity,
                                 @Part("vehicleId") RequestBody vehicleId,
                                 @Part("pricePerLitre") RequestBody pricePerLitre,
                                 @Part("driverId") RequestBody driverId,
                                 @Part("fuelFilledDate") RequestBody fuelFilledDate,
                                 @Part("odometerReading") RequestBody odometerReading,
                                 @Part("fuelFilledType") RequestBody fuelFilledType,
                                 @Part("cost") RequestBody cost,
                                 @Part("userId") RequestBody userId,
                                 @Part("userType") RequestBody userType,
                                 @Part("requestedById") RequestBody requestedById,
                                 @Part("requestedBy") RequestBody requestedBy,
                                 @Part MultipartBody.Part file,
                                 @Part MultipartBody.Part fileTank);

    /**
     * The reply carries only a Boolean flag inside ApiResponse.
     */
    @POST("/maintenance/fuelDetails/deleteFuelDetailsById")
    Call<ApiResponse<Boolean>>
    deleteFuelEntryDetails(@Body HashMap<String, Object> jsonReq);


    /**
     * Main-user and sub-user listings share one reply shape, a paginated list, and differ only in
     * path.
     */
    @POST("/maintenance/fuelDetails/getAllFuelDetailsByUserIdAndType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>>>
    getAllFuelEntriesForMainUser(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/fuelDetails/getAllFuelDetailsByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>>>
    getAllFuelEntriesForSubUser(@Body HashMap<String, Object> jsonReq);
}
