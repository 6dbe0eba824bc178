/*
 * Describes one tracker product: model id and number, maker name, description, a list of feature
 * strings, an image URL and two requester values. It is filled either from JSON through Gson,
 * whose annotation renames the features key, or field by field through setters, and it is passed
 * between components as a Parcel. The Parcel pair writes and reads the eight fields in one shared
 * order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductDetailsModel implements Parcelable {

    private long gpsModelId;
    private String gpsModelNo;
    private String gpsCompanyName;
    private String description;



    /**
     * Gson maps the JSON key "feature" onto this list; without the annotation it would look for a
     * key named "features" instead.
     */
    @SerializedName("feature")
    private ArrayList<String> features;

    private String imageURL;
    private int requestedBy;
    private int requestedById;

    /**
     * features starts as an empty list rather than null, so callers can iterate it on a fresh
     * object.
     */
    public ProductDetailsModel() {
        gpsModelId = -1;
        gpsModelNo = "";
        gpsCompanyName = "";
        description = "";
        features = new ArrayList<>();
        imageURL = "";
        requestedBy = -1;
        requestedById = -1;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public ArrayList<String> getFeatures() {
        return features;
    }

    public String getGpsCompanyName() {
        return gpsCompanyName;
    }

    public long getGpsModelId() {
        return gpsModelId;
    }

    public String getGpsModelNo() {
        return gpsModelNo;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getRequestedBy() {
        return requestedBy;
    }

    public int getRequestedById() {
        return requestedById;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }

    public void setGpsCompanyName(String gpsCompanyName) {
        this.gpsCompanyName = gpsCompanyName;
    }

    public void setGpsModelId(long gpsModelId) {
        this.gpsModelId = gpsModelId;
    }

    public void setGpsModelNo(String gpsModelNo) {
        this.gpsModelNo = gpsModelNo;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setRequestedBy(int requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(int requestedById) {
        this.requestedById = requestedById;
    }

    public static final Creator<ProductDetailsModel> CREATOR = new Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            return new ProductDetailsModel(in);
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(gpsModelId);
        parcel.writeString(gpsModelNo);
        parcel.writeString(gpsCompanyName);
        parcel.writeString(description);
        // writeStringList records the list size and then each string; createStringArrayList in the
        // Parcel constructor reads that form back.
        parcel.writeStringList(features);
        parcel.writeString(imageURL);
        parcel.writeInt(requestedBy);
        parcel.writeInt(requestedById);
    }

    /**
     * Mirrors writeToParcel field for field. The features list is rebuilt as a new ArrayList on
     * the receiving side rather than shared with the sender.
     */
    public ProductDetailsModel(Parcel in) {
        gpsModelId = in.readLong();
        gpsModelNo = in.readString();
        gpsCompanyName = in.readString();
        description = in.readString();
        features = in.createStringArrayList();
        imageURL = in.readString();
        requestedBy = in.readInt();
        requestedById = in.readInt();
    }


}
