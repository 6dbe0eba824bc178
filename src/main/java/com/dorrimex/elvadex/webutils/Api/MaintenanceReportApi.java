/*
 * Declares Retrofit endpoints for the maintenance expense report, its PDF downloads and the bill
 * image. Report and PDF calls post the typed MaintenanceReportRequestModel, and only the bill
 * image call posts a map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.MaintenanceReportModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MaintenanceReportApi {
    /**
     * Main-user and sub-user reports differ only in path and share the paginated reply shape.
     */
    @POST("/maintenance/ExpenseReport/getExpenseReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceReportModel>>>>
    getMaintenanceReportForMainUser(@Body MaintenanceReportRequestModel jsonReq);

    @POST("/maintenance/ExpenseReport/getExpenseSubuserReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceReportModel>>>>
    getMaintenanceReportForSubUser(@Body MaintenanceReportRequestModel jsonReq);

    /**
     * PDF results come back as a string inside ApiResponse; these use Call, unlike the report
     * lists.
     */
    @POST("/maintenance/ExpenseReport/getExpensePdfReport")
    Call<ApiResponse<String>>
    downloadReportPdfForMainUser(@Body MaintenanceReportRequestModel request);

    @POST("/maintenance/ExpenseReport/getExpenseSubuserPdfReport")
    Call<ApiResponse<String>>
    downloadReportPdfForSubUser(@Body MaintenanceReportRequestModel request);

    @POST("/maintenance/ExpenseReport/getBillImage")
    Call<ApiResponse<String>>
    downloadBillImage(@Body HashMap<String, Object> jsonReq);
}
