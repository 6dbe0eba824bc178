/*
 * Declares the utility dashboard calls, all POST with a map body and the ApiResponse envelope. The
 * count calls return single models and the two expired document calls return whole lists. The
 * reminders come one page at a time inside PaginationResponseModel, so their caller must ask again
 * for later pages.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.DashboardDocumentCountModel;
import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;
import com.dorrimex.elvadex.models.DashboardExpiredReminderModel;
import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UtilityDashboardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Utility dashboard: its counts and the expired vehicle documents, driver documents and
 * reminders behind them.
 */
public interface DashboardApi {

    /**
     * Named getUtilityDashboardCount, but posts to getDashboardCount under the utility path.
     */
    @POST("/utility/dashboard/getDashboardCount")
    Call<ApiResponse<UtilityDashboardModel>> getUtilityDashboardCount(@Body HashMap<String, Object> requestObj);

    @POST("/utility/dashboard/getDocumentCount")
    Call<ApiResponse<DashboardDocumentCountModel>> getDocumentCount(@Body HashMap<String, Object> requestObj);

    /**
     * Vehicle and driver expired documents come from separate calls, each with its own model.
     */
    @POST("/utility/dashboard/getVehicleExpiredDocumentsDetails")
    Call<ApiResponse<ArrayList<DashboardVehicleExpiredDocumentModel>>> getVehicleExpiredDocumentsDetails(@Body HashMap<String, Object> requestObj);

    @POST("/utility/dashboard/getDriverExpiredDocumentsDetails")
    Call<ApiResponse<ArrayList<DashboardDriverExpiredDocumentModel>>> getDriverExpiredDocumentsDetails(@Body HashMap<String, Object> requestObj);

    /**
     * Paged, like the other lists.
     */
    @POST("/utility/dashboard/getExpiredReminderDetails")
    Call<ApiResponse<PaginationResponseModel<ArrayList<DashboardExpiredReminderModel>>>> getExpiredReminderDetails(@Body HashMap<String, Object> requestObj);
}
