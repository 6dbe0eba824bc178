/*
 * Describes a circular geofence as a centre CoordinatesModel, a shape type string and a radius,
 * and parcels it for passing between Android components. The no-arg constructor fills in defaults.
 * The Parcel constructor rebuilds each field in the order writeToParcel wrote it, and hands the
 * centre to CoordinatesModel's own parcel code.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CircularFenceModel implements Parcelable{

    /**
     * The JSON key "coordinates" maps onto this field.
     */
    @SerializedName("coordinates")
    private CoordinatesModel coordinatesModel;
    /**
     * Has no getter or setter. It reaches JSON and the parcel only, and defaults to "POINT".
     */
    private String type;
    private float radius;

    public CircularFenceModel() {
        coordinatesModel = new CoordinatesModel();
        type = "POINT";
        // -1 stands for a radius that has not been set.
        radius = -1;
    }

    public CoordinatesModel getCoordinatesModel() {
        return coordinatesModel;
    }

    public float getRadius() {
        return radius;
    }

    public void setCoordinatesModel(CoordinatesModel coordinatesModel) {
        this.coordinatesModel = coordinatesModel;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coordinatesModel, flags);
        dest.writeString(this.type);
        dest.writeFloat(this.radius);
    }

    public CircularFenceModel(Parcel in) {
        // Uses CoordinatesModel's class loader to locate its CREATOR. Null comes back if a null
        // centre was written.
        this.coordinatesModel = in.readParcelable(CoordinatesModel.class.getClassLoader());
        this.type = in.readString();
        this.radius = in.readFloat();
    }

    public static final Creator<CircularFenceModel> CREATOR = new Creator<CircularFenceModel>() {
        @Override
        public CircularFenceModel createFromParcel(Parcel source) {
            return new CircularFenceModel(source);
        }

        @Override
        public CircularFenceModel[] newArray(int size) {
            return new CircularFenceModel[size];
        }
    };
}
