/*
 * Declares the utility driver calls. The list and the four dropdown calls return Single for RxJava
 * chains; the rest return Call. insertUpdateDriver is multipart: each PartMap key becomes a part
 * name and the file goes as its own part, so the caller must wrap every driver field as a
 * RequestBody.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.NameAndTypeModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.SetDriverPasswordModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Utility drivers: the paged list, details, delete, the driver-app password and the driver
 * dropdowns of the other screens.
 */
public interface DriverUtilityApi {

    /**
     * Returns one page inside PaginationResponseModel, so a caller loads later pages with further
     * calls.
     */
    @POST("/utility/driver/getAllDriversForUser")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AddDriverModel>>>> getAllDrivers(@Body HashMap<String, Object> requestObj);

    @POST("/utility/driver/getDetailsById")
    Call<ApiResponse<AddDriverModel>> getDriverDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * Reports the deletion as a Boolean in the envelope rather than as an empty reply.
     */
    @POST("/utility/driver/deleteById")
    Call<ApiResponse<Boolean>> deleteDriver(@Body HashMap<String, Object> requestObj);

    /**
     * Takes a typed model rather than a map, unlike the lookups around it.
     */
    @POST("/utility/driver/setDriverPassword")
    Call<ApiResponse<Boolean>> setDriverPassword(@Body SetDriverPasswordModel setDriverPasswordModel);

    /**
     * The licence classes (COV) a driver can hold.
     */
    @GET("/utility/driver/getCovList")
    Call<ApiResponse<ArrayList<NameAndTypeModel>>> getCovList();

    /**
     * The four dropdown variants post to different endpoints but return the same id and value
     * pairs, so a screen picks the one that matches its filter.
     */
    @POST("/utility/driver/getDriverDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getDriverDropDown(@Body HashMap<String, Object> requestObj);

    @POST("/utility/driver/getAllDriverDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllUtilityDriverDropDown(@Body HashMap<String, Object> requestObj);

    @POST("/utility/driver/getDriverDropDownByUserId")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getUtilityDriverDropDownByUserId(@Body HashMap<String, Object> requestObj);

    @POST("/utility/driver/getDriverDropDownForMaintenanceReport")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getDriverDropDownForMaintenanceReport(@Body HashMap<String, Object> requestObj);

    /**
     * Adds (no driverId part) or updates a driver; the licence image goes in the part "documentDTO.file".
     */
    @Multipart
    @POST("/utility/driver/insertOrUpdate")
    Call<ApiResponse<Boolean>> insertUpdateDriver(@PartMap Map<String, RequestBody> driver, @Part MultipartBody.Part file);
}
