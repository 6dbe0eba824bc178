/*
 * Report data travels through these declarations in three shapes. Date-range views post a map or
 * request model and receive lists, paginated views receive a PaginationResponseModel inside the
 * ApiResponse envelope, and download calls receive one string inside the envelope. The configured
 * converter serializes the request maps, so their keys are whatever the caller puts in. Several of
 * today's reports return a bare list through a Call, while their date-range counterparts return an
 * enveloped Single, so the two need different result handling.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AccOnOffReportModel;
import com.dorrimex.elvadex.models.AdvanceGeoFenceReportModel;
import com.dorrimex.elvadex.models.AlarmDetailsModel;
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;
import com.dorrimex.elvadex.models.DashboardNormalReport;
import com.dorrimex.elvadex.models.DistanceReportModel;
import com.dorrimex.elvadex.models.DistanceReportRequestModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GeoFenceReportModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.models.MileageReportModel;
import com.dorrimex.elvadex.models.MovingOverviewReportModel;
import com.dorrimex.elvadex.models.OverSpeedReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.StayReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations for trip, stay, alarm, speed, ACC and geofence reports. Methods
 * returning Single run when subscribed; methods returning Call run through execute or enqueue.
 */
public interface ReportsApi {

    /* For Distance report*/
    @POST("/travelledDistance")
    Single<ApiResponse<ArrayList<DistanceReportModel>>> getDistanceReport(
            @Body DistanceReportRequestModel distanceReportRequestModel);

    /**
     * Posts the same request model as getDistanceReport but through a Call rather than a Single,
     * so it runs only when execute or enqueue is invoked; it answers with one string in the
     * envelope.
     */
    @POST("/travelledDistance/report")
    Call<ApiResponse<String>> downloadDistanceReport(
            @Body DistanceReportRequestModel distanceReportRequestModel);

    /* For all Normal report dashboard */
    @GET("/stats/getReportDashboard")
    Single<ApiResponse<DashboardNormalReport>> getAlertDashboardNormalReport();

    /* For Stay report Date Range***/
    /*Today's Stay report*/
    @POST("/stats/getTodaysStayDetails")
    Call<ArrayList<StayReportModel>> getTodaysStayReport(
            @Body HashMap<String, Object> stayReportJsonObject);

    /**
     * Unlike getTodaysStayReport, the date-range stay call wraps its list in ApiResponse and is a
     * Single, so callers unwrap the envelope after subscribing.
     */
    @POST("/stats/getStaysForDateRange")
    Single<ApiResponse<ArrayList<StayReportModel>>> getCustomDateStayReport(
            @Body HashMap<String, Object> stayReportJsonObject);

    /**
     * Uses the same map body type as the other stay calls, but the list arrives inside a
     * PaginationResponseModel nested in the envelope.
     */
    @POST("/stats/getStayReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<StayReportModel>>>> getPaginationStayReport(
            @Body HashMap<String, Object> stayReportJsonObject);

    /* For Mileage report date range */
    /* Today's mileage report*/
    @POST("/stats/getGpsDataForMileageToday")
    Call<ArrayList<MileageReportModel>> getTodaysMileageReport(
            @Body HashMap<String, Object> distanceReportJsonObject);

    /**
     * Date-range mileage returns an enveloped Single, while today's mileage above returns a bare
     * list through a Call.
     */
    @POST("/stats/getGpsDataForMileageDateRange")
    Single<ApiResponse<ArrayList<MileageReportModel>>> getCustomDateMileageReport(
            @Body HashMap<String, Object> mileageReportJsonObject);

    /* For moving Overview report date range */
    /* Today's moving Overview report*/
    @POST("/stats")
    Call<ArrayList<MovingOverviewReportModel>> getTodaysMovingOverviewReport(
            @Body HashMap<String, Object> mileageReportJsonObject);

    /**
     * Sits under /stats/byRange, next to the plain /stats path used by today's moving overview, so
     * only the suffix separates the two requests.
     */
    @POST("/stats/byRange")
    Single<ApiResponse<ArrayList<MovingOverviewReportModel>>> getCustomDateMovingOverviewReport(
            @Body HashMap<String, Object> movingOverviewReportJsonObject);

    /*For download normal report as pdf*/
    @POST("/stats/pdfReport")
    Call<ApiResponse<String>> downloadReportAsPdf(@Body DownloadReportModel reportJsonObject);

    /* For Alarm report */
    @POST("/stats/getAlarmStatistics")
    Single<ApiResponse<ArrayList<AlarmOverviewAndStatisticsModel>>> getAlarmStatisticsReport(
            @Body HashMap<String, Object> alarmStatisticReportJsonObject);

    /**
     * Alarm overview and alarm statistics share AlarmOverviewAndStatisticsModel as their element
     * type and differ only in path, so a change to that model affects both.
     */
    @POST("/stats/getAlarmOverview")
    Single<ApiResponse<ArrayList<AlarmOverviewAndStatisticsModel>>> getAlarmOverviewReport(
            @Body HashMap<String, Object> alarmOverviewJsonObj);

    /**
     * Alarm details, unlike the overview and statistics, are paginated.
     */
    @POST("/stats/getAlarmDetails")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AlarmDetailsModel>>>> getAlarmDetailsReport(
            @Body HashMap<String, Object> alarmDetailsReportJsonObj);

    /* For overspeed Report for single vehicle */
    @POST("/stats/getSpeedsForDateRange")
    Single<ApiResponse<PaginationResponseModel<ArrayList<OverSpeedReportModel>>>> getOverSpeedReportForSingleVehicle(
            @Body HashMap<String, Object> singleVehicleOverSpeedJsonObj);

    /* For overspeed Report for All vehicles */
    @POST("/stats/getAllvehiclesOverSpeedDetails")
    Single<ApiResponse<ArrayList<OverSpeedReportModel>>> getOverSpeedReportForAllVehicles(
            @Body HashMap<String, Object> allVehiclesOverSpeedJsonObj);

    /*For download acc report */
    @POST("/accdetails/getAccDownloadReport")
    Call<ApiResponse<String>> downloadAccReport(@Body HashMap<String, Object> commonJsonObject);

    /**
     * The ACC view is a paginated Single, while downloadAccReport above is a Call; both send a map
     * body.
     */
    @POST("/accdetails/getAccReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AccOnOffReportModel>>>> getAccOnOffReport(
            @Body HashMap<String, Object> accReportJsonObject);

    /*For geofence report*/
    @POST("/vehicleInOutRecords/getRecords")
    Single<ApiResponse<PaginationResponseModel<ArrayList<GeoFenceReportModel>>>> getGeoFenceInOutReport(
            @Body GeoFenceReportRequestModel geoFenceReportRequestObj);

    /*For advance geofence report*/
    @POST("/vehicleInOutRecords/getAdvanceGeoFenceRecords")
    Single<ApiResponse<ArrayList<AdvanceGeoFenceReportModel>>> getAdvanceGeoFenceInOutReport(
            @Body GeoFenceReportRequestModel geoFenceReportRequestObj);

}
