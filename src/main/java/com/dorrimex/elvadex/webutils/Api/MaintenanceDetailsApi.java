/*
 * Declares the Retrofit endpoints that page through, read, delete and save maintenance records.
 * Listings return Single, while lookup, delete and save return Call. Saving is the most involved:
 * fixed fields go as named parts, variable fields as a part map, and a file as one more part.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.MaintenanceListModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface MaintenanceDetailsApi {
    /**
     * Main-user and sub-user listings differ only in path.
     */
    @POST("/maintenance/maintenanceDetails/getAllByUserIdAndType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceListModel>>>>
    getAllMaintenanceDetailsForMainUser(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/maintenanceDetails/getAllByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceListModel>>>>
    getAllMaintenanceDetailsForSubUser(@Body HashMap<String, Object> jsonReq);

    /**
     * Parses the record into AddMaintenanceDetailsModel rather than the list row type.
     */
    @POST("/maintenance/maintenanceDetails/getById")
    Call<ApiResponse<AddMaintenanceDetailsModel>>
    getMaintenanceDetailsById(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/maintenanceDetails/deleteById")
    Call<ApiResponse<Boolean>>
    deleteMaintenanceDetailsById(@Body HashMap<String, Object> jsonReq);

    /**
     * Named parts are written in parameter order and null ones are skipped. Each PartMap entry
     * becomes a part named by its key; Retrofit rejects a null map, key or value with
     * IllegalArgumentException, so remove null values before the call. The file part is unnamed,
     * so its MultipartBody.Part must carry its field name.
     */
    @Multipart
    @POST("/maintenance/maintenanceDetails/insertOrUpdate")
    Call<ApiResponse<Boolean>>
    insertUpdateMaintenanceDetails(@Part("maintenanceId") RequestBody maintenanceId,
                                   @Part("vehicleId") RequestBody vehicleId,
                                   @Part("billNumber") RequestBody billNumber,
                                   @Part("odometerReading") RequestBody odometerReading,
                                   @Part("maintenanceDate") RequestBody maintenanceDate,
                                   @Part("taxAmount") RequestBody taxAmount,
                                   @Part("partyId") RequestBody partyId,
                                   @Part("driverId") RequestBody driverId,
                                   @Part("totalAmount") RequestBody totalAmount,
                                   @Part("userId") RequestBody userId,
                                   @Part("userType") RequestBody userType,
                                   @Part("requestedById") RequestBody requestedById,
                                   @Part("requestedBy") RequestBody requestedBy,
                                   @PartMap Map<String, RequestBody> jsonReq,
                                   @Part MultipartBody.Part file);
}
