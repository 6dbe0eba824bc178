/*
 * Carries a notification record made of an alarm type code, a vehicle id, a fence id and a
 * timestamp. Gson or setters fill it, and it moves between Android components as a Parcelable. The
 * boxed numbers go through writeValue so null is kept, the fence id through writeString, and the
 * date as epoch milliseconds.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReportNotificationDataModel implements Parcelable{

    private Integer alarmType;
    private Long vehicleId;
    private String fenceId;
    /**
     * Gson fills dateTime from the JSON key requestTime; how that text becomes a Date depends on
     * the Gson instance's date settings.
     */
    @SerializedName("requestTime")
    private Date dateTime;

    public ReportNotificationDataModel() {
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getFenceId() {
        return fenceId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.alarmType);
        dest.writeValue(this.vehicleId);
        dest.writeString(this.fenceId);
        // The date's millisecond value is written, with -1 standing for a null date. For example,
        // a date at 1000 ms is written as 1000 and read back as new Date(1000).
        dest.writeLong(this.dateTime != null ? this.dateTime.getTime() : -1);
    }

    public ReportNotificationDataModel(Parcel in) {
        this.alarmType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.fenceId = in.readString();
        long tmpDateTime = in.readLong();
        // Reverses the -1 marker from writeToParcel back into null.
        this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
    }

    public static final Parcelable.Creator<ReportNotificationDataModel> CREATOR = new Parcelable.Creator<ReportNotificationDataModel>() {
        @Override
        public ReportNotificationDataModel createFromParcel(Parcel source) {return new ReportNotificationDataModel(source);}

        @Override
        public ReportNotificationDataModel[] newArray(int size) {return new ReportNotificationDataModel[size];}
    };
}
