/*
 * Declares the HTTP contract the app uses to read and change tracked vehicles on the server.
 * Retrofit turns each abstract method into a request: the map or request model becomes the body
 * through the configured converter, and the reply is parsed into the declared generic type. Most
 * methods take a loosely typed HashMap, so nothing here checks that its keys match what the server
 * expects. Each fixed path starts with a slash, so Retrofit resolves it from the host root of the
 * base URL instead of appending it to any base path. No state is shared; each invocation builds a
 * new request.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.DeviceDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.PlaybackModel;
import com.dorrimex.elvadex.models.RemoveVehicleAssetRequestModel;
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel;
import com.dorrimex.elvadex.models.ShareLiveLocationModel;
import com.dorrimex.elvadex.models.TrackerExpiryCountModel;
import com.dorrimex.elvadex.models.TransferVehicleAssetRequestModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.models.VehicleInfoModel;
import com.dorrimex.elvadex.models.VehicleListAccessResponseModel;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;
import com.dorrimex.elvadex.models.VehicleLocationModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.models.ViewMelveZaListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit endpoint definitions for vehicle lookup, location, sharing, removal and transfer.
 * Return types differ on purpose: methods returning Single are consumed as reactive single-shot
 * streams, while Call methods must be enqueued or executed by the caller.
 */
public interface VehicleApi {

    /**
     * The model comes inside ApiResponse, while siblings such as getAllVehicles return the bare
     * payload; the declared type must match the reply's real shape or parsing fails.
     */
    @POST("/vehicleRemove/getVehicleInfo")
    Single<ApiResponse<VehicleInfoModel>> getVehicleInfo(@Body HashMap<String, Object> map);

    /**
     * Bare list with no envelope; through the RxJava adapter a non-2xx reply reaches the
     * subscriber as an HttpException error, not as a value.
     */
    @POST("/user/getAllVehicles")
    Single<ArrayList<VehicleModel>> getAllVehicles(@Body HashMap<String, Object> map);

    /**
     * Nothing is sent until the caller runs execute or enqueue, and a Call can run only once, so a
     * retry needs clone.
     */
    @POST("/user/isVehiclePresent")
    Call<Boolean> isVehiclePresent(@Body HashMap<String, Object> map);

    /**
     * PaginationResponseModel sits directly under Single with no ApiResponse layer, one level
     * shallower than getAllVehicleLocationHistory.
     */
    @POST("/deviceDetails/getAllManageDevices")
    Single<PaginationResponseModel<ArrayList<VehicleDetailsModel>>> getVehicleListWithDetails(@Body HashMap<String, Object> map);

    /**
     * GET with no parameters, so the dropdown depends on nothing the caller passes.
     */
    @GET("/deviceCategory/categoryDropDown")
    Single<ArrayList<EntityIdAndValueModel>> getVehicleCategoryDropDown();

    @POST("/deviceDetails/getColorCodeAndIconIdForVehicle")
    Call<ApiResponse<EntityIdAndValueModel>> getColorCodeAndIconIdForVehicle(@Body HashMap<String, Object> map);

    @POST("/deviceDetails/update")
    Single<ApiResponse<Boolean>> updateVehicleInfo(@Body HashMap<String, Object> map);

