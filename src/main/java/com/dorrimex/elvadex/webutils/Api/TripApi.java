/*
 * Declares the endpoints for trips, trip routes and automated-trip reports, including PDF report
 * requests. Most replies are an ApiResponse around the payload. getVehicleTripPlayback,
 * getAllRoundTripRoutes, getAllRoutes and getAllRouteDropDown instead parse the body straight into
 * the model or list with no wrapper. Two methods take their address from the caller through @Url
 * instead of a fixed path.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;
import com.dorrimex.elvadex.models.AutomatedTripSettingModel;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.PlaybackModel;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.TalnoNexDetailsModel;
import com.dorrimex.elvadex.models.RouteModel;
import com.dorrimex.elvadex.models.TripDaysListModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;
import com.dorrimex.elvadex.models.ViewTripModel;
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
 * Retrofit interface for trips, routes and automated trips. The Call and Single return types are mixed,
 * so check each method's return type before calling it.
 */
public interface TripApi {

    @POST("/utility/tripDetails/isTripPresentByRouteId")
    Call<ApiResponse<Boolean>> isTripPresentByRouteId(@Body HashMap<String, Object> requestObj);

    /**
     * Returns the whole list in one reply; getTripReport posts to a separate Page path and wraps
     * its list in PaginationResponseModel.
     */
    @POST("/utility/tripDetails/getTripReport")
    Single<ApiResponse<ArrayList<ViewTripModel>>> getAllTrips(@Body HashMap<String, Object> requestObj);

    @POST("/utility/tripDetails/getVehicleTripReport")
    Call<ApiResponse<VehicleTripDetailsModel>> getVehicleTripDetails(@Body HashMap<String, Object> requestObj);

    /**
     * No ApiResponse wrapper: the body is read directly as a PlaybackModel.
     */
    @POST("/location/getPlaybackDateTime")
    Single<PlaybackModel> getVehicleTripPlayback(@Body HashMap<String, Object> requestObj);

    @POST
    Single<ApiResponse<ArrayList<FenceModel>>> getVehicleTripGeoFence(@Url() String url, @Body HashMap<String, Object> requestObj);

    /**
     * Uses the same caller-supplied address as above, yet the reply is a bare list with no
     * ApiResponse around it.
     */
    @POST
    Single<ArrayList<RouteDropDownModel>> getAllRoundTripRoutes(@Url() String url, @Body HashMap<String, Object> requestObj);

    @POST("/tripRoute/getByRouteId")
    Call<ApiResponse<RouteModel>> getRouteDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * Sends the same RouteModel that getRouteDetailsById returns, so a fetched route can be edited
     * and posted back.
     */
    @POST("/tripRoute")
    Call<ApiResponse<Boolean>> insertUpdateRoute(@Body RouteModel requestObj);


    /**
     * Saving returns a Single while getTripDetailsById below returns a Call, though both carry
     * AddTripModel, so one trip form handles both styles.
     */
    @POST("/utility/tripDetails/insertOrUpdate")
    Single<ApiResponse<Boolean>> insertUpdateTrip(@Body AddTripModel requestObj);

    @POST("/utility/tripDetails/getById")
    Call<ApiResponse<AddTripModel>> getTripDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * Both route lists come back bare: this one as RouteModel objects, getAllRouteDropDown as
     * RouteDropDownModel objects.
     */
    @POST("/tripRoute/getAllRoutes")
    Single<ArrayList<RouteModel>> getAllRoutes(@Body HashMap<String, Object> requestObj);

    @POST("/utility/tripDetails/getTalnoNexDetails")
    Single<ApiResponse<ArrayList<TalnoNexDetailsModel>>> getTalnoNexDetails(@Body HashMap<String, Object> requestObj);

    @POST("/tripRoute/getTripRoutesForNewTrip")
    Single<ArrayList<RouteDropDownModel>> getAllRouteDropDown(@Body HashMap<String, Object> requestObj);

    /**
     * Like every PDF request here, the reply is a String inside ApiResponse rather than raw bytes.
     */
    @POST("/utility/tripDetails/getVehicleTripPdfReport")
    Call<ApiResponse<String>> downloadTripReport(@Body HashMap<String, Object> requestObj);

