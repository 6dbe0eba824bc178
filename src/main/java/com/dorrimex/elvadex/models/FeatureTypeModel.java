/*
 * Holds a feature's long type code, name and description, and passes them between Android
 * components as a Parcelable in the fixed order type, name, description.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeatureTypeModel implements Parcelable {

    private long featureType;
    private String featureName;
    /**
     * Gson binds this field to the JSON key featureDiscription rather than the field name.
     */
    @SerializedName("featureDiscription")
    private String featureDescription;


    public FeatureTypeModel() {
        super();
    }


    public String getFeatureDescription() {
        return featureDescription;
    }

    public String getFeatureName() {
        return featureName;
    }

    public long getFeatureType() {
        return featureType;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setFeatureType(long featureType) {
        this.featureType = featureType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitive long is written directly; there is no null case to flag.
        dest.writeLong(this.featureType);
        dest.writeString(this.featureName);
        dest.writeString(this.featureDescription);
    }

    /**
     * Reads in the same order writeToParcel writes; a null name or description comes back null.
     */
    public FeatureTypeModel(Parcel in) {
        this.featureType = in.readLong();
        this.featureName = in.readString();
        this.featureDescription = in.readString();
    }

    /**
     * Android finds this field by name to rebuild FeatureTypeModel objects and arrays.
     */
    public static final Creator<FeatureTypeModel> CREATOR = new Creator<FeatureTypeModel>() {
        @Override
        public FeatureTypeModel createFromParcel(Parcel source) {
            return new FeatureTypeModel(source);
        }

        @Override
        public FeatureTypeModel[] newArray(int size) {
            return new FeatureTypeModel[size];
        }
    };
}
