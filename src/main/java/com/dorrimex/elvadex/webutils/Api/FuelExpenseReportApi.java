/*
 * Declares Retrofit endpoints for fuel expense and fuel average reports, their PDF downloads and
 * the bill and odometer image. Every report and PDF call posts the typed
 * MaintenanceReportRequestModel, and only the image call posts a free-form map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.FuelAverageReportModel;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FuelExpenseReportApi {
    /**
     * The paged list arrives inside ApiResponse as a PaginationResponseModel; the Single emits the
     * body once on success and signals an error on a non-2xx status.
     */
    @POST("/maintenance/fuelExpenseReport/getFuelAverageReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelAverageReportModel>>>>
    getFuelAverageReport(@Body MaintenanceReportRequestModel jsonReq);

    @POST("/maintenance/fuelExpenseReport/getBillOdometerImage")
    Call<ApiResponse<String>> getBillOdometerImage(@Body HashMap<String, Object> jsonReq);

    /**
     * PDF downloads come back as a string inside ApiResponse, and the main-user and sub-user
     * variants differ only in path.
     */
    @POST("/maintenance/fuelExpenseReport/getFuelSubUserExpensePdfReport")
    Call<ApiResponse<String>>
    downloadReportPdfForSubUser(@Body MaintenanceReportRequestModel request);

    @POST("/maintenance/fuelExpenseReport/getFuelExpensePdfReport")
    Call<ApiResponse<String>>
    downloadReportPdfForMainUser(@Body MaintenanceReportRequestModel request);

    @POST("/maintenance/fuelExpenseReport/getFuelAveragePdfReport")
    Call<ApiResponse<String>>
    downloadFuelAveragePdfReport(@Body MaintenanceReportRequestModel request);

    /**
     * Both expense report calls post the same request model and return the same paged shape.
     */
    @POST("/maintenance/fuelExpenseReport/getFuelExpenseReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelExpenseReportModel>>>>
    getFuelExpenseReportForMainUser(@Body MaintenanceReportRequestModel jsonReq);

    @POST("/maintenance/fuelExpenseReport/getFuelSubUserExpenseReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FuelExpenseReportModel>>>>
    getFuelExpenseReportForSubUser(@Body MaintenanceReportRequestModel jsonReq);
}
