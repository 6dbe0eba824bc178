/*
 * Pairs a user id with a billing address and a shipping address, each an AddressModel. Gson maps
 * the two addresses to the JSON keys billAddress and shipAddress. The record also moves between
 * Android components as a Parcelable: writeToParcel writes the id and then both nested addresses,
 * and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAddressModel implements Parcelable {
    private String userId;
    @SerializedName("billAddress")
    private AddressModel billingAddress;
    @SerializedName("shipAddress")
    private AddressModel shippingAddress;

    /**
     * Starts with an empty user id and two fresh AddressModel objects, so the getters return
     * non-null values until a setter stores null.
     */
    public UserAddressModel() {
        this.userId = "";
        this.billingAddress = new AddressModel();
        this.shippingAddress = new AddressModel();
    }

    public AddressModel getBillingAddress() {
        return billingAddress;
    }

    public AddressModel getShippingAddress() {
        return shippingAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setBillingAddress(AddressModel billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddress(AddressModel shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is written first and then the billing and shipping addresses; the Parcel constructor
     * must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        // writeParcelable records the nested object's class along with its data, so the reader can
        // rebuild it with AddressModel's class loader.
        dest.writeParcelable(this.billingAddress, flags);
        dest.writeParcelable(this.shippingAddress, flags);
    }

    /**
     * Each address is read with AddressModel's class loader in the order written; an address that
     * was null when written comes back as null.
     */
    public UserAddressModel(Parcel in) {
        this.userId = in.readString();
        this.billingAddress = in.readParcelable(AddressModel.class.getClassLoader());
        this.shippingAddress = in.readParcelable(AddressModel.class.getClassLoader());
    }

    public static final Creator<UserAddressModel> CREATOR = new Creator<UserAddressModel>() {
        @Override
        public UserAddressModel createFromParcel(Parcel source) {
            return new UserAddressModel(source);
        }

        @Override
        public UserAddressModel[] newArray(int size) {
            return new UserAddressModel[size];
        }
    };
}
