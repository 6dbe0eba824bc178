package com.dorrimex.elvadex.webutils.Api;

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
 * Asset trackers: the monitor list, one tracker's details and last position, and the dropdown of
 * the sub-user form. The list and the position come back bare, without ApiResponse.
 */
public interface AssetTrackerApi {

    @POST("/tracker/getAssetTrackerList")
    Single<ArrayList<AssetTrackerModel>> getAssetTrackerList(@Body HashMap<String, Object> requestObj);

    @POST("/tracker/getAssetTrackerDetails")
    Single<ApiResponse<AssetTrackerModel>> getAssetTrackerDetails(@Body HashMap<String, Object> requestObj);

    @POST("/location/getAssetTrackerLocation")
    Single<AssetTrackerLocationModel> getAssetTrackerLocation(@Body HashMap<String, Object> requestObj);

    @POST("/tracker/getAssetTrackerDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAssetTrackerDropDown(@Body HashMap<String, Object> requestObj);
}
