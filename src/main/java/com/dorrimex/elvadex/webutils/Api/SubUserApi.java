/*
 * Declares the endpoints for managing an account's sub-users: list, add or update, fetch by id,
 * delete, change status, reset password and query access to vehicles and trackers. SubUserModel is
 * both the body of addUpdateSubUser and the payload of getSubUserDetails, so a fetched record can
 * be edited and posted back as is.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AssetTrackerAccessListModel;
import com.dorrimex.elvadex.models.SubUserAccessRequestParam;
import com.dorrimex.elvadex.models.SubUserAccessResponse;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.SubUserResponseModel;
import com.dorrimex.elvadex.models.VehicleAccessListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for sub-user management. getAllSubUsers returns the type Single; every other call
 * returns a Retrofit Call.
 */
public interface SubUserApi {

    /**
     * Creating this Single needs an RxJava call adapter registered on the Retrofit instance;
     * without one, invoking the method fails because no adapter can produce a Single.
     */
    @POST("/user/getAllSubUsers")
    Single<ApiResponse<SubUserResponseModel>> getAllSubUsers(@Body HashMap<String, Object> requestObj);

    @POST("/user/addUpdateSubUser")
    Call<ApiResponse<Boolean>> addUpdateSubUser(@Body SubUserModel requestObj);

    @POST("/user/getSubuserDetailsById")
    Call<ApiResponse<SubUserModel>> getSubUserDetails(@Body HashMap<String, Object> requestObj);

    @POST("/user/deleteSubUser")
    Call<ApiResponse<Boolean>> deleteSubUsers(@Body HashMap<String, Object> requestObj);

    /**
     * Takes a typed SubUserAccessRequestParam instead of a map, and answers with a list of
     * SubUserAccessResponse.
     */
    @POST("/user/checkSubuserAccess")
    Call<ApiResponse<ArrayList<SubUserAccessResponse>>> getSubUserAccessStatusList(@Body SubUserAccessRequestParam requestObj);

    /**
     * This and the tracker list are served under /vehicle and /tracker rather than /user, but both
     * are still parsed as ApiResponse lists.
     */
    @POST("/vehicle/getVehicleAccessList")
    Call<ApiResponse<ArrayList<VehicleAccessListModel>>> getVehicleAccessList(@Body HashMap<String, Object> requestObj);

    @POST("/tracker/getTrackerAccessList")
    Call<ApiResponse<ArrayList<AssetTrackerAccessListModel>>> getAssetTrackerAccessList(@Body HashMap<String, Object> requestObj);

    @POST("/user/subUserChangeStatus")
    Call<ApiResponse<Boolean>> enableDisableSubUser(@Body HashMap<String, Object> requestObj);

    @POST("/user/resetSubuserPassword")
    Call<ApiResponse<Boolean>> resetSubUserPassword(@Body HashMap<String, Object> requestObj);

    @POST("/user/sendResendResetCallSms")
    Call<ApiResponse<Boolean>> resendSubUserMisCallSms(@Body HashMap<String, Object> requestObj);
}
