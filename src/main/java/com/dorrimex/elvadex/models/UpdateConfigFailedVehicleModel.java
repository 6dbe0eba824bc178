/*
 * Mutable holder for a vehicle id, link IMEI and mobile values, and a requester name and id, read
 * and written through plain getters and setters. The constructor gives every field a non-null
 * starting value, so a fresh instance returns no null until a setter stores one.
 */
package com.dorrimex.elvadex.models;

public class UpdateConfigFailedVehicleModel {


    private int vehicleId;
    private String linkImei;
    private String linkMobile;
    private String requestedBy;
    private String requestedById;

    /**
     * vehicleId starts at -1 because an int cannot be null; the four strings start empty rather
     * than null.
     */
    public UpdateConfigFailedVehicleModel() {
        this.vehicleId = -1;
        this.linkImei = "";
        this.linkMobile = "";
        this.requestedBy = "";
        this.requestedById = "";
    }

    public String getLinkImei() {
        return linkImei;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setLinkImei(String linkImei) {
        this.linkImei = linkImei;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
