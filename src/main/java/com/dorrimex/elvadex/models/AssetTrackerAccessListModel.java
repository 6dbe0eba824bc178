/*
 * Holds a tracker's id, name and list of integer access codes, and moves them between Android
 * components as a Parcelable.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AssetTrackerAccessListModel implements Parcelable {
    private Long trackerId;
    private String trackerName;
    private ArrayList<Integer> accessList;

    public AssetTrackerAccessListModel() {
    }

    public ArrayList<Integer> getAccessList() {
        return accessList;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setAccessList(ArrayList<Integer> accessList) {
        this.accessList = accessList;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }


    /**
     * Reads the fields in the order writeToParcel wrote them: id, name, then list. A new ArrayList
     * is created and filled, so accessList is never null after unparceling, even though the
     * no-argument constructor leaves it null.
     */
    public AssetTrackerAccessListModel(Parcel in) {
        // readValue matches writeValue, which tags the type, so a null trackerId is restored as
        // null.
        trackerId = (Long) in.readValue(Long.class.getClassLoader());
        trackerName = in.readString();
        accessList = new ArrayList<>();
        in.readList(accessList, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trackerId);
        dest.writeString(trackerName);
        // writeList writes each Integer with its own type tag, which readList decodes using the
        // Integer class loader.
        dest.writeList(accessList);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AssetTrackerAccessListModel> CREATOR = new Parcelable.Creator<AssetTrackerAccessListModel>() {
        @Override
        public AssetTrackerAccessListModel createFromParcel(Parcel in) {
            return new AssetTrackerAccessListModel(in);
        }

        @Override
        public AssetTrackerAccessListModel[] newArray(int size) {
            return new AssetTrackerAccessListModel[size];
        }
    };
}
