/*
 * Holds the full configuration of one tracking device and its vehicle: identifiers, IMEI, SIM and
 * mobile numbers, plan, activation and due dates, icon, colour codes, sensor flags, fuel-cut state
 * and tracker. Gson fills it from JSON by field name, with two keys renamed by annotation. It
 * implements Parcelable so it can travel between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR links the platform to
 * that constructor. clone gives a shallow copy.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class DeviceDetailsModel implements Cloneable, Parcelable {
    private String id;
    private Long vehicleId;
    /**
     * The JSON key is "vehilceNumber" exactly as written. Gson only fills this field when the
     * payload uses that spelling.
     */
    @SerializedName("vehilceNumber")
    private String vehicleNumber;
    private String overSpeed;
    private String vehicleCoefficient;
    private Long deviceModelId;
    /**
     * The JSON key is "modalName" as written, and it is mapped onto the field modelName.
     */
    @SerializedName("modalName")
    private String modelName;
    private String actualIMEI;
    private String mobileNumber;
    private String simNumber;
    private String deviceName;
    private Date activationDate;
    private Date dueDate;
    private Long planId;
    private String planName;
    /**
     * With no annotation, Gson uses the field name "isTransportoVehicle" as the JSON key, while
     * the getter drops the "is" prefix from its own name.
     */
    private boolean isTransportoVehicle;
    private Long iconId;
    private ArrayList<EntityIdAndValueModel> colorCodeList;
    private boolean isConfigureSelbeVia;
    private boolean isConfigureTempSensor;
    private String fuelCutStatus;
    private int fuelCutStatusValue;
    private String commandStatus;
    /**
     * This is a boxed Boolean, unlike the other flags, so it can be null meaning not provided.
     * getFuelCutAllowed can return null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean isFuelCutAllowed;
    private Long trackerId;
    private String trackerName;

    /**
     * Android finds this public static CREATOR field when it rebuilds the object from a Parcel.
     * createFromParcel hands the Parcel to the constructor, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<DeviceDetailsModel> CREATOR = new Creator<DeviceDetailsModel>() {
        @Override
        public DeviceDetailsModel createFromParcel(Parcel in) {
            return new DeviceDetailsModel(in);
        }

        @Override
        public DeviceDetailsModel[] newArray(int size) {
            return new DeviceDetailsModel[size];
        }
    };

    /**
     * This no-argument constructor must be declared by hand, because the Parcel constructor below
     * removes the implicit default one. Gson and plain callers rely on it.
     */
    public DeviceDetailsModel() {
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public String getActualIMEI() {
        return actualIMEI;
    }

    /**
     * This returns the stored list itself, so changes made through it also change this model.
     */
    public ArrayList<EntityIdAndValueModel> getColorCodeList() {
        return colorCodeList;
    }

    public String getCommandStatus() {
        return commandStatus;
    }

    public Long getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Boolean getFuelCutAllowed() {
        return isFuelCutAllowed;
    }

    public String getFuelCutStatus() {
        return fuelCutStatus;
    }

    public int getFuelCutStatusValue() {
        return fuelCutStatusValue;
    }

    public Long getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public String getVehicleCoefficient() {
        return vehicleCoefficient;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isConfigureSelbeVia() {
        return isConfigureSelbeVia;
    }

    public boolean isConfigureTempSensor() {
        return isConfigureTempSensor;
    }

    public boolean isTransportoVehicle() {
        return isTransportoVehicle;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public void setActualIMEI(String actualIMEI) {
        this.actualIMEI = actualIMEI;
    }

    public void setColorCodeList(ArrayList<EntityIdAndValueModel> colorCodeList) {
        this.colorCodeList = colorCodeList;
    }

    public void setCommandStatus(String commandStatus) {
        this.commandStatus = commandStatus;
    }

    public void setConfigureSelbeVia(boolean configureSelbeVia) {
        isConfigureSelbeVia = configureSelbeVia;
    }

    public void setConfigureTempSensor(boolean configureTempSensor) {
        isConfigureTempSensor = configureTempSensor;
    }

    public void setDeviceModelId(Long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setFuelCutAllowed(Boolean fuelCutAllowed) {
        isFuelCutAllowed = fuelCutAllowed;
    }

    public void setFuelCutStatus(String fuelCutStatus) {
        this.fuelCutStatus = fuelCutStatus;
    }

    public void setFuelCutStatusValue(int fuelCutStatusValue) {
        this.fuelCutStatusValue = fuelCutStatusValue;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setTransportoVehicle(boolean transportoVehicle) {
        isTransportoVehicle = transportoVehicle;
    }

    public void setVehicleCoefficient(String vehicleCoefficient) {
        this.vehicleCoefficient = vehicleCoefficient;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }


    /**
     * The write order here is a contract with the Parcel constructor, which reads field by field
     * in the same sequence. Adding, removing or reordering a field on one side only shifts every
     * later read and corrupts the object.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Boxed Longs are written with writeValue, which records a type tag so that null survives
        // the trip. writeString likewise keeps null strings.
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.overSpeed);
        dest.writeString(this.vehicleCoefficient);
        dest.writeValue(this.deviceModelId);
        dest.writeString(this.modelName);
        dest.writeString(this.actualIMEI);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.simNumber);
        dest.writeString(this.deviceName);

        // Each Date is stored as epoch milliseconds, and -1 stands for null. A null activationDate
        // writes -1, which the constructor turns back into null.
        dest.writeLong(activationDate != null ? activationDate.getTime() : -1);
        dest.writeLong(dueDate != null ? dueDate.getTime() : -1);

        dest.writeValue(this.planId);
        dest.writeString(this.planName);
        // Primitive booleans go out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isTransportoVehicle ? (byte) 1 : (byte) 0);
        dest.writeValue(this.iconId);
        // writeTypedList needs EntityIdAndValueModel to be Parcelable. A null list is written as
        // length -1, and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.colorCodeList);
        dest.writeByte(this.isConfigureSelbeVia ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConfigureTempSensor ? (byte) 1 : (byte) 0);
        dest.writeString(this.fuelCutStatus);
        dest.writeInt(this.fuelCutStatusValue);
        dest.writeString(this.commandStatus);
        // writeValue keeps all three states of the Boolean: true, false and null.
        dest.writeValue(this.isFuelCutAllowed);
        dest.writeValue(this.trackerId);
        dest.writeString(this.trackerName);
    }

    /**
     * The constructor reads fields in exactly the order writeToParcel wrote them. Each readValue
     * call is cast back to the boxed type that was written, and it returns null for a null that
     * was written.
     */
    public DeviceDetailsModel(Parcel in) {
        this.id = in.readString();
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.overSpeed = in.readString();
        this.vehicleCoefficient = in.readString();
        this.deviceModelId = (Long) in.readValue(Long.class.getClassLoader());
        this.modelName = in.readString();
        this.actualIMEI = in.readString();
        this.mobileNumber = in.readString();
        this.simNumber = in.readString();
        this.deviceName = in.readString();

        long tmpActivationDate = in.readLong();
        // The -1 sentinel is turned back into null here. Any other value becomes a Date: a written
        // 86400000 becomes new Date(86400000).
        activationDate = tmpActivationDate == -1 ? null : new Date(tmpActivationDate);
        long tmpDueDate = in.readLong();
        dueDate = tmpDueDate == -1 ? null : new Date(tmpDueDate);

        this.planId = (Long) in.readValue(Long.class.getClassLoader());
        this.planName = in.readString();
        this.isTransportoVehicle = in.readByte() != 0;
        this.iconId = (Long) in.readValue(Long.class.getClassLoader());
        // This needs EntityIdAndValueModel.CREATOR to rebuild each element, and it returns null
        // when the writer stored a null list.
        this.colorCodeList = in.createTypedArrayList(EntityIdAndValueModel.CREATOR);
        this.isConfigureSelbeVia = in.readByte() != 0;
        this.isConfigureTempSensor = in.readByte() != 0;
        this.fuelCutStatus = in.readString();
        this.fuelCutStatusValue = in.readInt();
        this.commandStatus = in.readString();
        this.isFuelCutAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trackerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trackerName = in.readString();
    }

    /**
     * Object.clone copies the field values only, so the copy shares its colorCodeList and Date
     * objects with the original. Mutating them through either one affects both. The throws clause
     * stays in the signature, so callers must still handle the checked exception.
     */
    @Override public DeviceDetailsModel clone() throws CloneNotSupportedException {
        return (DeviceDetailsModel) super.clone();
    }

    /**
     * It returns 0 because the object holds no file descriptors for the Parcel to track.
     */
    @Override public int describeContents() {
        return 0;
    }

}
