/*
 * Describes a polygon fence as a shape type plus its point list, bound to the JSON key
 * "coordinates", and moves it between Android components as a Parcel. A new instance holds an
 * empty PolygonFenceCoordinatesModel and the type "POLYGON". type has no getter or setter, so
 * apart from deserialization it keeps that value.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolygonFenceModel implements Parcelable {
    @SerializedName("coordinates")
    private PolygonFenceCoordinatesModel polygonFenceCoordinatesModel;
    private String type;

    public PolygonFenceModel() {
        polygonFenceCoordinatesModel=new PolygonFenceCoordinatesModel();
        type="POLYGON";
    }

    public PolygonFenceCoordinatesModel getPolygonFenceCoordinatesModel() {
        return polygonFenceCoordinatesModel;
    }

    public void setPolygonFenceCoordinatesModel(PolygonFenceCoordinatesModel polygonFenceCoordinatesModel) {
        this.polygonFenceCoordinatesModel = polygonFenceCoordinatesModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name before its data, which is why the
        // read side needs a class loader to find that class's CREATOR.
        dest.writeParcelable(this.polygonFenceCoordinatesModel, flags);
        dest.writeString(this.type);
    }

    public static final Parcelable.Creator<PolygonFenceModel> CREATOR = new Parcelable.Creator<PolygonFenceModel>() {
        @Override
        public PolygonFenceModel createFromParcel(Parcel source) {
            return new PolygonFenceModel(source);
        }

        @Override
        public PolygonFenceModel[] newArray(int size) {
            return new PolygonFenceModel[size];
        }
    };

    public PolygonFenceModel(Parcel source) {
        this.polygonFenceCoordinatesModel = source.readParcelable(PolygonFenceCoordinatesModel.class.getClassLoader());
        this.type = source.readString();
    }
}
