/*
 * Holds a vendor's id, name, owning user, contract dates, a list of vehicle entries and a list of
 * selected vehicle ids, with plain getters and setters and Parcelable support. Only vendorId,
 * vendorName, userId and userType are written to and read from a Parcel. The contract dates and
 * both lists are not part of the parcel, so a model rebuilt from a Parcel has them as null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class AddVendorModel implements Parcelable {
    private Long vendorId;
    private String vendorName;
    private String userId;
    private String userType;
    private Date contractStartDate;
    private Date contractEndDate;
    private ArrayList<AddVendorVehicleListModel> vehicleList;
    /**
     * A plain list of Long ids kept apart from vehicleList; no code here keeps the two lists in
     * step.
     */
    private ArrayList<Long> selectedVehicle;

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model.
     */
    public ArrayList<Long> getSelectedVehicle() {
        return selectedVehicle;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public ArrayList<AddVendorVehicleListModel> getVehicleList() {
        return vehicleList;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setContractEndDate(Date contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setSelectedVehicle(ArrayList<Long> selectedVehicle) {
        this.selectedVehicle = selectedVehicle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleList(ArrayList<AddVendorVehicleListModel> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Leaves every field null; neither list exists until a setter supplies one.
     */
    public AddVendorModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * vendorId goes through writeValue so that a null id survives, and the three strings follow in
     * the order that the Parcel constructor repeats.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.vendorId);
        dest.writeString(this.vendorName);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
    }

    /**
     * Reads the four values in the order writeToParcel wrote them; every other field keeps its
     * default of null.
     */
    public AddVendorModel(Parcel in) {
        this.vendorId = (Long) in.readValue(Long.class.getClassLoader());
        this.vendorName = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
    }

    public static final Parcelable.Creator<AddVendorModel> CREATOR = new Parcelable.Creator<AddVendorModel>() {
        @Override
        public AddVendorModel createFromParcel(Parcel source) {
            return new AddVendorModel(source);
        }

        @Override
        public AddVendorModel[] newArray(int size) {
            return new AddVendorModel[size];
        }
    };
}
