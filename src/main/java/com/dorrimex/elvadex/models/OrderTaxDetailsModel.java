/*
 * Holds an order's price breakdown as decimal strings, plus a map of tax entries, and carries it
 * between Android components as a Parcel. The no-argument constructor starts every amount at "0.0"
 * and leaves the map empty. There are no setters, so other values arrive through the Parcel
 * constructor or by changing the map that getTaxes returns.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class OrderTaxDetailsModel implements Parcelable {

    /**
     * Tax entries keyed by string; getTaxes hands out this same map, so changes callers make to it
     * show up here.
     */
    private HashMap<String,String> taxes;

    private String subTotal,total,totalPrice,discountAmount;

    public OrderTaxDetailsModel() {
        taxes = new HashMap<>();;
        subTotal="0.0";
        total="0.0";
        totalPrice="0.0";
        discountAmount="0.0";
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public HashMap<String, String> getTaxes() {
        return taxes;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(taxes);
        dest.writeString(subTotal);
        dest.writeString(total);
        dest.writeString(totalPrice);
        dest.writeString(discountAmount);
    }

    public static final Parcelable.Creator<OrderTaxDetailsModel> CREATOR = new Parcelable.Creator<OrderTaxDetailsModel>() {
        @Override
        public OrderTaxDetailsModel createFromParcel(Parcel source) {
            return new OrderTaxDetailsModel(source);
        }

        @Override
        public OrderTaxDetailsModel[] newArray(int size) {
            return new OrderTaxDetailsModel[size];
        }
    };

    public OrderTaxDetailsModel(Parcel source) {
        // The map travels as a Java-serialized object, so it comes back as a new HashMap that
        // needs this unchecked cast.
        taxes= (HashMap<String, String>) source.readSerializable();
        subTotal=source.readString();
        total=source.readString();
        totalPrice=source.readString();
        discountAmount=source.readString();
    }
}
