/*
 * Wraps a response holding a list of vehicle groups and a list of vehicles, with Gson reading the
 * vehicles from the key vehicles.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleGroupResponseModel {

    /**
     * Both lists start empty, so a payload that omits a key still yields a non-null list, but an
     * explicit JSON null replaces the list with null.
     */
    private ArrayList<VehicleGroupModel> vehicleGroupList = new ArrayList<>();
    @SerializedName("vehicles")
    private ArrayList<VehicleModel> vehicleModels = new ArrayList<>();

    public VehicleGroupResponseModel(){}

    public ArrayList<VehicleGroupModel> getVehicleGroupList() {
        return vehicleGroupList;
    }

    public ArrayList<VehicleModel> getVehicleModels() {
        return vehicleModels;
    }

    public void setVehicleGroupList(ArrayList<VehicleGroupModel> vehicleGroupList) {
        this.vehicleGroupList = vehicleGroupList;
    }

    public void setVehicleModels(ArrayList<VehicleModel> vehicleModels) {
        this.vehicleModels = vehicleModels;
    }
}
