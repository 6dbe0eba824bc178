/*
 * Wraps the list of points that outline a polygon fence, read from the JSON key "points" and
 * carried between Android components as a Parcel. The list starts empty, and getCoordinatesModels
 * returns the live list, so points added through it become part of this object.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PolygonFenceCoordinatesModel implements Parcelable, Serializable {
    @SerializedName("points")
    private ArrayList<CoordinatesModel> coordinatesModels;

    public PolygonFenceCoordinatesModel() {
        coordinatesModels=new ArrayList<>();
    }

    public ArrayList<CoordinatesModel> getCoordinatesModels() {
        return coordinatesModels;
    }

    public void setCoordinatesModels(ArrayList<CoordinatesModel> coordinatesModels) {
        this.coordinatesModels = coordinatesModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as a count followed by each point's own Parcel data; a null list is
        // written as the count -1.
        dest.writeTypedList(this.coordinatesModels);
    }

    public static final Parcelable.Creator<PolygonFenceCoordinatesModel> CREATOR = new Parcelable.Creator<PolygonFenceCoordinatesModel>() {
        @Override
        public PolygonFenceCoordinatesModel createFromParcel(Parcel source) {
            return new PolygonFenceCoordinatesModel(source);
        }

        @Override
        public PolygonFenceCoordinatesModel[] newArray(int size) {
            return new PolygonFenceCoordinatesModel[size];
        }
    };

    public PolygonFenceCoordinatesModel(Parcel source) {
        // Rebuilds each point through CoordinatesModel.CREATOR, and gives back null when the count
        // was -1.
        this.coordinatesModels = source.createTypedArrayList(CoordinatesModel.CREATOR);
    }
}
