/*
 * Sensor report data moves through these declarations in a few shapes. The temperature and fuel
 * views post a map and receive a PaginationResponseModel inside the ApiResponse envelope, while
 * the dashboard and dropdown lookups use GET or small POSTs. Each download posts a typed model or
 * a map and receives one string in the envelope. Most fuel views pair with a download on the same
 * path prefix, the view sending a map and the download a typed model; the fuel theft pair sends a
 * map for both, and the monthly pair a typed model for both.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.DashboardSensorReport;
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.models.FuelConsolidateReportModel;
import com.dorrimex.elvadex.models.FuelConsumptionReportModel;
import com.dorrimex.elvadex.models.FuelFilledReportModel;
import com.dorrimex.elvadex.models.FuelOverviewReportModel;
import com.dorrimex.elvadex.models.SelbeViaReportModel;
import com.dorrimex.elvadex.models.FuelTheftModifyReportModel;
import com.dorrimex.elvadex.models.HighFuelAlarmReportModel;
import com.dorrimex.elvadex.models.HighTempSensorReportModel;
import com.dorrimex.elvadex.models.LowFuelAlarmReportModel;
import com.dorrimex.elvadex.models.LowTempSensorReportModel;
import com.dorrimex.elvadex.models.MonthlyMelveDexModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.SensorReportGraphModel;
import com.dorrimex.elvadex.models.TempSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations for temperature and fuel sensor reports. Methods returning Single run
 * when subscribed; methods returning Call run through execute or enqueue.
 */
public interface SensorReportsApi {

    /*For download sensor report as pdf*/
    @POST("/sensorReport")
    Call<ApiResponse<String>> downloadSensorReport(@Body DownloadSensorReportModel reportJsonObject);

    /**
     * A GET with no parameters; the whole sensor dashboard arrives as one enveloped object.
     */
    @GET("/stats/getSensorReportDashboard")
    Single<ApiResponse<DashboardSensorReport>> getDashboardSensorReport();

    /**
     * The three temperature reports share the map body type and the paginated envelope, differing
     * only in path and element model.
     */
    @POST("/tempSensor/getTemperatureSensorReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<TempSensorReportModel>>>> getTempSensorReports(
            @Body HashMap<String, Object> sensorReportJsonObject);

    @POST("/tempSensor/getHighTempSensorReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<HighTempSensorReportModel>>>> getHighTempSensorReports(
            @Body HashMap<String, Object> sensorReportJsonObject);

    @POST("/tempSensor/getLowTempSensorReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<LowTempSensorReportModel>>>> getLowTempSensorReports(
            @Body HashMap<String, Object> sensorReportJsonObject);


    /**
     * Returns a bare list of strings with no ApiResponse envelope, unlike the sensor name lookup
     * that follows.
     */
    @GET("/sensorReport/noOfPointsDropdown")
    Call<ArrayList<String>> getSensorGraphReportNoOfPoints();

    /**
     * Sensor names come wrapped in ApiResponse and run through a Call, not a Single.
     */
    @POST("/tempSensor/getSensorNameDropDown")
    Call<ApiResponse<ArrayList<SensorNamesListModel>>> getSensorNamesListByVehicleId(@Body HashMap<String, Object> sensorReportJsonObject);

    /**
     * The graph call returns one SensorReportGraphModel in the envelope through a Call.
     */
    @POST("/sensorReport/graph")
    Call<ApiResponse<SensorReportGraphModel>> showSensorGraphReport(
            @Body HashMap<String, Object> commonJsonObject);

    /**
     * Fuel readings use the selbeVia path prefix and a paginated, enveloped result, the same shape
     * as the temperature reports.
     */
    @POST("/selbeVia/getSelbeViaReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<SelbeViaReportModel>>>> getSelbeViaReports(
            @Body HashMap<String, Object> sensorReportJsonObject);

