/*
 * Holds the id and display value of one sensor name, which can be passed between components in a
 * Parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorNamesListModel implements Parcelable {
    private String entityId;
    private String entityValue;

    public SensorNamesListModel() {
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    /**
     * Returns the display value, so list widgets that render items through toString show the name
     * and not an object reference. It returns null while the value is unset.
     */
    @Override
    public String toString() {
        return entityValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id first, then the value. The Parcel constructor reads them in this same
        // order, so the two must change together.
        dest.writeString(this.entityId);
        dest.writeString(this.entityValue);
    }

    public SensorNamesListModel(Parcel in) {
        this.entityId = in.readString();
        this.entityValue = in.readString();
    }

    public static final Creator<SensorNamesListModel> CREATOR = new Creator<SensorNamesListModel>() {
        @Override
        public SensorNamesListModel createFromParcel(Parcel source) {
            return new SensorNamesListModel(source);
        }

        @Override
        public SensorNamesListModel[] newArray(int size) {
            return new SensorNamesListModel[size];
        }
    };
}
