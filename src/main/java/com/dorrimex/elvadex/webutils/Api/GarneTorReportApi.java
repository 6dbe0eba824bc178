/*
 * Declares two Retrofit POST endpoints under /stats for the GarneTorReport list and its PDF
 * download.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GarneTorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GarneTorReportApi {
    @POST("/stats/getEcoDriveReport")
    Call<ApiResponse<PaginationResponseModel<ArrayList<GarneTorReportModel>>>>
    getGarneTorReport(@Body HashMap<String, Object> jsonReq);

    /**
     * Takes a DownloadReportModel rather than the map the list call uses, and returns the result
     * as a string.
     */
    @POST("/stats/getEcoDrivePdfReport")
    Call<ApiResponse<String>> downloadGarneTorReport(@Body DownloadReportModel request);
}
