/*
 * Holds two lists of asset-tracker renewal entries and passes them between Android components as a
 * Parcelable. Callers fill the lists through setters after the empty constructor. writeToParcel
 * and the Parcel constructor form a matched pair, writing and reading the tracker-plan list first
 * and the marketplace list second. CREATOR sends each incoming Parcel to that constructor.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RenewAssetTrackerByOrderIdResponseModel implements Parcelable {
    /**
     * Either list may be null. writeTypedList records a null list as a negative length, and
     * createTypedArrayList turns that back into null, so null survives a round trip rather than
     * becoming an empty list.
     */
    private ArrayList<AssetTrackerRenewalListModel> trackerRenewPlanWithOrderIdDTOs;
    private ArrayList<AssetTrackerRenewalListModel> marketPlaceVehicleRenewListDTOs;

    public RenewAssetTrackerByOrderIdResponseModel() {

    }

    public ArrayList<AssetTrackerRenewalListModel> getMarketPlaceVehicleRenewListDTOs() {
        return marketPlaceVehicleRenewListDTOs;
    }

    public ArrayList<AssetTrackerRenewalListModel> getTrackerRenewPlanWithOrderIdDTOs() {
        return trackerRenewPlanWithOrderIdDTOs;
    }

    public void setMarketPlaceVehicleRenewListDTOs(ArrayList<AssetTrackerRenewalListModel> marketPlaceVehicleRenewListDTOs) {
        this.marketPlaceVehicleRenewListDTOs = marketPlaceVehicleRenewListDTOs;
    }

    public void setTrackerRenewPlanWithOrderIdDTOs(ArrayList<AssetTrackerRenewalListModel> trackerRenewPlanWithOrderIdDTOs) {
        this.trackerRenewPlanWithOrderIdDTOs = trackerRenewPlanWithOrderIdDTOs;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.trackerRenewPlanWithOrderIdDTOs);
        dest.writeTypedList(this.marketPlaceVehicleRenewListDTOs);
    }

    public RenewAssetTrackerByOrderIdResponseModel(Parcel in) {
        // Both lists have the same element type, so reading them in the wrong order would silently
        // swap their contents.
        this.trackerRenewPlanWithOrderIdDTOs = in.createTypedArrayList(AssetTrackerRenewalListModel.CREATOR);
        this.marketPlaceVehicleRenewListDTOs = in.createTypedArrayList(AssetTrackerRenewalListModel.CREATOR);
    }

    public static final Parcelable.Creator<RenewAssetTrackerByOrderIdResponseModel> CREATOR = new Parcelable.Creator<RenewAssetTrackerByOrderIdResponseModel>() {
        @Override
        public RenewAssetTrackerByOrderIdResponseModel createFromParcel(Parcel source) {return new RenewAssetTrackerByOrderIdResponseModel(source);}

        @Override
        public RenewAssetTrackerByOrderIdResponseModel[] newArray(int size) {return new RenewAssetTrackerByOrderIdResponseModel[size];}
    };
}
