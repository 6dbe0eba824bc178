/*
 * Declares the account endpoints for Retrofit; the Single methods run when subscribed, while the
 * Call method runs when the caller executes or enqueues it. Password recovery goes in order:
 * getOtpForForgotPassword, then verifyOtpForForgotPassword, whose reply header feeds
 * updateForgotPassword, with resendForgotPasswordOtp in between as needed. The fuel-cut pair
 * sendOtp and resendOtp sends no body, so the server can tell the user only from the request
 * itself. Every path starts with a slash, so Retrofit resolves it against the host root of the
 * base URL.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.models.RefreshTokenModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Account calls: sign-in, the signed-in user's details and time zone, password recovery by OTP and
 * the OTP of the fuel-cut command.
 */
public interface AccountApi {

    /**
     * Password sign-in at the token endpoint, with form fields like the refresh in
     * RefreshTokenApi. Wrong credentials answer 401 with an "error_description".
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Single<RefreshTokenModel> login(@Field("grant_type") String grantType,
                                    @Field("username") String username,
                                    @Field("password") String password);

    /**
     * The user the sent token belongs to, as a bare model.
     */
    @GET("/user/getLoggedInUserDetails")
    Single<UserModel> getLoggedInUserDetails();

    /**
     * The "timeZone" key holds the chosen zone's key.
     */
    @POST("/user/updateTimeZone")
    Single<ApiResponse<Boolean>> updateTimeZone(@Body HashMap<String, Object> requestObj);

    /**
     * The single "entity" key holds the email or the mobile number; the reply tells whether an
     * OTP or a recovery link went out and who the user is.
     */
    @POST("/userRegister/getOtpForForgotPassword")
    Single<ApiResponse<ChangeEntitiesModel>> getOtpForForgotPassword(@Body HashMap<String, Object> requestObj);

    /**
     * A true result comes with the token for updateForgotPassword in the Authorization header.
     */
    @POST("/userRegister/verifyOtpForForgotPassword")
    Call<ApiResponse<Boolean>> verifyOtpForForgotPassword(@Body ChangeEntitiesModel changeEntitiesModel);

    /**
     * Sends the recovery OTP again, between getOtpForForgotPassword and a successful
     * verifyOtpForForgotPassword.
     */
    @POST("/userRegister/resendForgotPasswordOtp")
    Single<ApiResponse<Boolean>> resendForgotPasswordOtp(@Body HashMap<String, Object> requestObj);

    /**
     * Authorized by the token that the OTP check handed out, not by the session.
     */
    @POST("/userRegister/updateForgotPassword")
    Single<ApiResponse<Boolean>> updateForgotPassword(@Header("Authorization") String authToken,
                                                      @Body ChangeEntitiesModel changeEntitiesModel);

    /**
     * Sends the OTP that confirms a fuel cut or release to the signed-in user's mobile.
     */
    @POST("/send/command/sendOtp")
    Single<ApiResponse<Boolean>> sendOtp();

    /**
     * Repeats sendOtp for the fuel-cut confirmation, again with no body.
     */
    @POST("/send/command/resendOtp")
    Single<ApiResponse<Boolean>> resendOtp();
}
