/*
 * Declares Retrofit endpoints for maintenance tasks: paged listings for main users and sub-users,
 * lookup, delete, save and a dropdown. Save posts the typed MaintenanceTaskModel, the same type
 * lookup returns, and the other calls post a free-form map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Maintenance task endpoints. The paged lists and dropdown return the type Single, and single-record
 * calls return Call.
 */
public interface MaintenanceTaskApi {
    /**
     * The two listings differ only in path and share the paginated reply shape.
     */
    @POST("/maintenance/task/getAllMaintenanceTaskByUserIdType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceTaskModel>>>>
    getAllMaintenanceTaskByUserIdType(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/task/getAllMaintenanceTaskByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceTaskModel>>>>
    getAllMaintenanceTaskByUserIdTypeSubUSerId(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/task/getByTaskId")
    Call<ApiResponse<MaintenanceTaskModel>>
    getMaintenanceTaskDetails(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/task/deleteByTaskId")
    Call<ApiResponse<Boolean>>
    deleteMaintenanceTask(@Body HashMap<String, Object> jsonReq);

    /**
     * The reply carries only a Boolean flag, not the saved task.
     */
    @POST("/maintenance/task/insertOrUpdate")
    Call<ApiResponse<Boolean>>
    insertUpdateMaintenanceTask(@Body MaintenanceTaskModel maintenanceTaskModel);

    /**
     * Dropdown entries arrive as EntityIdAndValueModel items inside ApiResponse.
     */
    @POST("/maintenance/task/dropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>>
    getMaintenanceTaskDropDown(@Body HashMap<String, Object> jsonReq);
}
