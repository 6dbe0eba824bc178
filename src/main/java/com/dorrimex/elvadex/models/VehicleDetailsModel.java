/*
 * Holds one tracked vehicle's device, SIM, plan and audit fields as a data-binding observable that
 * can also be serialized, cloned and mapped by Gson. Equality and toString both key on the vehicle
 * number, and equals falls back to the tracker name, so list lookups such as contains or indexOf
 * match on those values. Six setters raise a data-binding change event: actual IMEI, device IMEI,
 * device model, device name, mileage coefficient and vehicle number. Changes made through any
 * other setter do not notify bound views.
 */
package com.dorrimex.elvadex.models;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.Date;

public class VehicleDetailsModel extends BaseObservable implements Serializable, Cloneable {

    /**
     * vehicleId and trackerId are boxed Longs with no initializer, so they stay null until set.
     */
    private Long vehicleId;
    private String id = "";
    private Long trackerId;

    /**
     * Unless noted otherwise, the String fields start as empty strings, so their getters return
     * non-null text until a caller stores null.
     */
    private String actualIMEINumber = "";

    private String deviceIMEINumber = "";
    /**
     * Gson reads and writes this field under the key deviceIPAddr, so the Java name never appears
     * in the payload.
     */
    @SerializedName("deviceIPAddr")
    private String deviceIPAddress = "";
    private String deviceName = "";
    private String vehicleNumber = "";
    private String deviceModel = "";
    private Date deviceDueDate = null;
    private Date activationDate = null;
    /**
     * Unlike the neighbouring strings, the speed limit starts null, so callers of its getter must
     * handle null.
     */
    private String deviceSpeedLimit = null;
    private String mobileNumber = "";
    private String simNumber = "";
    /**
     * These six owner and audit ids start at -1. The class has no explicit constructor, so Gson
     * runs the implicit no-argument one, and a payload that omits a key leaves -1 in place rather
     * than 0.
     */
    private int installerId = -1;
    private int userId = -1;
    private int insertedBy = -1;
    private int updatedBy = -1;
    private int insertedById = -1;
    private int updatedById = -1;

    private String status = "";
    /**
     * Gson uses the field name isAssetTracker as the key, while the accessor pair is
     * isAssetTracker() and setAssetTracker().
     */
    private boolean isAssetTracker;
    private String planName;
    private String planStatus;
    private String infoMessage;
    private Date lastLocationReceived;
    private String fuelCutStatus;
    /**
     * serviceStatus has no initializer and starts at 0, unlike rechargeActivate,
     * vehiclePlatformType, modelId and planId, which start at -1.
     */
    private int serviceStatus;
    private String mileageCoeff = "";

    private int rechargeActivate = -1;
    private int vehiclePlatformType = -1;

    private String orderType = "";
    private int modelId = -1;
    /**
     * planId is a primitive long, so it can never be null and keeps -1 when a payload omits it.
     */
    private long planId = -1;

    /**
     * The other model decides which key is compared. If its vehicle number is non-null, the two
     * numbers are compared with String.equals. Otherwise the two tracker names are compared. For
     * example, if both numbers are KA01 the result is true whatever the tracker names are, and if
     * the other number is null and both tracker names are T1 the result is also true. The argument
     * is cast without a type check, so it must be a VehicleDetailsModel.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        VehicleDetailsModel model = (VehicleDetailsModel)obj;

        if(model.getVehicleNumber() != null)
            return  model.getVehicleNumber().equals(vehicleNumber);
        else{
            return model.getTrackerName().equals(trackerName);
        }
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public String getActualIMEINumber() {
        return actualIMEINumber;
    }

    public Date getDeviceDueDate() {
        return deviceDueDate;
    }

    public String getDeviceIMEINumber() {
        return deviceIMEINumber;
    }

    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSpeedLimit() {
        return deviceSpeedLimit;
    }

    public String getFuelCutStatus() {
        return fuelCutStatus;
    }

    public String getId() {
        return id;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public int getInsertedBy() {
        return insertedBy;
    }

    public int getInsertedById() {
        return insertedById;
    }

    public int getInstallerId() {
        return installerId;
    }

    public Date getLastLocationReceived() {
        return lastLocationReceived;
    }

    public String getMileageCoeff() {
        return mileageCoeff;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getModelId() {
        return modelId;
    }

    public String getOrderType() {
        return orderType;
    }

    public long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public int getRechargeActivate() {
        return rechargeActivate;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getStatus() {
        return status;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    /**
     * This field is declared among the getters. It has no initializer, so it is null until set,
     * and equals uses it when the other model has no vehicle number.
     */
    private String trackerName;

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getUpdatedById() {
        return updatedById;
    }

    public int getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVehiclePlatformType() {
        return vehiclePlatformType;
    }

    public boolean isAssetTracker() {
        return isAssetTracker;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public void setActualIMEINumber(String actualIMEINumber) {
        this.actualIMEINumber = actualIMEINumber;
        // This raises a change event for this property so bound views reread it. The id passed
        // must be the generated binding id for that property.
        notifyPropertyChanged(6);
    }

    public void setAssetTracker(boolean assetTracker) {
        isAssetTracker = assetTracker;
    }

    public void setDeviceDueDate(Date deviceDueDate) {
        this.deviceDueDate = deviceDueDate;
    }

    public void setDeviceIMEINumber(String deviceIMEINumber) {
        this.deviceIMEINumber = deviceIMEINumber;
        notifyPropertyChanged(35);
    }

    public void setDeviceIPAddress(String deviceIPAddress) {
        this.deviceIPAddress = deviceIPAddress;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        notifyPropertyChanged(36);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(37);
    }

    public void setDeviceSpeedLimit(String deviceSpeedLimit) {
        this.deviceSpeedLimit = deviceSpeedLimit;
    }

    public void setFuelCutStatus(String fuelCutStatus) {
        this.fuelCutStatus = fuelCutStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setInsertedBy(int insertedBy) {
        this.insertedBy = insertedBy;
    }

    public void setInsertedById(int insertedById) {
        this.insertedById = insertedById;
    }

    public void setInstallerId(int installerId) {
        this.installerId = installerId;
    }

    public void setLastLocationReceived(Date lastLocationReceived) {
        this.lastLocationReceived = lastLocationReceived;
    }

    public void setMileageCoeff(String mileageCoeff) {
        this.mileageCoeff = mileageCoeff;
        notifyPropertyChanged(95);
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setRechargeActivate(int rechargeActivate) {
        this.rechargeActivate = rechargeActivate;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedById(int updatedById) {
        this.updatedById = updatedById;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
        // The vehicle number drives both equals and toString, so a model already in a list
        // compares and displays differently after this call.
        notifyPropertyChanged(174);
    }

    public void setVehiclePlatformType(int vehiclePlatformType) {
        this.vehiclePlatformType = vehiclePlatformType;
    }

    /**
     * This returns the raw vehicle number, which is empty by default and null if null was stored.
     */
    @Override
    public String toString() {
        return vehicleNumber;
    }

    /**
     * Object.clone makes a shallow copy, so the Date fields are shared objects, and mutating one
     * through either model shows in the other. Reassigning a field on one copy leaves the other
     * unchanged. The declared CloneNotSupportedException is not thrown, because the class
     * implements Cloneable.
     */
    @Override
    public VehicleDetailsModel clone() throws CloneNotSupportedException {
        return (VehicleDetailsModel)super.clone();
    }
}
