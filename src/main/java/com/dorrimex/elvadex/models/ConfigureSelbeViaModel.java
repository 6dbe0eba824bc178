/*
 * Holds one sensor row (a serial number, a sensor id and name, and high and low values kept as
 * strings) and parcels it for passing between Android components. writeToParcel writes the five
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * Without setters, srNo stays 0 and the strings stay null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigureSelbeViaModel implements Parcelable {

    private int srNo;
    private String sensorId;
    private String sensorName;

    /**
     * Kept as text, not numbers, so any numeric parsing or range check happens outside this class.
     */
    private String highValue;
    private String lowValue;

    public ConfigureSelbeViaModel() {
    }

    public String getHighValue() {
        return highValue;
    }

    public String getLowValue() {
        return lowValue;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public int getSrNo() {
        return srNo;
    }

    public void setHighValue(String highValue) {
        this.highValue = highValue;
    }

    public void setLowValue(String lowValue) {
        this.lowValue = lowValue;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // srNo is a primitive int, so it needs no presence byte. The strings may be null and
        // writeString handles that.
        dest.writeInt(this.srNo);
        dest.writeString(this.sensorId);
        dest.writeString(this.sensorName);
        dest.writeString(this.highValue);
        dest.writeString(this.lowValue);
    }

    /**
     * The field order must stay srNo, sensorId, sensorName, highValue, lowValue to match
     * writeToParcel.
     */
    public ConfigureSelbeViaModel(Parcel in) {
        this.srNo = in.readInt();
        this.sensorId = in.readString();
        this.sensorName = in.readString();
        this.highValue = in.readString();
        this.lowValue = in.readString();
    }

    public static final Creator<ConfigureSelbeViaModel> CREATOR = new Creator<ConfigureSelbeViaModel>() {
        @Override
        public ConfigureSelbeViaModel createFromParcel(Parcel source) {
            return new ConfigureSelbeViaModel(source);
        }

        @Override
        public ConfigureSelbeViaModel[] newArray(int size) {
            return new ConfigureSelbeViaModel[size];
        }
    };
}
