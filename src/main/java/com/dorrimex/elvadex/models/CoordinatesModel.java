/*
 * Holds one latitude/longitude pair that can travel as a Parcelable, through writeToParcel and the
 * Parcel constructor, or through Java serialization; the parcel holds exactly two doubles,
 * latitude first.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One fence point; Parcelable inside the fence models and Serializable with
 * PolygonFenceCoordinatesModel.
 */
public class CoordinatesModel implements Parcelable, Serializable {
    private double latitude;
    private double longitude;

    public CoordinatesModel() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; swapping either
        // side swaps latitude and longitude.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads the two doubles back in the order writeToParcel wrote them.
     */
    public CoordinatesModel(Parcel source) {
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling; without it
     * this class could not be read from a parcel.
     */
    public static final Parcelable.Creator<CoordinatesModel> CREATOR = new Parcelable.Creator<CoordinatesModel>() {
        @Override
        public CoordinatesModel createFromParcel(Parcel source) {
            return new CoordinatesModel(source);
        }

        @Override
        public CoordinatesModel[] newArray(int size) {
            return new CoordinatesModel[size];
        }
    };
}
