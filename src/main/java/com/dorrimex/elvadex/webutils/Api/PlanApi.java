/*
 * Declares Retrofit POST endpoints for plan feature catalogs, renewal plan lists, vehicles and
 * trackers due for renewal, and multi-plan renewal pricing. Each method yields a Call that runs
 * once through execute or enqueue. The returned model type decides whether callers must unwrap an
 * ApiResponse envelope or read a bare list.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AllFeaturesModel;
import com.dorrimex.elvadex.models.AllPlanCalculationModel;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;
import com.dorrimex.elvadex.models.FeatureTypeAndNameModel;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;
import com.dorrimex.elvadex.models.FeatureTypeModel;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.models.RenewAssetTrackerByOrderIdResponseModel;
import com.dorrimex.elvadex.models.RenewByOrderIdResponseModel;
import com.dorrimex.elvadex.models.RenewalPlanDetailModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PlanApi {


    @POST("/planDetails/getPlanElvadexFeatureDetails")
    Call<ArrayList<FeatureTypeDetailsModel>>
    getElvadexFeaturePlanDetails(@Body HashMap<String, Object> featureTypeId);

    /**
     * Takes no body parameter and returns a bare list, with no ApiResponse envelope.
     */
    @POST("/elvadexFeature/getAllElvadexFeatureList")
    Call<ArrayList<FeatureTypeModel>> getAllElvadexFeatureList();

    /**
     * Shares its endpoint with getAllElvadexFeatureList, so any change to that path must be made in
     * both.
     */
    @POST("/elvadexFeature/getAllElvadexFeatureList")
    Call<ArrayList<FeatureTypeAndNameModel>> getAllFeatureList();

    @POST("/planDetails/getElvadexAndSchoolPlanFeatures")
    Call<ApiResponse<AllFeaturesModel>> getElvadexAndSchoolFeatureList(@Body HashMap<String, Object> featureTypeId);

    @POST("/user/getUserRenewPlanList")
    Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> getUserRenewalPlanDetails(@Body HashMap<String, Object> commonJsonObject);

    @POST("/deviceDetails/getRenewVehicleListWithPlans")
    Call<ApiResponse<ArrayList<ExpiredVehicleModel>>> getRenewalVehicleListWithPlan(@Body HashMap<String, Object> orderStatus);

    /**
     * The only method here with a typed list as its body: the configured converter serializes each
     * AllPlanCalculationModel entry as one element of the request array, and the answer is an
     * enveloped list of PlanDetailsModel.
     */
    @POST("/planDetails/getRenewMultiplePlanCalculation")
    Call<ApiResponse<ArrayList<PlanDetailsModel>>> getRenewalMultiplePlanCalculation(@Body ArrayList<AllPlanCalculationModel> renewPlanList);

    /**
     * Vehicle and asset-tracker renewals by order id use separate paths and separate response
     * models, so the two cannot share result handling.
     */
    @POST("/deviceDetails/getRenewVehicleListByOrderId")
    Call<ApiResponse<RenewByOrderIdResponseModel>> getRenewVehicleListByOrderId(@Body HashMap<String, Object> orderIdJsonObj);

    /**
     * Returns the same RenewalPlanDetailModel list type as getUserRenewalPlanDetails, but from the
     * offline tracker renewal path.
     */
    @POST("/user/getPlanListForOfflineRenewTracker")
    Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> getUserTrackerRenewalPlanDetails(@Body HashMap<String, Object> commonJsonObject);

    @POST("/deviceDetails/getRenewTrackerListByOrderId")
    Call<ApiResponse<RenewAssetTrackerByOrderIdResponseModel>> getRenewAssetTrackerListByOrderId(@Body HashMap<String, Object> orderIdJsonObj);

}