    /**
     * High and low fuel alarm reports mirror the high and low temperature pair: the same body
     * type, with a different path and element model.
     */
    @POST("/selbeVia/getHighFuelAlarmReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<HighFuelAlarmReportModel>>>> getHighFuelAlarmReports(
            @Body HashMap<String, Object> sensorReportJsonObject);

    @POST("/selbeVia/getLowFuelAlarmReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<LowFuelAlarmReportModel>>>> getLowFuelAlarmReports(
            @Body HashMap<String, Object> sensorReportJsonObject);

    /* For fuel consumption report  */
    @POST("/sensorMelveDex/consumption")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelConsumptionReportModel>>>> getFuelConsumptionReport(
            @Body HashMap<String, Object> selbeViaReportJsonObject);

    /**
     * Download calls in this group return the type Single, while downloadSensorReport and
     * downloadFuelTheftReportAsPdf return Call, so callers must use the matching async style.
     */
    @POST("/sensorMelveDex/consumptionReport")
    Single<ApiResponse<String>> downloadFuelConsumptionReport(
            @Body DownloadAdvancedMelveDexModel downloadSelbeViaReportModel);

    /* For fuel consolidate report  */
    @POST("/sensorMelveDex/consolidated")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelConsolidateReportModel>>>> getFuelConsolidateReport(
            @Body HashMap<String, Object> selbeViaReportJsonObject);

    /**
     * Sends a DownloadAdvancedMelveDexModel, not the map given to getFuelConsolidateReport, so the
     * download needs its own request object.
     */
    @POST("/sensorMelveDex/consolidatedReport")
    Single<ApiResponse<String>> downloadFuelConsolidateReport(
            @Body DownloadAdvancedMelveDexModel downloadSelbeViaReportModel);

    /* For fuel overview report  */
    @POST("/sensorMelveDex/overview")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelOverviewReportModel>>>> getFuelOverviewReport(
            @Body HashMap<String, Object> selbeViaReportJsonObject);

    /**
     * Follows the same pattern as the consolidate download: a typed model goes in, one string in
     * the envelope comes out, and the request runs on subscription.
     */
    @POST("/sensorMelveDex/overviewReport")
    Single<ApiResponse<String>> downloadFuelOverviewReport(
            @Body DownloadAdvancedMelveDexModel downloadSelbeViaReportModel);

    /* For fuel filled report  */
    @POST("/sensorMelveDex/fuelFilled")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelFilledReportModel>>>> getFuelFilledReport(
            @Body HashMap<String, Object> selbeViaReportJsonObject);

    /**
     * Fuel filled follows the same view and download pairing as overview and consolidate.
     */
    @POST("/sensorMelveDex/fuelFilledReport")
    Single<ApiResponse<String>> downloadFuelFilledReport(
            @Body DownloadAdvancedMelveDexModel downloadSelbeViaReportModel);

    /* For New Fuel Theft report  */
    @POST("/sensorMelveDex/fuelTheft")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelTheftModifyReportModel>>>> getFuelTheftReports(
            @Body HashMap<String, Object> selbeViaReportJsonObject);

    /*for fuel theft report*/
    @POST("/sensorMelveDex/fuelTheftReport")
    Call<ApiResponse<String>> downloadFuelTheftReportAsPdf(@Body HashMap<String, Object> commonJsonObject);

    /**
     * Unlike the other fuel views, this one posts a DownloadAdvancedMelveDexModel and returns an
     * unpaginated list of monthly entries.
     */
    @POST("/sensorMelveDex/monthly")
    Single<ApiResponse<ArrayList<MonthlyMelveDexModel>>> getMonthlyMelveDex(
            @Body DownloadAdvancedMelveDexModel selbeViaReportJsonObject);

    /**
     * Shares its request model type with getMonthlyMelveDex, so one object built for the view can
     * also be sent to the download.
     */
    @POST("/sensorMelveDex/monthlyReport")
    Single<ApiResponse<String>> downloadMonthlyMelveDex(
            @Body DownloadAdvancedMelveDexModel downloadSelbeViaReportModel);

}
