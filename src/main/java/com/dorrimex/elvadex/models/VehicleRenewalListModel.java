/*
 * Bundles an order id with a list of ExpiredVehicleModel entries, moves both through an Android
 * Parcel, and renders the list's vehicle numbers as a comma-separated string.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VehicleRenewalListModel implements Parcelable {

    private String orderId;

    private ArrayList<ExpiredVehicleModel> vehicleRenewListDTOs;

    public VehicleRenewalListModel() {

    }

    // This constructor is used when a VehicleRenewalListModel has to be deserialised
    public VehicleRenewalListModel(Parcel in) {
        orderId = in.readString();
        // Must be read in the same order writeToParcel writes, the string first and the typed list
        // second; a list written as null comes back null rather than empty.
        vehicleRenewListDTOs = in.createTypedArrayList(ExpiredVehicleModel.CREATOR);
    }

    public static final Creator<VehicleRenewalListModel> CREATOR = new Creator<VehicleRenewalListModel>() {
        @Override
        public VehicleRenewalListModel createFromParcel(Parcel in) {
            return new VehicleRenewalListModel(in);
        }

        @Override
        public VehicleRenewalListModel[] newArray(int size) {
            return new VehicleRenewalListModel[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<ExpiredVehicleModel> getVehicleRenewListDTOs() {
        return vehicleRenewListDTOs;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVehicleRenewListDTOs(ArrayList<ExpiredVehicleModel> vehicleRenewListDTOs) {
        this.vehicleRenewListDTOs = vehicleRenewListDTOs;
    }

    @Override
    public String toString() {
        // With no list, falls back to Object's default class-and-hash text.
        if (vehicleRenewListDTOs == null) return super.toString();
        else {
            StringBuilder builder = new StringBuilder();
            for (ExpiredVehicleModel model : vehicleRenewListDTOs) {
                builder.append(model.getVehicleNumber());
                builder.append(",");
            }
            // Each loop pass ends with a comma, so the last comma is the trailing one: for numbers
            // "A1" and "B2" the builder holds "A1,B2,", and deleting index 5 gives "A1,B2". An
            // empty list leaves no comma, lastIndexOf gives -1, and "" is returned.
            int position = builder.lastIndexOf(",");
            if (position != -1) {
                builder.deleteCharAt(position);
            }
            return builder.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeTypedList(vehicleRenewListDTOs);
    }
}
