/*
 * Declares the server endpoints for vehicle groups: listing, reading, saving and deleting them,
 * plus the vehicle list and status filter used for monitoring. Read and delete calls send a
 * HashMap body, while saving sends a typed model.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;
import com.dorrimex.elvadex.models.MonitorVehicleStatusModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.models.VehicleGroupResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VehicleGroupApi {

    @POST("/vehicleGroup/getAll")
    Single<ApiResponse<VehicleGroupResponseModel>> getAllVehicleGroups(@Body HashMap<String, Object> map);

    @POST("/deviceDetails/getDeviceDetailsForApp")
    Call<ApiResponse<VehicleDetailsModel>> getVehicleDetailsByVehicleId(@Body HashMap<String, Object> map);

    /**
     * The typed VehicleGroupModel is serialized as the body, so its property names form the
     * request fields.
     */
    @POST("/vehicleGroup/insertUpdate")
    Call<ApiResponse<Boolean>> addUpdateVehicleGroup(@Body VehicleGroupModel model);

    @POST("/vehicleGroup/delete")
    Call<ApiResponse<Boolean>> deleteVehicleGroup(@Body HashMap<String, Object> map);

    @POST("/location/getVehiclesWithDetails")
    Single<ArrayList<MonitorVehicleGroupResponseModel>> getAllVehicleGroupsForMonitor(@Body HashMap<String, Object> map);

    /**
     * Bodiless POST; the status list needs no caller input.
     */
    @POST("/location/getVehicleStatusDropDown")
    Single<ApiResponse<ArrayList<MonitorVehicleStatusModel>>> getVehicleStatusList();
}
