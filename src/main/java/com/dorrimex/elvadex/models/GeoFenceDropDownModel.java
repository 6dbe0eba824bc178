/*
 * Pairs a geofence id with its display name for selection lists and passes the pair through an
 * Android Parcel as two strings. toString returns only the name, and equals compares only the id.
 * Two entries with the same id and different names therefore count as equal.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoFenceDropDownModel implements Parcelable {
    public static final Parcelable.Creator<GeoFenceDropDownModel> CREATOR = new Parcelable.Creator<GeoFenceDropDownModel>() {
        public GeoFenceDropDownModel createFromParcel(Parcel parcel) {
            return new GeoFenceDropDownModel(parcel);
        }

        public GeoFenceDropDownModel[] newArray(int size) {
            return new GeoFenceDropDownModel[size];
        }
    };
    private String fenceId;
    private String fenceName;

    /**
     * Starts both fields as empty strings rather than null, so toString and equals have a string
     * to work with until the setters run.
     */
    public GeoFenceDropDownModel() {
        this.fenceId = "";
        this.fenceName = "";
    }

    /**
     * Matches on fenceId alone. Any object that is not a GeoFenceDropDownModel, including null,
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeoFenceDropDownModel) {
            GeoFenceDropDownModel other = (GeoFenceDropDownModel) obj;
            return other.getFenceId().equals(this.fenceId);
        } else {
            return false;
        }
    }

    public String getFenceId() {
        return this.fenceId;
    }

    public String getFenceName() {
        return this.fenceName;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    /**
     * Widgets that render items through toString show the fence name, not the id.
     */
    public String toString() {
        return this.fenceName;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.fenceId);
        parcel.writeString(this.fenceName);
    }

    public GeoFenceDropDownModel(String fenceId, String fenceName) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
    }

    /**
     * Reads the id and then the name, the same order writeToParcel writes them.
     */
    public GeoFenceDropDownModel(Parcel parcel) {
        this.fenceId = parcel.readString();
        this.fenceName = parcel.readString();
    }
}