    @POST("/utility/tripDetails/getAutomatedTripReport")
    Single<ApiResponse<ArrayList<ViewTripModel>>> getAutomatedTripReport(@Body HashMap<String, Object> requestObj);

    @POST("/utility/tripDetails/getAutomatedTripPdfReport")
    Call<ApiResponse<String>> downloadAutomatedTripReport(@Body HashMap<String, Object> requestObj);

    /**
     * Served under /utility/automatedtrip, as is downloadAdvancedAutomatedTripReportPdf, while
     * downloadAutomatedTripReport uses /utility/tripDetails.
     */
    @POST("/utility/automatedtrip/getAutomatedTripDetailPdfReport")
    Call<ApiResponse<String>> downloadSingleAutomatedTripReport(@Body HashMap<String, Object> requestObj);

    @POST("/utility/tripDetails/getTripReportPage")
    Single<ApiResponse<PaginationResponseModel<ArrayList<ViewTripModel>>>> getTripReport(@Body HashMap<String, Object> requestObj);

    /**
     * GET with no inputs; each subscription fetches the list anew.
     */
    @GET("/utility/tripDetails/getTripDaysList")
    Single<ApiResponse<ArrayList<TripDaysListModel>>> getTripDaysList();

    @POST("/utility/tripDetails/getDailyCustomTripPdfReport")
    Call<ApiResponse<String>> downloadDailyCustomTripPdfReport(@Body HashMap<String, Object> requestObj);

    /**
     * Posted to /deviceDetails, as are the setting list and the all-vehicles check, rather than
     * under /utility.
     */
    @POST("/deviceDetails/setAutomatedTripStatus")
    Call<ApiResponse<Boolean>> setAutomatedTripStatus(@Body HashMap<String, Object> requestObj);

    @POST("/deviceDetails/getAutomatedTripSettingList")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripSettingModel>>>> getAutomatedTripSettingList(@Body HashMap<String, Object> requestObj);

    @POST("/utility/vehicle/getVehicleDropDownForTrip")
    Single<ApiResponse<ArrayList<UtilityVehicleDropDownModel>>> getUtilityVehicleDropdownForTrip(@Body HashMap<String, Object> requestObj);

    @POST("/deviceDetails/isAutomatedTripActive")
    Call<ApiResponse<Boolean>> isAutomatedTripActiveForAllVehicles(@Body HashMap<String, Object> requestObj);

    /**
     * Returns one AdvancedAutomatedTripReportModel; the best-match list below is a paged list of
     * the same type.
     */
    @POST("/utility/automatedtrip/getTripDetails")
    Call<ApiResponse<AdvancedAutomatedTripReportModel>> getAdvancedAutomatedTripDetails(@Body HashMap<String, Object> requestObj);

    @POST("/utility/automatedtrip/getAutomatedTripPdfReport")
    Call<ApiResponse<String>> downloadAdvancedAutomatedTripReportPdf(@Body HashMap<String, Object> requestObj);

    @POST("/utility/automatedtrip/getBestMatchTripList")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AdvancedAutomatedTripReportModel>>>> getAdvancedAutomatedTripBestMatchList(@Body HashMap<String, Object> requestObj);

    @POST("/utility/automatedtrip/getSuggestionList")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripSuggestionModel>>>> getAdvancedAutomatedTripSuggestionList(@Body HashMap<String, Object> requestObj);

    /**
     * Paged, yet it returns a Call rather than Single, unlike the other automated-trip list calls.
     */
    @POST("/utility/automatedtrip/getInOutRecordsByTripId")
    Call<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>>> getAdvancedAutomatedTripFenceInOutList(@Body HashMap<String, Object> requestObj);

    /**
     * Answers with a Boolean only, so a shown best-match list must be fetched again through
     * getAdvancedAutomatedTripBestMatchList to reflect the change.
     */
    @POST("/utility/automatedtrip/markAsBestMatch")
    Call<ApiResponse<Boolean>> markAsBestMatch(@Body HashMap<String, Object> requestObj);
}
