/*
 * Holds one location report for an asset tracker: vehicle id and number, coordinates, speed,
 * course, battery and fuel readings, charging state, and the times of the last packet and of the
 * GPS data. It has only getters and setters. The Gson annotation on latitude shows that it is
 * filled from JSON by field name.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AssetTrackerLocationModel {
    private Long vehicleId;

    private String vehicleNumber;

    /**
     * Gson reads the JSON key spelled "lattitude" into this field; without the annotation it would
     * look for a key named latitude instead.
     */
    @SerializedName("lattitude")
    private Double latitude;

    /**
     * A boxed Double, like latitude, so a missing coordinate stays null rather than reading as
     * 0.0, which is a real position.
     */
    private Double longitude;

    private String infoMessage;


    /**
     * Battery level as text. internalBatteryPercentInt holds it as a number, and nothing here
     * keeps the two in step.
     */
    private String internalBatteryPercent;

    private String currentFuelLit;

    /**
     * Speed and course are primitives, so an absent value reads as 0 and looks the same as a real
     * zero.
     */
    private int speed;

    private float course;

    /**
     * This timestamp and dateOfGPSDataReceived are set independently, so they can differ from each
     * other.
     */
    private Date lastPacketReceivedTime;

    /**
     * false when absent or never set.
     */
    private boolean chargingStatus;

    private Date dateOfGPSDataReceived;

    //internal battery level percentage
    private Integer internalBatteryPercentInt;

    public void setCourse(float course) {
        this.course = course;
    }

    public float getCourse() {
        return course;
    }

    public String getCurrentFuelLit() {
        return currentFuelLit;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getInternalBatteryPercent() {
        return internalBatteryPercent;
    }

    public int getSpeed() {
        return speed;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCurrentFuelLit(String currentFuelLit) {
        this.currentFuelLit = currentFuelLit;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setInternalBatteryPercent(String internalBatteryPercent) {
        this.internalBatteryPercent = internalBatteryPercent;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public boolean isChargingStatus() {
        return chargingStatus;
    }

    public void setChargingStatus(boolean chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public Date getLastPacketReceivedTime() {
        return lastPacketReceivedTime;
    }

    public void setLastPacketReceivedTime(Date lastPacketReceivedTime) {
        this.lastPacketReceivedTime = lastPacketReceivedTime;
    }

    public Date getDateOfGPSDataReceived() {
        return dateOfGPSDataReceived;
    }

    public void setDateOfGPSDataReceived(Date dateOfGPSDataReceived) {
        this.dateOfGPSDataReceived = dateOfGPSDataReceived;
    }

    public Integer getInternalBatteryPercentInt() {
        return internalBatteryPercentInt;
    }

    public void setInternalBatteryPercentInt(Integer internalBatteryPercentInt) {
        this.internalBatteryPercentInt = internalBatteryPercentInt;
    }
}
