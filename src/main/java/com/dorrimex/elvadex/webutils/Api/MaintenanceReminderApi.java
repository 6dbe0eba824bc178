/*
 * Declares Retrofit endpoints for maintenance reminders: paged listings for main users and
 * sub-users, delete, close, save and lookup by id. Save posts the typed MaintenanceReminderModel,
 * which lookup also returns, and the others post a free-form map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Maintenance reminder endpoints. insertUpdateMaintenanceReminder returns the type Single, unlike the
 * other single-record calls, which return Call.
 */
public interface MaintenanceReminderApi {
    /**
     * Main-user and sub-user listings differ only in path.
     */
    @POST("/maintenance/reminder/getAllMaintenanceReminderByUserIdType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceReminderModel>>>>
    getAllMaintenanceRemindersForMainUser(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/reminder/getAllMaintenanceReminderByUserIdTypeAndSubUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<MaintenanceReminderModel>>>>
    getAllMaintenanceRemindersForSubUser(@Body HashMap<String, Object> jsonReq);

    @POST("/maintenance/reminder/deleteByReminderId")
    Call<ApiResponse<Boolean>>
    deleteMaintenanceReminder(@Body HashMap<String, Object> jsonReq);

    /**
     * Posts to the updateReminderCompleteStatus path and gets back only a Boolean flag.
     */
    @POST("/maintenance/reminder/updateReminderCompleteStatus")
    Call<ApiResponse<Boolean>>
    closeMaintenanceReminder(@Body HashMap<String, Object> jsonReq);

    /**
     * Being a Single, it needs a subscription to send and reports a non-2xx status as an error
     * rather than a response.
     */
    @POST("/maintenance/reminder/insertOrUpdate")
    Single<ApiResponse<Boolean>>
    insertUpdateMaintenanceReminder(@Body MaintenanceReminderModel maintenanceReminderModel);

    @POST("/maintenance/reminder/getByReminderId")
    Call<ApiResponse<MaintenanceReminderModel>>
    getMaintenanceReminderById(@Body HashMap<String, Object> jsonReq);
}
