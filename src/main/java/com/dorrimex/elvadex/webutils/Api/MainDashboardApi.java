/*
 * Declares a single Retrofit POST that fetches dashboard counts as a MainDashboardModel, emitted
 * once through an RxJava Single.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.MainDashboardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainDashboardApi {

    @POST("/userdashboard/getDashboardCount")
    Single<ApiResponse<MainDashboardModel>>
    getDashboardCount(@Body HashMap<String, Object> jsonReq);

}
