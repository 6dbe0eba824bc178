/*
 * Declares the endpoints for utility vehicle records: dropdowns, a paged list, detail lookup,
 * access checks and a multipart insert or update that can carry document files. Most calls post a
 * HashMap or return an ApiResponse envelope that callers unwrap. The save call sends form fields
 * and files in one multipart request. Details from getVehicleDetailsById come back as
 * AddUtilityVehicleModel, the same type a form could use to fill the save parameters.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.VehicleListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit endpoints for utility vehicles, kept separate from tracker vehicles; elvadexVehicleId
 * links the two.
 */
public interface VehicleUtilityApi {
    /**
     * Dropdown entries come as EntityIdAndValueModel pairs inside ApiResponse.
     */
    @POST("/utility/vehicle/getElvadexVehiclesDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getUtilityVehicleDropdown(@Body HashMap<String, Object> map);

    /**
     * Paged result nested as ApiResponse, then PaginationResponseModel, then the list.
     */
    @POST("/utility/vehicle/getAllVehiclesForUser")
    Single<ApiResponse<PaginationResponseModel<ArrayList<VehicleListModel>>>> getAllVehicles(@Body HashMap<String, Object> map);

    @POST("/utility/vehicle/getDetailsById")
    Call<ApiResponse<AddUtilityVehicleModel>> getVehicleDetailsById(@Body HashMap<String, Object> map);

    @Multipart
    @POST("/utility/vehicle/insertOrUpdate")
    Call<ApiResponse<Boolean>> insertUpdateVehicle(@Part("vehicleId") RequestBody vehicleId,
                                                   @Part("userId") RequestBody userId,
                                                   @Part("userType") RequestBody userType,
                                                   @Part("ownerName")RequestBody ownerName,
                                                   @Part("vehicleType") RequestBody vehicleType,
                                                   @Part("vehicleBrandName") RequestBody vehicleBrandName,
                                                   @Part("modelNumber") RequestBody modelNumber,
                                                   @Part("registrationNumber") RequestBody registrationNumber,
                                                   @Part("chassisNumber") RequestBody chassisNumber,
                                                   @Part("numberOfWheels")RequestBody numberOfWheels,
                                                   @Part("permitType") RequestBody permitType,
                                                   @Part("insuranceNumber") RequestBody insuranceNumber,
                                                   @Part("insuranceCompany") RequestBody insuranceCompany,
                                                   @Part("elvadexVehicleId") RequestBody elvadexVehicleId,
                                                   @Part("insuranceValidTill") RequestBody insuranceValidTill,
                                                   @Part("permitValidTill") RequestBody permitValidTill,
                                                   @Part("vehicleFitnessValidTill") RequestBody vehicleFitnessValidTill,
                                                   @Part("registrationIp") RequestBody registrationIp,
                                                   @Part("registrationUserAgent") RequestBody registrationUserAgent,
                                                   @Part("fuelTankCapacityFrist") RequestBody fuelTankCapacityFrist,
                                                   @Part("fuelTankCapacitySecond") RequestBody fuelTankCapacitySecond,
                                                   @Part("oilCapacity") RequestBody oilCapacity,
                                                   @Part("pucExpDate") RequestBody pucExpDate,
                                                   @Part("roadTaxExpDate") RequestBody roadTaxExpDate,
                                                   @Part("costPerKm") RequestBody costPerKm,
                                                   @Part("featureType") RequestBody featureType,
                                                   @Part("requestedBy") RequestBody requestedBy,
                                                   @Part("requestedById") RequestBody requestedById,
                                                   @PartMap Map<String, RequestBody> documents,
                                                   @Part List<MultipartBody.Part> documentTypes,
                                                   @Part("rcDate") RequestBody rcDate);

    /**
     * Served under /vehicle, not /utility/vehicle, unlike most methods here.
     */
    @POST("/vehicle/getNotificationListByVehicleId")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getNotificationListByVehicleId(@Body HashMap<String, Object> map);

    /**
     * The capacity arrives as a String inside ApiResponse, so any numeric use needs parsing by the
     * caller.
     */
    @POST("/utility/vehicle/getElvadexVehicleFuelCapacityByElvadexVehicleId")
    Single<ApiResponse<String>> getElvadexVehicleFuelCapacity(@Body HashMap<String, Object> map);

    @POST("/utility/vehicle/getVehicleDropDownByUserId")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllUtilityVehicleDropDown(@Body HashMap<String, Object> map);

    /**
     * Emits the server's Boolean inside ApiResponse; a failed HTTP call surfaces as an error
     * signal, not false.
     */
    @POST("/utility/vehicle/checkUserAndVehicleAccess")
    Single<ApiResponse<Boolean>> checkUserAccessForUtilityVehicle(@Body HashMap<String, Object> map);

    /**
     * Returned as a Call, so the caller must execute or enqueue it once.
     */
    @POST("/utility/vehicle/getUniqueVehiclesDropDown")
    Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> getElvadexUniqueVehicleDropdown(@Body HashMap<String, Object> map);

    /**
     * Returns a bare list with no ApiResponse wrapper and lives under /user, so its reply is
     * parsed differently from the utility dropdowns.
     */
    @POST("/user/getVehicleDropDownForUser")
    Call<ArrayList<EntityIdAndValueModel>> getElvadexVehicleDropdown(@Body HashMap<String, Object> map);
}
