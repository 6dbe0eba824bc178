/*
 * Declares two parameterless Retrofit GET endpoints that fetch dropdown options.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TimeZoneModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DropDownApi {
    @GET("/timeZone/getDropDownForUser")
    Call<ApiResponse<ArrayList<TimeZoneModel>>> getTimeZoneList();

    /**
     * Unlike the time zone call, the state list is parsed as a bare array with no ApiResponse
     * wrapper.
     */
    @GET("/stateCode/dropDown")
    Call<ArrayList<EntityIdAndValueModel>> getStateList();

}
