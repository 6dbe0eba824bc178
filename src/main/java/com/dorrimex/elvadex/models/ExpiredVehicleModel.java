/*
 * Holds one expired vehicle record (selected plan, plan options, device identifiers, vehicle id
 * and number, model, order type and expiry date) as a Parcelable. The setters or the Parcel
 * constructor fill it. writeToParcel and the Parcel constructor share one fixed field order, so
 * adding or moving a field means editing both in step. Boxed Long ids go through
 * writeValue/readValue so null is kept, and the expiry date is carried as epoch milliseconds.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class ExpiredVehicleModel implements Parcelable {

    private Long planId;
    private String planName;
    /**
     * Initialised empty so a new object never hands back a null list from the getter, though the
     * setter or an unparceled null list can leave it null.
     */
    private ArrayList<EntityIdAndValueModel> planDropDown = new ArrayList<>();
    private String imeiNumber;
    private Long vehicleId;
    private String vehicleNumber;
    private String deviceDetailsId;
    private Long modelId;
    private String modelNo;
    private String orderType;
    private Date expiryDate;

    /**
     * All fields other than planDropDown stay null until set.
     */
    public ExpiredVehicleModel() {
        super();
    }


    public String getDeviceDetailsId() {
        return deviceDetailsId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public ArrayList<EntityIdAndValueModel> getPlanDropDown() {
        return planDropDown;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDeviceDetailsId(String deviceDetailsId) {
        this.deviceDetailsId = deviceDetailsId;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Keeps the passed list reference rather than a copy, so edits through either reference are
     * shared.
     */
    public void setPlanDropDown(ArrayList<EntityIdAndValueModel> planDropDown) {
        this.planDropDown = planDropDown;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android finds it by the name CREATOR and uses it to
     * rebuild single objects and typed arrays.
     */
    public static final Parcelable.Creator<ExpiredVehicleModel> CREATOR = new Parcelable.Creator<ExpiredVehicleModel>() {
        @Override
        public ExpiredVehicleModel createFromParcel(Parcel source) {
            return new ExpiredVehicleModel(source);
        }

        @Override
        public ExpiredVehicleModel[] newArray(int size) {
            return new ExpiredVehicleModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which lets a null Long be written and read back
        // as null.
        dest.writeValue(this.planId);
        dest.writeString(this.planName);
        // Each plan option is written by its own writeToParcel; the reader pairs this with
        // createTypedArrayList and EntityIdAndValueModel.CREATOR.
        dest.writeTypedList(this.planDropDown);
        dest.writeString(this.imeiNumber);
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.deviceDetailsId);
        dest.writeValue(this.modelId);
        dest.writeString(this.modelNo);
        dest.writeString(this.orderType);
        // -1 marks a missing date
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
    }

    /**
     * Mirrors writeToParcel field for field; a mismatch in order would misread every following
     * value.
     */
    public ExpiredVehicleModel(Parcel in) {
        this.planId = (Long) in.readValue(Long.class.getClassLoader());
        this.planName = in.readString();
        this.planDropDown = in.createTypedArrayList(EntityIdAndValueModel.CREATOR);
        this.imeiNumber = in.readString();
        // readValue returns Object, so the result is cast; a null marker yields null here.
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.deviceDetailsId = in.readString();
        this.modelId = (Long) in.readValue(Long.class.getClassLoader());
        this.modelNo = in.readString();
        this.orderType = in.readString();
        // Example: a date of 86400000 ms round-trips as new Date(86400000), and the -1 sentinel
        // yields null.
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
    }
}
