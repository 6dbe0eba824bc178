/*
 * Declares the HTTP endpoints behind the account settings screens: notification switches, email
 * and mobile changes, password change, FAQ, email-notification topics and the shipping address.
 * Each method binds one fixed path. The request is either a string-keyed map or a model object
 * sent as the body, and every reply is parsed as an ApiResponse around the typed payload. The
 * paths begin with a slash, so Retrofit resolves them from the host root and drops any path the
 * base URL carries.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.models.EmailDetailsModel;
import com.dorrimex.elvadex.models.FaqCategoryModel;
import com.dorrimex.elvadex.models.FaqResponseModelTest;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;
import com.dorrimex.elvadex.models.NotifyStatusResponseModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UpdateNotifyStatusModel;
import com.dorrimex.elvadex.models.UserAddressModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit interface for the settings screens. Most calls return a Retrofit Call, which does
 * nothing until it is executed or enqueued; the FAQ and email-topic calls instead return the type
 * Single and keep its own subscription rules.
 */
public interface SettingsApi {

    /* Change Notification Section */
    @POST("/user/notifyStatus")
    Call<ApiResponse<ArrayList<NotifyStatusResponseModel>>> getAllNotificationStatus(@Body HashMap<String, Object> requestObj);

    /**
     * Unlike the status fetch above, this sends a typed UpdateNotifyStatusModel, so the model
     * fixes the body's fields rather than whatever keys a caller puts in a map.
     */
    @POST("/user/addOrUpdateNotifyStatus")
    Call<ApiResponse<Boolean>> updateNotificationSettings(@Body UpdateNotifyStatusModel notifyStatusModel);

    /* Email Section */
    @POST("/user/getUpdateEmailDetail")
    Call<ApiResponse<EmailDetailsModel>> getEmailIdDetails(@Body HashMap<String, Object> requestObj);

    /**
     * Map bodies get no compile-time check: a misspelled key is sent as written, and the intended
     * field is simply absent from the request.
     */
    @POST("/user/updateEmail")
    Call<ApiResponse<Boolean>> updateEmail(@Body HashMap<String, Object> requestObj);

    /**
     * A Retrofit Call can be executed only once, so each resend needs a new call from this method
     * or a clone() of the old one.
     */
    @POST("/user/sendOrResendEmailHash")
    Call<ApiResponse<Boolean>> sendResendEmailVerificationLink(@Body HashMap<String, Object> requestObj);

    /* Mobile Section */
    @POST("/user/getUserMobileDetailById")
    Call<ApiResponse<UserModel>> getMobileDetails(@Body HashMap<String, Object> requestObj);

    @POST("/user/sendResendResetMobilePin")
    Call<ApiResponse<Boolean>> sendResendOtp(@Body HashMap<String, Object> requestObj);

    /**
     * Answers with only a Boolean, so a caller that wants the stored number must read it again
     * through getMobileDetails.
     */
    @POST("/user/verifyOtpAndUpdateMobileNumber")
    Call<ApiResponse<Boolean>> verifyOtpForChangeMobileNumber(@Body HashMap<String, Object> requestObj);

    /* Reset Password Section */
    @POST("/userRegister/changePassword")
    Call<ApiResponse<Boolean>> changePassword(@Body ChangeEntitiesModel changeEntitiesModel);

    /* FAQ Screen */
    @POST("/faqdetails/getFAQForWeb")
    Single<ApiResponse<PaginationResponseModel<ArrayList<FaqResponseModelTest>>>> getFaqList(@Body HashMap<String, Object> requestObj);

    /**
     * No body or query, so every request is identical; each subscription to the returned Single
     * sends its own request rather than sharing a cached result.
     */
    @GET("/faqcategory/getDropDown")
    Single<ApiResponse<ArrayList<FaqCategoryModel>>> getFaqCategoryList();

    /* Manage Email Notification Section */
    @GET("/emailTopic/getPreDefinedTopics")
    Single<ApiResponse<ArrayList<ManageEmailNotificationTopicListModel>>> getManageEmailNotificationTopicListModel();

    /**
     * The page wrapper sits inside ApiResponse, so callers unwrap twice: first the ApiResponse,
     * then PaginationResponseModel for the list.
     */
    @POST("/emailTopic/getAllByUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<ManageEmailNotificationModel>>>> getManageEmailNotificationList(@Body HashMap<String, Object> requestObj);

    /**
     * Replies with a Boolean only; to show the saved topic, fetch it again with
     * getEmailNotificationTopicById.
     */
    @POST("/emailTopic/saveTopic")
    Single<ApiResponse<Boolean>> addUpdateEmailManagementTopic(@Body HashMap<String, Object> requestObj);

    @POST("/emailTopic/getById")
    Single<ApiResponse<ManageEmailNotificationModel>> getEmailNotificationTopicById(@Body HashMap<String, Object> requestObj);

    @POST("/emailTopic/deleteById")
    Single<ApiResponse<Boolean>> removeEmailNotificationTopicById(@Body HashMap<String, Object> requestObj);

    @POST("/emailTopic/resendUserEmailHash")
    Single<ApiResponse<Boolean>> resendEmailVerificationList(@Body HashMap<String, Object> requestObj);

    /* Manage Shipping Address */
    @POST("/user/getUserAddress")
    Call<ApiResponse<UserAddressModel>> getUserAddress(@Body HashMap<String, Object> requestObj);

    /**
     * Posts the same UserAddressModel type that getUserAddress returns, so a fetched address can
     * be edited and sent back without conversion.
     */
    @POST("/user/updateAddress")
    Call<ApiResponse<Boolean>> saveUserAddress(@Body UserAddressModel shippingAddressModel);
}
