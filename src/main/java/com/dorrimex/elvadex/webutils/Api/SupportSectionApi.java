package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.CaseDetailsModel;
import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;
import com.dorrimex.elvadex.models.CaseListModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserDetails;
import com.dorrimex.elvadex.webutils.ApiResponse;

import h.a.u;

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
 * Retrofit interface for support cases. Every call returns the type u.
 */
public interface SupportSectionApi {
    /**
     * The path spelling "serverity" must stay exactly as written, because it is part of the server
     * route.
     */
    @GET("/customerSupport/serverityDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getSeverityDropDown();

    @GET("/customerSupport/regardingTypeDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getRegardingTypeDropDown();

    @GET("/customerSupport/statusDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getStatusDropDown();

    @Multipart
    @POST("/customerSupport/createOrUpdateCase")
    u<ApiResponse<Boolean>> createOrUpdateCase(@Part("caseId") RequestBody caseId, @Part("userId") RequestBody userId,
                                               @Part("userType") RequestBody userType,
                                               @Part("typeId") RequestBody accountHolderId, @Part("severityId") RequestBody supervisorId,
                                               @Part("subject") RequestBody vechileNumberId,
                                               @Part("description") RequestBody purpose, @Part("contact") RequestBody contact,
                                               @Part("addedThrough") RequestBody addedVia, @PartMap() Map<String, RequestBody> partMap,
                                               @Part List<MultipartBody.Part> imageFiles);

    /**
     * Returns a CreateUpdateCaseModel, which is the same shape that createOrUpdateCase submits.
     */
    @POST("/customerSupport/editCase")
    u<ApiResponse<CreateUpdateCaseModel>> editCaseById(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseHistoryList")
    u<ApiResponse<PaginationResponseModel<ArrayList<CaseListModel>>>> getCaseHistoryList(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseList")
    u<ApiResponse<PaginationResponseModel<ArrayList<CaseListModel>>>> getCaseList(@Body HashMap<String, Object> requestObj);

    @POST("/customerSupport/getCaseDetails")
    u<ApiResponse<CaseDetailsModel>> getCaseDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * Part order does not matter to the server, because each part is matched by name; the image
     * list is sent as unnamed parts.
     */
    @Multipart
    @POST("/customerSupport/reopenCase")
    u<ApiResponse<Boolean>> reopenCase(@Part("caseId") RequestBody caseId,
                                       @Part("description") RequestBody description, @Part List<MultipartBody.Part> imageFiles,
                                       @Part("contact") RequestBody contact, @Part("addedThrough") RequestBody addedVia);

    @POST("/customerSupport/submitRating")
    u<ApiResponse<Boolean>> submitCaseRating(@Body HashMap<String, Object> requestObj);

    /**
     * Uses a typed feedback model, while submitRating uses a map.
     */
    @POST("/customerSupport/sendFeedback")
    u<ApiResponse<Boolean>> sendFeedback(@Body CaseFeedbackRequestModel feedbackRequestModel);

    @POST("/customerSupport/getUserDetails")
    u<ApiResponse<UserDetails>> getUserDetails(@Body HashMap<String, Object> requestObj);
}
