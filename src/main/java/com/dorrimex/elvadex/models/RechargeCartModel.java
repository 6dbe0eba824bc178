/*
 * Represents one recharge cart entry that ties a device, plan and vehicle to an order type,
 * requester values, a model name, a plan name and a price, and moves it between components as a
 * Parcel. The constructor sets numbers to -1 and text to empty strings. Every field is plain data
 * with a getter and setter, and no value is derived from another.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeCartModel implements Parcelable {
    private String id;
    private int deviceId;
    private long planId;
    private String orderType;
    private int vehicleId;
    private String vehicleNumber;
    private String requestedBy;
    private String requestedById;

    private String model;
    private String planName;
    private double price;

    /**
     * price starts at -1, so an entry built here and never priced reads -1 rather than 0.
     */
    public RechargeCartModel() {
        id = "";
        deviceId = -1;
        planId = -1;
        orderType = "";
        vehicleId = -1;
        vehicleNumber = "";
        requestedBy = "";
        requestedById = "";
        model = "";
        planName = "";
        price = -1;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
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

    public double getPrice() {
        return price;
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

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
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

    public void setPrice(double price) {
        this.price = price;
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

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public static final Creator<RechargeCartModel> CREATOR = new Creator<RechargeCartModel>() {
        @Override
        public RechargeCartModel createFromParcel(Parcel in) {
            return new RechargeCartModel(in);
        }

        @Override
        public RechargeCartModel[] newArray(int size) {
            return new RechargeCartModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: model, planName and price come before
     * requestedBy and requestedById. Only this method and the Parcel constructor define the
     * layout, so any new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(deviceId);
        parcel.writeLong(planId);
        parcel.writeString(orderType);
        parcel.writeInt(vehicleId);
        parcel.writeString(vehicleNumber);
        parcel.writeString(model);
        parcel.writeString(planName);
        parcel.writeDouble(price);
        parcel.writeString(requestedBy);
        parcel.writeString(requestedById);
    }

    /**
     * Reads the same eleven values in write order. deviceId and vehicleId are ints and planId is a
     * long, so their calls must stay readInt and readLong to keep the later strings aligned.
     */
    public RechargeCartModel(Parcel in) {
        id = in.readString();
        deviceId = in.readInt();
        planId = in.readLong();
        orderType = in.readString();
        vehicleId = in.readInt();
        vehicleNumber = in.readString();
        model = in.readString();
        planName = in.readString();
        price = in.readDouble();
        requestedBy = in.readString();
        requestedById = in.readString();
    }

}
