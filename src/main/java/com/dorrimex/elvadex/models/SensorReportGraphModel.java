/*
 * Holds a sensor report for graphing: a list of dated readings plus high, low and capacity levels.
 * Gson fills dataList from the JSON key of the same name. The report travels as a Parcel, and each
 * graph point is written and rebuilt through SensorGraphDataListModel's own Parcelable code.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SensorReportGraphModel implements Parcelable {

    @SerializedName("dataList")
    private ArrayList<SensorGraphDataListModel> dataList;
    /**
     * The three levels are boxed Floats, so each one can stay null when it is not set.
     */
    private Float highLevel;
    private Float lowLevel;
    private Float tankCapacity;

    public SensorReportGraphModel() {
    }

    public ArrayList<SensorGraphDataListModel> getDataList() {
        return dataList;
    }

    public Float getHighLevel() {
        return highLevel;
    }

    public Float getLowLevel() {
        return lowLevel;
    }

    public Float getTankCapacity() {
        return tankCapacity;
    }

    public void setDataList(ArrayList<SensorGraphDataListModel> dataList) {
        this.dataList = dataList;
    }

    public void setHighLevel(Float highLevel) {
        this.highLevel = highLevel;
    }

    public void setLowLevel(Float lowLevel) {
        this.lowLevel = lowLevel;
    }

    public void setTankCapacity(Float tankCapacity) {
        this.tankCapacity = tankCapacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Float with its type and allows null. The three levels are written
        // before the list, and the Parcel constructor reads them back in that order.
        dest.writeValue(this.highLevel);
        dest.writeValue(this.lowLevel);
        dest.writeValue(this.tankCapacity);
        dest.writeTypedList(this.dataList);
    }

    public SensorReportGraphModel(Parcel in) {
        this.highLevel = (Float) in.readValue(Float.class.getClassLoader());
        this.lowLevel = (Float) in.readValue(Float.class.getClassLoader());
        this.tankCapacity = (Float) in.readValue(Float.class.getClassLoader());
        // Rebuilds the points through SensorGraphDataListModel.CREATOR. A list that was null when
        // written comes back as null.
        this.dataList = in.createTypedArrayList(SensorGraphDataListModel.CREATOR);
    }

    public static final Creator<SensorReportGraphModel> CREATOR = new Creator<SensorReportGraphModel>() {
        @Override
        public SensorReportGraphModel createFromParcel(Parcel source) {
            return new SensorReportGraphModel(source);
        }

        @Override
        public SensorReportGraphModel[] newArray(int size) {
            return new SensorReportGraphModel[size];
        }
    };
}
