/*
 * Records one vehicle's visit to a geofence: fence id and name, vehicle id and number, entry and
 * exit times, and a preformatted period string. It carries this through an Android Parcel, sending
 * the times as epoch-millisecond longs with -1 meaning null. The parcel order (fence fields,
 * vehicle fields, in time, out time, period) differs from the field declaration order, so
 * writeToParcel and the Parcel constructor have to be kept in step. The no-argument constructor
 * fills the strings with empty text and vehicleId with -1.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GeoFenceReportModel implements Parcelable {
    public static final Parcelable.Creator<GeoFenceReportModel> CREATOR = new Parcelable.Creator<GeoFenceReportModel>() {
        public GeoFenceReportModel createFromParcel(Parcel parcel) {
            return new GeoFenceReportModel(parcel);
        }

        public GeoFenceReportModel[] newArray(int size) {
            return new GeoFenceReportModel[size];
        }
    };
    private String fenceId;
    private String fenceName;
    private String inPeriod;
    private Date inTime;
    private Date outTime;
    /**
     * Primitive long, so it is never null; the no-argument constructor uses -1 for an unset
     * vehicle.
     */
    private long vehicleId;
    private String vehicleNumber;

    public GeoFenceReportModel(String fenceId, String fenceName, long vehicleId, String vehicleNumber, Date inTime, Date outTime, String inPeriod) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.inTime = inTime;
        this.outTime = outTime;
        this.inPeriod = inPeriod;
    }

    public String getFenceId() {
        return this.fenceId;
    }

    public String getFenceName() {
        return this.fenceName;
    }

    public String getInPeriod() {
        return this.inPeriod;
    }

    public Date getInTime() {
        return this.inTime;
    }

    public Date getOutTime() {
        return this.outTime;
    }

    public long getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setInPeriod(String inPeriod) {
        this.inPeriod = inPeriod;
    }

    public void setInTime(Date inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(Date outTime) {
        this.outTime = outTime;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.fenceId);
        parcel.writeString(this.fenceName);
        parcel.writeLong(this.vehicleId);
        parcel.writeString(this.vehicleNumber);
        // Null times become -1; for instance, an outTime that is still null is written as -1 and
        // restored as null.
        parcel.writeLong(this.inTime != null ? this.inTime.getTime() : -1);
        parcel.writeLong(this.outTime != null ? this.outTime.getTime() : -1);
        parcel.writeString(this.inPeriod);
    }

    /**
     * Empty strings and -1 give a placeholder record, while inTime and outTime stay null.
     */
    public GeoFenceReportModel() {
        this.fenceId = "";
        this.fenceName = "";
        this.vehicleId = -1;
        this.vehicleNumber = "";
        this.inPeriod = "";
    }

    public GeoFenceReportModel(Parcel parcel) {
        this.fenceId = parcel.readString();
        this.fenceName = parcel.readString();
        this.vehicleId = parcel.readLong();
        this.vehicleNumber = parcel.readString();
        // Each time is read into a local so the -1 marker can be checked before a Date is created.
        // A Date whose getTime() is exactly -1 also comes back null.
        long inTimeLong = parcel.readLong();
        this.inTime = inTimeLong == -1 ? null : new Date(inTimeLong);
        long outTimeLong = parcel.readLong();
        this.outTime = outTimeLong == -1 ? null : new Date(outTimeLong);
        // inPeriod is read last because writeToParcel writes it after both times.
        this.inPeriod = parcel.readString();
    }
}
