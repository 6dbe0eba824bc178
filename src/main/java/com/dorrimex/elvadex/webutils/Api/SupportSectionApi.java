/*
 * Declares the customer-support case endpoints: three fixed dropdown lookups, case creation or
 * update and reopening as multipart uploads with images, paged case and history lists, case
 * details, rating, feedback and user details. The two multipart methods send each field as its own
 * form part. Every other call posts a map or model as the body.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.CaseDetailsModel;
import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;
import com.dorrimex.elvadex.models.CaseListModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserDetails;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit interface for support cases. Every call returns the type Single.
 */
public interface SupportSectionApi {
    /**
     * GET with no inputs; all three dropdowns share the EntityIdAndValueModel id–value shape.
     */
    @GET("/customerSupport/serverityDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getSeverityDropDown();

    @GET("/customerSupport/regardingTypeDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getRegardingTypeDropDown();

    @GET("/customerSupport/statusDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getStatusDropDown();

    @Multipart
    @POST("/customerSupport/createOrUpdateCase")
    Single<ApiResponse<Boolean>> createOrUpdateCase(@Part("caseId") RequestBody caseId, @Part("userId") RequestBody userId,
                                               @Part("userType") RequestBody userType,
                                               @Part("typeId") RequestBody accountHolderId, @Part("severityId") RequestBody supervisorId,
                                               @Part("subject") RequestBody vechileNumberId,
                                               @Part("description") RequestBody purpose, @Part("contact") RequestBody contact,
                                               @Part("addedThrough") RequestBody addedVia, @PartMap() Map<String, RequestBody> partMap,
                                               @Part List<MultipartBody.Part> imageFiles);

    /**
     * Returns a CreateUpdateCaseModel, not the CaseDetailsModel that getCaseDetailsById returns
     * for the same case.
     */
    @POST("/customerSupport/editCase")
    Single<ApiResponse<CreateUpdateCaseModel>> editCaseById(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseHistoryList")
    Single<ApiResponse<PaginationResponseModel<ArrayList<CaseListModel>>>> getCaseHistoryList(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseList")
    Single<ApiResponse<PaginationResponseModel<ArrayList<CaseListModel>>>> getCaseList(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseDetails")
    Single<ApiResponse<CaseDetailsModel>> getCaseDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * Parts are written in parameter order, so here the images come before contact and
     * addedThrough; the part-naming rules of createOrUpdateCase apply.
     */
    @Multipart
    @POST("/customerSupport/reopenCase")
    Single<ApiResponse<Boolean>> reopenCase(@Part("caseId") RequestBody caseId,
                                       @Part("description") RequestBody description, @Part List<MultipartBody.Part> imageFiles,
                                       @Part("contact") RequestBody contact, @Part("addedThrough") RequestBody addedVia);

    @POST("/customerSupport/submitRating")
    Single<ApiResponse<Boolean>> submitCaseRating(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/sendFeedback")
    Single<ApiResponse<Boolean>> sendFeedback(@Body CaseFeedbackRequestModel feedbackRequestModel);

    @POST("/customerSupport/getUserDetails")
    Single<ApiResponse<UserDetails>> getUserDetails(@Body HashMap<String, Object> requestObj);
}
