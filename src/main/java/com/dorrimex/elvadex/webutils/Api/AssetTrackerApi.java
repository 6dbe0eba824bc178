/*
 * Declares the asset tracker endpoints, all POST with a map body. The list and the position come
 * back bare, so a failure on them reaches the caller only as the Single's error, with no
 * errorMessage to read.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AssetTrackerInfoModel;
import com.dorrimex.elvadex.models.AssetTrackerLocationModel;
import com.dorrimex.elvadex.models.AssetTrackerModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asset trackers: the monitor list, one tracker's details and last position, its removal info,
 * and the dropdown of the sub-user form. The list and the position come back bare, without ApiResponse.
 */
public interface AssetTrackerApi {

    /**
     * Named for the monitor screen, but posts to getAssetTrackerList.
     */
    @POST("/tracker/getAssetTrackerList")
    Single<ArrayList<AssetTrackerModel>> getAssetTrackerMonitorList(@Body HashMap<String, Object> requestObj);

    @POST("/tracker/getAssetTrackerDetails")
    Single<ApiResponse<AssetTrackerModel>> getAssetTrackerDetails(@Body HashMap<String, Object> requestObj);

    @POST("/location/getAssetTrackerLocation")
    Single<AssetTrackerLocationModel> getAssetTrackerLocation(@Body HashMap<String, Object> requestObj);

    /**
     * The tracker picked for removal, with the sections it is still used in.
     */
    @POST("/vehicleRemove/getAssetTrackerInfo")
    Single<ApiResponse<AssetTrackerInfoModel>> getAssetTrackerInfo(@Body HashMap<String, Object> requestObj);

    /**
     * Returns id and value pairs inside the envelope, so errors can arrive as errorMessage or
     * errorValidations.
     */
    @POST("/tracker/getAssetTrackerDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAssetTrackerDropDown(@Body HashMap<String, Object> requestObj);
}
