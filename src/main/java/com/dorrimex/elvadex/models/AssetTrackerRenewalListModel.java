/*
 * Pairs an order id with a list of expired trackers due for renewal. Both are parcelled, the list
 * through writeTypedList and createTypedArrayList with ExpiredAssetTrackerModel.CREATOR, and
 * toString renders the list as comma-separated tracker names.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class AssetTrackerRenewalListModel implements Parcelable {

    private String orderId;
    private ArrayList<ExpiredAssetTrackerModel> trackerRenewListDTOs;

    /**
     * Appends each name and a comma, then drops the last comma: names A and B build "A,B," and
     * return "A,B". An empty list yields an empty string, and a null list falls back to Object's
     * default text.
     */
    @Override
    public String toString() {

        if(trackerRenewListDTOs == null)
            return super.toString();

        StringBuilder trackerName = new StringBuilder();

        for(ExpiredAssetTrackerModel expiredAssetTrackerModel : trackerRenewListDTOs){
            trackerName.append(expiredAssetTrackerModel.getTrackerName());
            trackerName.append(",");
        }

        int startIndex = trackerName.lastIndexOf(",");

        if( startIndex != -1)
            trackerName.deleteCharAt(startIndex);

        return trackerName.toString();
    }

    public AssetTrackerRenewalListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        // A null list is written as length -1, which createTypedArrayList reads back as null, so
        // null survives the round trip.
        dest.writeTypedList(this.trackerRenewListDTOs);
    }

    public AssetTrackerRenewalListModel(Parcel in) {
        this.orderId = in.readString();
        this.trackerRenewListDTOs = in.createTypedArrayList(ExpiredAssetTrackerModel.CREATOR);
    }

    public static final Creator<AssetTrackerRenewalListModel> CREATOR = new Creator<AssetTrackerRenewalListModel>() {
        @Override
        public AssetTrackerRenewalListModel createFromParcel(Parcel source) {
            return new AssetTrackerRenewalListModel(source);
        }

        @Override
        public AssetTrackerRenewalListModel[] newArray(int size) {
            return new AssetTrackerRenewalListModel[size];
        }
    };
}
