package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level response holding the sub-user list along with the vehicles and vehicle groups they may
 * be assigned.
 */
public class SubUserResponseModel {
    @SerializedName("userList")
    private ArrayList<SubUserModel> subUserModels;

    @SerializedName("vehicles")
    private ArrayList<VehicleModel> vehicleModels;

    @SerializedName("vehicleGroups")
    private ArrayList<VehicleGroupModel> vehicleGroupModels;

    /**
     * Lists start empty so callers can iterate safely when the response omits a key. An explicit
     * null in the JSON still overwrites them.
     */
    public SubUserResponseModel() {
        this.subUserModels = new ArrayList<>();
        this.vehicleModels = new ArrayList<>();
        this.vehicleGroupModels = new ArrayList<>();
    }

    public ArrayList<SubUserModel> getSubUserModels() {
        return subUserModels;
    }

    public ArrayList<VehicleGroupModel> getVehicleGroupModels() {
        return vehicleGroupModels;
    }

    public ArrayList<VehicleModel> getVehicleModels() {
        return vehicleModels;
    }

    public void setSubUserModels(ArrayList<SubUserModel> subUserModels) {
        this.subUserModels = subUserModels;
    }

    public void setVehicleGroupModels(ArrayList<VehicleGroupModel> vehicleGroupModels) {
        this.vehicleGroupModels = vehicleGroupModels;
    }

    public void setVehicleModels(ArrayList<VehicleModel> vehicleModels) {
        this.vehicleModels = vehicleModels;
    }
}
