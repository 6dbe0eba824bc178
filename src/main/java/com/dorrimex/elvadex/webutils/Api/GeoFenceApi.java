/*
 * Declares Retrofit endpoints to create, update, read, delete and list geofences, either in full,
 * paginated or as dropdown entries.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.FenceListModel;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeoFenceApi {

    /**
     * Accepts any object as the body; updateFenceStatus posts a map to this same path, so both
     * reach one endpoint.
     */
    @POST("/geofence")
    Call<ApiResponse<Boolean>>
    addOrUpdateGeoFence(@Body Object request);

    @POST("/geofence/getByFenceId")
    Call<ApiResponse<FenceModel>>
    getFenceDetails(@Body HashMap<String, Object> jsonReq);

    @POST("/geofence/deleteFenceById")
    Call<ApiResponse<Boolean>>
    deleteGeofence(@Body HashMap<String, Object> jsonReq);

    @POST("/geofence")
    Call<ApiResponse<Boolean>>
    updateFenceStatus(@Body HashMap<String, Object> jsonReq);

    /**
     * Unlike the paged call below, the full list and the dropdown are parsed as bare arrays with
     * no ApiResponse wrapper.
     */
    @POST("/geofence/getAllFences")
    Single<ArrayList<FenceModel>>
    getAllFences(@Body HashMap<String, Object> jsonReq);

    /**
     * Only this list call wraps its fences in ApiResponse with pagination.
     */
    @POST("/geofence/getAllFencesByUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FenceListModel>>>>
    getAllFencesByUserId(@Body HashMap<String, Object> jsonReq);

    @POST("/geofence/getAllFencesDropdown")
    Single<ArrayList<GeoFenceDropDownModel>>
    getAllFencesDropDown(@Body HashMap<String, Object> jsonReq);
}
