package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.JobCardDashboardModel;
import com.dorrimex.elvadex.models.JobCardListModel;
import com.dorrimex.elvadex.models.JobCardReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import h.a.u;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Job card endpoints. All return the type u. saveJobCard posts the typed model, and the rest post
 * free-form maps.
 */
public interface JobcardApi {

    @POST("/jobcard/getByUserId")
    u<ApiResponse<PaginationResponseModel<ArrayList<JobCardListModel>>>>
    getJobCardList(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/getJobCardReport")
    u<ApiResponse<PaginationResponseModel<ArrayList<JobCardReportModel>>>>
    getJobCardReport(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/getByJobId")
    u<ApiResponse<AddJobCardModel>>
    getJobCardDetailsById(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/viewByJobId")
    u<ApiResponse<AddJobCardModel>>
    viewJobCardDetailsById(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/getJobCardCounts")
    u<ApiResponse<JobCardDashboardModel>>
    getJobCardDashboardCount(@Body HashMap<String, Object> jsonReq);

    /**
     * The report is returned as a String inside ApiResponse.
     */
    @POST("/jobcard/downloadJobReport")
    u<ApiResponse<String>>
    downloadJobCardReport(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/save")
    u<ApiResponse<Boolean>>
    saveJobCard(@Body AddJobCardModel addJobCardModel);

    /**
     * This path sits under /utility/driver, not /jobcard, though it is declared here.
     */
    @POST("/utility/driver/getRiderDriverDropDown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>>
    getRiderDriverDropDown(@Body HashMap<String, Object> jsonReq);
}
