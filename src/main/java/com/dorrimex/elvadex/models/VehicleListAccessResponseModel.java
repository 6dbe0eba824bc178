/*
 * Read-only response holder with no setters, so only reflection can fill the result flag and the
 * vehicle list. Unless filled, both stay null.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class VehicleListAccessResponseModel {
    private Boolean result;
    private ArrayList<String> vehicleList;

    public Boolean getResult() {
        return result;
    }

    public ArrayList<String> getVehicleList() {
        return vehicleList;
    }
}
