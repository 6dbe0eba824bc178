/*
 * Describes one feature in a plan: its name, numeric value, count settings and applicability
 * flags, passed between components as a Parcelable. Identity rests on featureValue alone, so list
 * lookups such as contains or indexOf match entries with the same value whatever their names or
 * flags. writeToParcel and the Parcel constructor share a fixed order of seven fields. isAvailable
 * and featureDescription are not in that order, so after a round trip isAvailable is false and
 * featureDescription is null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureTypeDetailsModel implements Parcelable {

    private String featureName;
    private long featureValue;
    private boolean isCountRequired;
    private boolean isUnlimited;
    private String count;
    private String currentCount;
    private boolean isApplicable;
    /**
     * transient keeps this flag out of Java serialization and, by default, out of Gson; it is not
     * parceled either.
     */
    private transient boolean isAvailable;

    private String featureDescription;

    public FeatureTypeDetailsModel() {
        super();
    }

    // equality is by featureValue only
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Example: two objects with featureValue 5 but different names are equal; a null argument
        // or any other type returns false.
        return ((obj instanceof FeatureTypeDetailsModel) && (((FeatureTypeDetailsModel) obj).featureValue == this.featureValue));
    }

    public String getCount() {
        return count;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public String getFeatureName() {
        return featureName;
    }

    public long getFeatureValue() {
        return featureValue;
    }

    public boolean isApplicable() {
        return isApplicable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isCountRequired() {
        return isCountRequired;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }

    public void setApplicable(boolean applicable) {
        isApplicable = applicable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountRequired(boolean countRequired) {
        isCountRequired = countRequired;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setFeatureValue(long featureValue) {
        this.featureValue = featureValue;
    }

    public void setUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.featureName);
        dest.writeLong(this.featureValue);
        // Each boolean takes one byte, 1 for true, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isCountRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnlimited ? (byte) 1 : (byte) 0);
        dest.writeString(this.count);
        dest.writeString(this.currentCount);
        dest.writeByte(this.isApplicable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the seven parceled fields in write order; the fields left out keep their Java
     * defaults.
     */
    public FeatureTypeDetailsModel(Parcel in) {
        this.featureName = in.readString();
        this.featureValue = in.readLong();
        this.isCountRequired = in.readByte() != 0;
        this.isUnlimited = in.readByte() != 0;
        this.count = in.readString();
        this.currentCount = in.readString();
        this.isApplicable = in.readByte() != 0;
    }

    /**
     * Public static CREATOR that Android uses by name to unparcel single objects and arrays.
     */
    public static final Creator<FeatureTypeDetailsModel> CREATOR = new Creator<FeatureTypeDetailsModel>() {
        @Override
        public FeatureTypeDetailsModel createFromParcel(Parcel source) {
            return new FeatureTypeDetailsModel(source);
        }

        @Override
        public FeatureTypeDetailsModel[] newArray(int size) {
            return new FeatureTypeDetailsModel[size];
        }
    };
}
