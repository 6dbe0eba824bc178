/*
 * Declares Retrofit endpoints for maintenance parties: paged listings for main users and
 * sub-users, lookup, delete, save and a dropdown. Save posts the typed MaintenancePartyModel, the
 * same type lookup returns, and every other call posts a free-form map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Maintenance party endpoints. The paged lists and dropdown return the type Single, and single-record
 * operations return Call.
 */
public interface MaintenancePartyApi {
    /**
     * The two listings differ only in path and share the paginated reply shape.
     */
    @POST("/maintenance/addPartyDetails/getAllMaintenancePartyDetailsByUserIdType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenancePartyModel>>>>
    getAllMaintenancePartyDetailsByUserIdType(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/addPartyDetails/getAllMaintenancePartyDetailsByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenancePartyModel>>>>
    getAllMaintenancePartyDetailsByUserIdTypeSubUserId(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/addPartyDetails/getByPartyId")
    Call<ApiResponse<MaintenancePartyModel>>
    getMaintenancePartyDetails(@Body HashMap<String, Object> jsonReq);

    /**
     * Returns Call, so the request is only sent when executed or enqueued.
     */
    @POST("/maintenance/addPartyDetails/deleteByPartyId")
    Call<ApiResponse<Boolean>>
    deleteMaintenancePartyDetails(@Body HashMap<String, Object> jsonReq);

    /**
     * The reply carries only a Boolean flag, so the saved record must be fetched again if needed.
     */
    @POST("/maintenance/addPartyDetails/insertOrUpdate")
    Call<ApiResponse<Boolean>>
    insertUpdateMaintenanceParty(@Body MaintenancePartyModel maintenancePartyModel);

    /**
     * Dropdown entries arrive as EntityIdAndValueModel items wrapped in ApiResponse.
     */
    @POST("/maintenance/addPartyDetails/dropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>>
    getMaintenancePartyDropDown(@Body HashMap<String, Object> jsonReq);
}
