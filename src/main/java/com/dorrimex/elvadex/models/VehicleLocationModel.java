/*
 * Holds one vehicle's latest position and telemetry as a plain Serializable bean, with Gson name
 * mapping on two fields so their JSON keys differ from the Java names. Each getter and setter only
 * returns or stores its value, with no validation and no link between related fields: setting
 * latitude does not update latLng, and setting internalBatteryPercentInt does not touch
 * internalBatteryPercent. Numeric primitives start at -1 and strings at "", so an object that was
 * never filled reads those values rather than 0 or null.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type here (String, primitives, boxed numbers, Date) is itself serializable, so Java
 * serialization of an instance needs no custom code.
 */
public class VehicleLocationModel implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key "vId"; a payload that uses "vehicleId"
     * instead leaves it at "".
     */
    @SerializedName("vId")
    private String vehicleId = "";

    private String vehicleNumber = "";

    private String state = "";

    private String target = "";

    private String latLng = "";

    /**
     * The JSON key is "lattitude" exactly as spelled here, so changing the annotation value stops
     * payloads that use that key from filling this field. A missing key leaves the -1 default,
     * because the class keeps its implicit no-argument constructor.
     */
    @SerializedName("lattitude")
    private double latitude = -1;

    private double longitude = -1;

    /**
     * Primitive int, so a speed can never be null; -1 is the only way this class shows that no
     * speed was set.
     */
    private int speed = -1;

    /**
     * Date fields default to null, unlike the numeric fields, so callers that format them must
     * check for null first.
     */
    private Date dateOfGPSDataReceived = null;

    private String stayTime = "";

    private Date gpsDate = null;

    private Date stayEndDate = null;

    private float distanceTravelled = -1;

    private Date lastPacketReceivedTime = null;

    private String infoMessage;

    /**
     * Battery level is kept twice, as an Integer and as a String, and the two are set
     * independently; either may be null while the other holds a value.
     */
    private Integer internalBatteryPercentInt;

    /**
     * Boxed Float, so unlike speed a missing course stays null rather than taking a sentinel
     * value.
     */
    private Float course;

    private String internalBatteryPercent;

    private String currentFuelLit;

    private boolean chargingStatus;

    public Float getCourse() {
        return course;
    }

    public String getCurrentFuelLit() {
        return currentFuelLit;
    }

    public Date getDateOfGPSDataReceived() {
        return dateOfGPSDataReceived;
    }

    public float getDistanceTravelled() {
        return distanceTravelled;
    }

    public Date getGpsDate() {
        return gpsDate;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getInternalBatteryPercent() {
        return internalBatteryPercent;
    }

    public Integer getInternalBatteryPercentInt() {
        return internalBatteryPercentInt;
    }

    public Date getLastPacketReceivedTime() {
        return lastPacketReceivedTime;
    }

    public String getLatLng() {
        return latLng;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSpeed() {
        return speed;
    }

    public String getState() {
        return state;
    }

    public Date getStayEndDate() {
        return stayEndDate;
    }

    public String getStayTime() {
        return stayTime;
    }

    public String getTarget() {
        return target;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isChargingStatus() {
        return chargingStatus;
    }

    public void setChargingStatus(boolean chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setCourse(Float course) {
        this.course = course;
    }

    public void setCurrentFuelLit(String currentFuelLit) {
        this.currentFuelLit = currentFuelLit;
    }

    public void setDateOfGPSDataReceived(Date dateOfGPSDataReceived) {
        this.dateOfGPSDataReceived = dateOfGPSDataReceived;
    }

    public void setDistanceTravelled(float distanceTravelled) {
        this.distanceTravelled = distanceTravelled;
    }

    public void setGpsDate(Date gpsDate) {
        this.gpsDate = gpsDate;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setInternalBatteryPercent(String internalBatteryPercent) {
        this.internalBatteryPercent = internalBatteryPercent;
    }

    public void setInternalBatteryPercentInt(Integer internalBatteryPercentInt) {
        this.internalBatteryPercentInt = internalBatteryPercentInt;
    }

    public void setLastPacketReceivedTime(Date lastPacketReceivedTime) {
        this.lastPacketReceivedTime = lastPacketReceivedTime;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStayEndDate(Date stayEndDate) {
        this.stayEndDate = stayEndDate;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
