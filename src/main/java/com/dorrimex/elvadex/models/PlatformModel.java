/*
 * Holds one platform fee option, with its id, name, price and order type, and moves it between
 * Android components as a Parcel. The no-argument constructor uses -1 for the id and price and
 * empty strings for the text, and setters fill in real values.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformModel implements Parcelable {

    private int platformFeesId;
    private String platformName;

    private float price;

    private String orderType;

    public PlatformModel() {
        platformFeesId=-1;
        platformName="";
        price=-1;
        orderType="";
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPlatformFeesId() {
        return platformFeesId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public float getPrice() {
        return price;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPlatformFeesId(int platformFeesId) {
        this.platformFeesId = platformFeesId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an int, a string, a float and a string. The Parcel constructor must read the same
     * four types in the same order, since a float read where an int was written gives a wrong
     * value without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(platformFeesId);
        dest.writeString(platformName);
        dest.writeFloat(price);
        dest.writeString(orderType);
    }

    public static final Parcelable.Creator<PlatformModel> CREATOR = new Parcelable.Creator<PlatformModel>() {
        @Override
        public PlatformModel createFromParcel(Parcel source) {
            return new PlatformModel(source);
        }

        @Override
        public PlatformModel[] newArray(int size) {
            return new PlatformModel[size];
        }
    };

    /**
     * Mirrors writeToParcel with one read per field, in the same order.
     */
    public PlatformModel(Parcel source) {
        platformFeesId=source.readInt();
        platformName=source.readString();
        price=source.readFloat();
        orderType=source.readString();
    }
}