    @POST("/vehicleRemove/getVehicleOrAssetDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getVehicleAssetDropDown(@Body HashMap<String, Object> map);

    @POST("/vehicleRemove/removeFromUser")
    Single<ApiResponse<Boolean>> removeVehicleAsset(@Body RemoveVehicleAssetRequestModel requestModel);

    @POST("/vehicleRemove/getVehicleExistSections")
    Single<ApiResponse<ArrayList<String>>> getActiveVehicleSections(@Body HashMap<String, Object> map);

    @POST("/vehicleRemove/getRemoveListForUser")
    Single<ApiResponse<ArrayList<RemovedVehicleAssetListModel>>> getRemovedVehicleAssetList(@Body HashMap<String, Object> map);

    @POST("/location/getLocation")
    Single<VehicleLocationModel> getVehicleCurrentLocation(@Body HashMap<String, Object> map);

    @POST("/location/getVehicleLocationStatusDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getVehicleLocationStatusDropDown();

    @POST
    Single<PlaybackModel> getSingleDatePlayback(@Url String url, @Body HashMap<String, Object> map);

    @POST("/location/getKmTraveledByDateRange")
    Single<ApiResponse<String>> getDistanceTravelledByDateRange(@Body HashMap<String, Object> map );

    /**
     * The server matches the path text literally, so it stays as written regardless of the Java
     * method name.
     */
    @POST("/send/command/remoteFuleCutOrRelease")
    Single<ApiResponse<Boolean>> remoteFuelCutOrRelease(@Body HashMap<String,Object> map);

    /**
     * Two wrappers: callers unwrap ApiResponse, then PaginationResponseModel, before reaching the
     * list.
     */
    @POST("/location/getAllVehicleLocationHistory")
    Single<ApiResponse<PaginationResponseModel<ArrayList<VehicleLocationHistoryModel>>>> getAllVehicleLocationHistory(@Body HashMap<String, Object> map);

    /**
     * Another bodiless POST, returned as a Call rather than a Single.
     */
    @POST("/location/getVehicleLocationTimePeriodDropdown")
    Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> getShareLocationTimePeriodDropDown();

    @POST("/location/createLiveLocationShareLink")
    Call<ApiResponse<ShareLiveLocationModel>> createLiveLocationshareLink(@Body HashMap<String, Object> map);

    @POST("/location/stopVehicleLocationSharing")
    Single<ApiResponse<Boolean>> stopVehicleLocationSharing(@Body HashMap<String, Object> map);

    @POST("/vehicleTransfer/getUserTicketListByUserId")
    Single<ApiResponse<ArrayList<ViewMelveZaListModel>>> getViewMelveZaList(@Body HashMap<String, Object> map);

    @POST("/vehicleTransfer/getTicketDetailsById")
    Single<ApiResponse<ViewMelveZaListModel>> getMelveZaDetailsById(@Body HashMap<String, Object> map);

    @POST("/vehicleTransfer/transferFromUser")
    Single<ApiResponse<Boolean>> transferVehicleAsset(@Body TransferVehicleAssetRequestModel requestModel);

    /**
     * Posts to the same path as getActiveVehicleSections, so for the same map both return the same
     * sections.
     */
    @POST("/vehicleRemove/getVehicleExistSections")
    Single<ApiResponse<ArrayList<String>>> getTransferActiveVehicleSections(@Body HashMap<String, Object> map);

    @POST("/user/checkUserAccessForVehicle")
    Single<ApiResponse<Boolean>> checkUserAccessForElvadexVehicle(@Body HashMap<String, Object> map);

    @POST("/deviceDetails/getDeviceVehicleDetails")
    Call<ApiResponse<DeviceDetailsModel>> getDeviceVehicleDetails(@Body HashMap<String, Object> map);

    @POST("/deviceDetails/getExpiredDeviceCountByUser")
    Call<ApiResponse<TrackerExpiryCountModel>> getExpiredDeviceCount(@Body HashMap<String, Object> map);

    @POST("/selbeVia/getFuelVehicleDropDown")
    Call<ApiResponse<ArrayList<VehicleModel>>> getAllVehiclesForSelbeViaReport(@Body HashMap<String, Object> map);

    @POST("/tempSensor/getTempVehicleDropDown")
    Call<ApiResponse<ArrayList<VehicleModel>>> getAllVehiclesForTempSensorReport(@Body HashMap<String, Object> map);
    /**
     * Same path as getAllVehiclesForTempSensorReport, so both yield the same list for the same
     * map.
     */
    @POST("/tempSensor/getTempVehicleDropDown")
    Call<ApiResponse<ArrayList<VehicleModel>>> getVehiclesForShareLiveTracking(@Body HashMap<String, Object> map);
    @POST("/user/checkVehiclesAccess")
    Call<ApiResponse<VehicleListAccessResponseModel>> checkElvadexVehicleListAccess(@Body HashMap<String, Object> map);
}
