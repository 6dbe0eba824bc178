/*
 * Carries two lists of vehicle renewal entries, one tied to an order and one from the marketplace,
 * across Android component boundaries as a Parcelable. Setters fill the lists after the empty
 * constructor. writeToParcel flattens both with writeTypedList, and the Parcel constructor,
 * reached through CREATOR, rebuilds them in the same order with VehicleRenewalListModel.CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RenewByOrderIdResponseModel implements Parcelable {
    /**
     * Both fields stay null until set. A null list is written as a marker length and read back as
     * null, not as an empty list.
     */
    private ArrayList<VehicleRenewalListModel> vehicleRenewPlanWithOrderIdDTOs;
    private ArrayList<VehicleRenewalListModel> marketPlaceVehicleRenewListDTOs;

    public RenewByOrderIdResponseModel() {

    }

    public ArrayList<VehicleRenewalListModel> getMarketPlaceVehicleRenewListDTOs() {
        return marketPlaceVehicleRenewListDTOs;
    }

    public ArrayList<VehicleRenewalListModel> getVehicleRenewPlanWithOrderIdDTOs() {
        return vehicleRenewPlanWithOrderIdDTOs;
    }

    public void setMarketPlaceVehicleRenewListDTOs(ArrayList<VehicleRenewalListModel> marketPlaceVehicleRenewListDTOs) {
        this.marketPlaceVehicleRenewListDTOs = marketPlaceVehicleRenewListDTOs;
    }

    public void setVehicleRenewPlanWithOrderIdDTOs(ArrayList<VehicleRenewalListModel> vehicleRenewPlanWithOrderIdDTOs) {
        this.vehicleRenewPlanWithOrderIdDTOs = vehicleRenewPlanWithOrderIdDTOs;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.vehicleRenewPlanWithOrderIdDTOs);
        dest.writeTypedList(this.marketPlaceVehicleRenewListDTOs);
    }

    public RenewByOrderIdResponseModel(Parcel in) {
        // These reads mirror the writes in writeToParcel; because the element types match, a
        // reordering would go unnoticed and swap the two lists.
        this.vehicleRenewPlanWithOrderIdDTOs = in.createTypedArrayList(VehicleRenewalListModel.CREATOR);
        this.marketPlaceVehicleRenewListDTOs = in.createTypedArrayList(VehicleRenewalListModel.CREATOR);
    }

    public static final Parcelable.Creator<RenewByOrderIdResponseModel> CREATOR = new Parcelable.Creator<RenewByOrderIdResponseModel>() {
        @Override
        public RenewByOrderIdResponseModel createFromParcel(Parcel source) {return new RenewByOrderIdResponseModel(source);}

        @Override
        public RenewByOrderIdResponseModel[] newArray(int size) {return new RenewByOrderIdResponseModel[size];}
    };
}
