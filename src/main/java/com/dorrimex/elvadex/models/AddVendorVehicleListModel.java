/*
 * Carries one vehicle's id and number as read-only values; the class has getters but no setters
 * and no other constructor.
 */
package com.dorrimex.elvadex.models;

/**
 * A vehicle listed under a vendor.
 */
public class AddVendorVehicleListModel {
    private Long vehicleId;
    private String vehicleNumber;

    public AddVendorVehicleListModel() {
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
