/*
 * Holds one row of a geofence report: the vehicle, the fence, a serial number, entry and exit
 * times, and preformatted period and distance strings. Objects are filled through setters and
 * passed between Android components in a Parcel. writeToParcel and the Parcel constructor handle
 * the same nine fields in the same order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AdvanceGeoFenceReportModel implements Parcelable {
    private String vehicleName;
    /**
     * A primitive int, so an unset vehicle id or serial number reads as 0 rather than null, and
     * writeInt is used for it instead of writeValue.
     */
    private int vehicleId;
    private String fenceName;
    private String fenceId;
    private int srNo;
    private Date inDateTime;
    private Date outDateTime;
    /**
     * Period and distance are kept as display strings; nothing in this class parses or formats
     * them.
     */
    private String fencePeriod;
    private String formatedDistance;
    /**
     * A static accessor that returns the same CREATOR instance declared at the end of the class.
     */
    public static Creator<AdvanceGeoFenceReportModel> getCREATOR() {
        return CREATOR;
    }
    public String getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getFencePeriod() {
        return fencePeriod;
    }

    public String getFormatedDistance() {
        return formatedDistance;
    }

    public Date getInDateTime() {
        return inDateTime;
    }

    public Date getOutDateTime() {
        return outDateTime;
    }

    public int getSrNo() {
        return srNo;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setFencePeriod(String fencePeriod) {
        this.fencePeriod = fencePeriod;
    }

    public void setFormatedDistance(String formatedDistance) {
        this.formatedDistance = formatedDistance;
    }

    public void setInDateTime(Date inDateTime) {
        this.inDateTime = inDateTime;
    }

    public void setOutDateTime(Date outDateTime) {
        this.outDateTime = outDateTime;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public AdvanceGeoFenceReportModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Dates are written as epoch milliseconds, with -1 meaning null: an entry time of 1500 ms is
     * written as 1500, and a missing exit time as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleName);
        dest.writeInt(this.vehicleId);
        dest.writeString(this.fenceName);
        dest.writeString(this.fenceId);
        dest.writeInt(this.srNo);
        dest.writeLong(this.inDateTime != null ? this.inDateTime.getTime() : -1);
        dest.writeLong(this.outDateTime != null ? this.outDateTime.getTime() : -1);
        dest.writeString(this.fencePeriod);
        dest.writeString(this.formatedDistance);
    }

    /**
     * Reads the fields back in write order, and a stored -1 date becomes null. A Date set to
     * exactly -1 ms therefore also comes back as null.
     */
    public AdvanceGeoFenceReportModel(Parcel in) {
        this.vehicleName = in.readString();
        this.vehicleId = in.readInt();
        this.fenceName = in.readString();
        this.fenceId = in.readString();
        this.srNo = in.readInt();
        long tmpInDateTime = in.readLong();
        this.inDateTime = tmpInDateTime == -1 ? null : new Date(tmpInDateTime);
        long tmpOutDateTime = in.readLong();
        this.outDateTime = tmpOutDateTime == -1 ? null : new Date(tmpOutDateTime);
        this.fencePeriod = in.readString();
        this.formatedDistance = in.readString();
    }

    /**
     * Android unparcels this class by finding this field by name and calling createFromParcel;
     * newArray only allocates an array of null slots of the given size.
     */
    public static final Creator<AdvanceGeoFenceReportModel> CREATOR = new Creator<AdvanceGeoFenceReportModel>() {
        @Override
        public AdvanceGeoFenceReportModel createFromParcel(Parcel source) {
            return new AdvanceGeoFenceReportModel(source);
        }

        @Override
        public AdvanceGeoFenceReportModel[] newArray(int size) {
            return new AdvanceGeoFenceReportModel[size];
        }
    };
}
