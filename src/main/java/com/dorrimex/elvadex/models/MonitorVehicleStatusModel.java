/*
 * Id and text pair for one vehicle status entry that can be passed between Android components as a
 * Parcelable and shows its text through toString. writeToParcel writes the int id and then the
 * string, and the Parcel constructor reads them back in that same order. Any new field has to be
 * added at the same position in both.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MonitorVehicleStatusModel implements Parcelable {
    private int entityId;
    private String entityValue;

    public int getEntityId() {
        return entityId;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    @Override
    public String toString() {
        // Returns entityValue as the display text; this is null if it was never set.
        return entityValue;
    }

    public MonitorVehicleStatusModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.entityId);
        dest.writeString(this.entityValue);
    }

    public MonitorVehicleStatusModel(Parcel in) {
        this.entityId = in.readInt();
        this.entityValue = in.readString();
    }

    public static final Creator<MonitorVehicleStatusModel> CREATOR = new Creator<MonitorVehicleStatusModel>() {
        @Override
        public MonitorVehicleStatusModel createFromParcel(Parcel source) {
            return new MonitorVehicleStatusModel(source);
        }

        @Override
        public MonitorVehicleStatusModel[] newArray(int size) {
            return new MonitorVehicleStatusModel[size];
        }
    };
}
