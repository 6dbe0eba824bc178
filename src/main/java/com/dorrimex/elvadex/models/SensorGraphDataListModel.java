/*
 * Pairs a Date with a Float reading as one point of a sensor graph, and can be written to and
 * rebuilt from a Parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SensorGraphDataListModel implements Parcelable {

    public Date date;
    public Float value;

    public SensorGraphDataListModel() {
    }

    public Date getDate() {
        return date;
    }

    public Float getValue() {
        return value;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the date as epoch milliseconds, with -1 marking a null date. The reader turns -1
        // back into null, so a date exactly one millisecond before the epoch would also come back
        // as null.
        dest.writeLong(date != null ? date.getTime() : -1);
        // writeValue tags the value's type, so a null reading round-trips as null.
        dest.writeValue(value);
    }

    public SensorGraphDataListModel(Date date, Float value) {
        this.date = date;
        this.value = value;
    }

    public SensorGraphDataListModel(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.value = (Float) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<SensorGraphDataListModel> CREATOR = new Creator<SensorGraphDataListModel>() {
        @Override
        public SensorGraphDataListModel createFromParcel(Parcel source) {
            return new SensorGraphDataListModel(source);
        }

        @Override
        public SensorGraphDataListModel[] newArray(int size) {
            return new SensorGraphDataListModel[size];
        }
    };
}
