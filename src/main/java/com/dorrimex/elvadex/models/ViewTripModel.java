/*
 * Holds one row of a trip listing (serial number, trip and vehicle ids, route, driver, dates,
 * distances, trip number and costs) and moves it through an Android Parcel. The ids and serial
 * number are primitive ints, set to -1 as the unset value by the no-argument constructor. Dates go
 * through the Parcel as millisecond times, with -1 standing for null. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ViewTripModel implements Parcelable {
    /**
     * Primitive int, so it can never be null; an unset value shows only as -1 from the no-argument
     * constructor or 0 from the three-argument one.
     */
    private int srNo;
    private int tripId;
    private String routeName;
    private int elvadexVehicleId;
    private String vehicleName;
    private String driverName;
    private Date fromDate;
    private Date toDate;
    private String distance;
    private String actualDistance;
    private String tripNumber;
    private String costPerKm;
    private String cost;


    /**
     * costPerKm and cost are not assigned here and stay at Java's default null; the ints get -1
     * instead of Java's default 0.
     */
    public ViewTripModel() {
        this.srNo = -1;
        this.tripId = -1;
        this.routeName = null;
        this.elvadexVehicleId = -1;
        this.vehicleName = null;
        this.driverName = null;
        this.fromDate = null;
        this.toDate = null;
        this.distance = null;
        this.actualDistance = null;
        this.tripNumber = null;
    }

    // This constructor is used when a ViewTripModel has to be deserialised
    public ViewTripModel(Parcel in) {
        // readInt matches writeInt, so an id of -1 round-trips as -1 and zero as zero; these
        // fields have no null state.
        srNo = in.readInt();
        tripId = in.readInt();
        routeName = in.readString();
        elvadexVehicleId = in.readInt();
        vehicleName = in.readString();
        driverName = in.readString();
        long tmpFromDate = in.readLong();
        // A stored -1 becomes null, so a null fromDate survives the round trip; any other value,
        // such as 86400000, becomes new Date(86400000).
        fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        distance = in.readString();
        actualDistance = in.readString();
        tripNumber = in.readString();
        costPerKm = in.readString();
        cost = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ViewTripModel> CREATOR = new Creator<ViewTripModel>() {
        @Override
        public ViewTripModel createFromParcel(Parcel in) {
            return new ViewTripModel(in);
        }

        @Override
        public ViewTripModel[] newArray(int size) {
            return new ViewTripModel[size];
        }
    };

    /**
     * Leaves srNo and elvadexVehicleId at 0, not the -1 the no-argument constructor uses, so code
     * checking for -1 will treat these as set.
     */
    public ViewTripModel(int _tripId, String _routeName, String _vehicleName) {
        // Only these three fields are set; driverName, both dates, the distances, tripNumber and
        // the costs stay null.
        tripId = _tripId;
        routeName = _routeName;
        vehicleName = _vehicleName;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public String getCost() {
        return cost;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public String getDistance() {
        return distance;
    }

    public String getDriverName() {
        return driverName;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getSrNo() {
        return srNo;
    }

    public Date getToDate() {
        return toDate;
    }

    public int getElvadexVehicleId() {
        return elvadexVehicleId;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostPerKm(String costPerKm) {
        this.costPerKm = costPerKm;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setElvadexVehicleId(int elvadexVehicleId) {
        this.elvadexVehicleId = elvadexVehicleId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout, so a new field needs a matching read at
        // the same position in the Parcel constructor.
        dest.writeInt(srNo);
        dest.writeInt(tripId);
        dest.writeString(routeName);
        dest.writeInt(elvadexVehicleId);
        dest.writeString(vehicleName);
        dest.writeString(driverName);
        // Encodes a null date as -1 and any other date as its millisecond time, the form the
        // constructor decodes.
        dest.writeLong(fromDate != null ? fromDate.getTime() : -1);
        dest.writeLong(toDate != null ? toDate.getTime() : -1);
        dest.writeString(distance);
        dest.writeString(actualDistance);
        dest.writeString(tripNumber);
        dest.writeString(costPerKm);
        dest.writeString(cost);
    }
}
