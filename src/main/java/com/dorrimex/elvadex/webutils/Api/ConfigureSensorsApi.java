/*
 * Declares a vehicle's sensor settings calls as Retrofit Calls. Each details call returns the same
 * model type that its save call posts back, so a screen can load a model, edit it and send it
 * whole. The save calls answer with a Boolean in the envelope.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;
import com.dorrimex.elvadex.models.FuelTypeModel;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Sensor settings of a vehicle: its temperature sensors and its fuel sensor (SelbeVia).
 */
public interface ConfigureSensorsApi {

    /**
     * Returns the sensor list as ConfigureSelbeViaModel items, not as temperature sensor models.
     */
    @POST("/tempSensor/getAllSensorsList")
    Call<ApiResponse<ArrayList<ConfigureSelbeViaModel>>> getAllSensorsList(@Body HashMap<String, Object> requestObj);

    @POST("/tempSensor/getTemperatureSensorDetailsById")
    Call<ApiResponse<TemperatureSensorDetailsModel>> getTemperatureSensorDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tempSensor/saveTempSensorDetails")
    Call<ApiResponse<Boolean>> saveTempSensorDetails(@Body TemperatureSensorDetailsModel temperatureSensorDetailsModel);

    @POST("/selbeVia/getSelbeViaDetails")
    Call<ApiResponse<SelbeViaDetailsModel>> getSelbeViaDetails(@Body HashMap<String, Object> requestObj);

    @POST("/selbeVia/saveSelbeViaDetails")
    Call<ApiResponse<Boolean>> saveSelbeViaDetails(@Body SelbeViaDetailsModel selbeViaDetailsModel);

    /**
     * The only GET here and the only call without a body.
     */
    @GET("/selbeVia/getFuelTypeDropDown")
    Call<ApiResponse<ArrayList<FuelTypeModel>>> getAllFuelTypes();
}
