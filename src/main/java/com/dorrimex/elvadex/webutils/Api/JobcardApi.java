/*
 * Declares the Retrofit endpoints for job cards: paged lists and reports, lookup by id, dashboard
 * counts, report download, saving, and a rider and driver dropdown served from the utility path.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.JobCardDashboardModel;
import com.dorrimex.elvadex.models.JobCardListModel;
import com.dorrimex.elvadex.models.JobCardReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Job card endpoints. All return the type Single. saveJobCard posts the typed model, and the rest post
 * free-form maps.
 */
public interface JobcardApi {

    /**
     * List and report calls share the paginated reply shape but parse into different row models.
     */
    @POST("/jobcard/getByUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<JobCardListModel>>>>
    getJobCardList(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/getJobCardReport")
    Single<ApiResponse<PaginationResponseModel<ArrayList<JobCardReportModel>>>>
    getJobCardReport(@Body HashMap<String, Object> jsonReq);

    /**
     * Edit lookup and view hit different paths but both parse into AddJobCardModel, the same type
     * saveJobCard posts.
     */
    @POST("/jobcard/getByJobId")
    Single<ApiResponse<AddJobCardModel>>
    getJobCardDetailsById(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/viewByJobId")
    Single<ApiResponse<AddJobCardModel>>
    viewJobCardDetailsById(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/getJobCardCounts")
    Single<ApiResponse<JobCardDashboardModel>>
    getJobCardDashboardCount(@Body HashMap<String, Object> jsonReq);

    /**
     * The download result comes back as a string inside ApiResponse.
     */
    @POST("/jobcard/downloadJobReport")
    Single<ApiResponse<String>>
    downloadJobCardReport(@Body HashMap<String, Object> jsonReq);

    @POST("/jobcard/save")
    Single<ApiResponse<Boolean>>
    saveJobCard(@Body AddJobCardModel addJobCardModel);

    /**
     * Lives outside the /jobcard prefix; the reply is a list of EntityIdAndValueModel entries
     * wrapped in ApiResponse.
     */
    @POST("/utility/driver/getRiderDriverDropDown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>>
    getRiderDriverDropDown(@Body HashMap<String, Object> jsonReq);
}
