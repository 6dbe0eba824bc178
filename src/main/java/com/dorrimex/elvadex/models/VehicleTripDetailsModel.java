/*
 * Carries one trip's details (route, vehicle, driver, dates, distances, cost figures and
 * narration) plus two nested lists, geofence report rows and trip schedule times, and moves them
 * through an Android Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order, and both encode each Date as its millisecond time with -1 standing for null. Gson maps
 * the geofence list from the JSON key "geoFenceData".
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class VehicleTripDetailsModel implements Parcelable {


    private Integer tripId;
    private Date tripDate;
    private String routeName;
    private Integer elvadexVehicleId;
    private String vehicleName;
    private String driverName;
    private Date fromDate;
    private Date toDate;
    /**
     * Distances and cost figures are kept as Strings, so any arithmetic on them needs parsing by
     * the caller.
     */
    private String distance;
    private String actualDistance;
    private String materialName;
    private String costPerKm;
    private String cost;
    private String  narration;

    /**
     * The no-argument constructor never assigns this list, so it stays null until set or parsed,
     * while the geofence list starts empty.
     */
    private ArrayList<AddUpdateTripScheduleModel> tripTimeDto;

    /**
     * Gson reads and writes this list under "geoFenceData" rather than the field name.
     */
    @SerializedName("geoFenceData")
    private ArrayList<GeoFenceReportModel> geoFenceReportModels;

    /**
     * Every scalar field is set to null explicitly, which matches Java's default. Only
     * geoFenceReportModels gets a value, an empty list, so callers can iterate it on a freshly
     * built object without a null check.
     */
    public VehicleTripDetailsModel() {
        this.tripId = null;
        this.tripDate = null;
        this.routeName = null;
        this.elvadexVehicleId = null;
        this.vehicleName = null;
        this.driverName = null;
        this.fromDate = null;
        this.toDate = null;
        this.distance = null;
        this.actualDistance = null;
        this.materialName = null;
        this.costPerKm = null;
        this.cost = null;
        this.narration = null;
        this.geoFenceReportModels = new ArrayList<>();
    }

    // This constructor is used when a VehicleTripDetailsModel has to be deserialised
    public VehicleTripDetailsModel(Parcel in) {
        // readValue pairs with writeValue and restores a null Integer as null, which readInt could
        // not do.
        tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpTripDate = in.readLong();
        // -1 is the null marker. A written null date reads back as null, and a date of 1000 ms
        // reads back as new Date(1000). A Date whose getTime() is exactly -1 also reads back as
        // null.
        tripDate = tmpTripDate == -1 ? null : new Date(tmpTripDate);
        routeName = in.readString();
        elvadexVehicleId = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleName = in.readString();
        driverName = in.readString();
        long tmpFromDate = in.readLong();
        fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        distance = in.readString();
        actualDistance = in.readString();
        materialName = in.readString();
        costPerKm = in.readString();
        cost = in.readString();
        narration = in.readString();
        // The geofence list is read before the schedule list because writeToParcel writes it
        // first; swapping either pair would make each creator parse the other's bytes.
        geoFenceReportModels = in.createTypedArrayList(GeoFenceReportModel.CREATOR);
        // A list written as null, such as tripTimeDto from the no-argument constructor, is
        // recreated as null.
        tripTimeDto = in.createTypedArrayList(AddUpdateTripScheduleModel.CREATOR);
    }

    public static final Creator<VehicleTripDetailsModel> CREATOR = new Creator<VehicleTripDetailsModel>() {
        @Override
        public VehicleTripDetailsModel createFromParcel(Parcel in) {
            return new VehicleTripDetailsModel(in);
        }

        @Override
        public VehicleTripDetailsModel[] newArray(int size) {
            return new VehicleTripDetailsModel[size];
        }
    };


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

    public ArrayList<GeoFenceReportModel> getGeoFenceReportModels() {
        return geoFenceReportModels;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getNarration() {
        return narration;
    }

    public String getRouteName() {
        return routeName;
    }

    public Date getToDate() {
        return toDate;
    }

    public Integer getElvadexVehicleId() {
        return elvadexVehicleId;
    }

    public Date getTripDate() {
        return tripDate;
    }

    public Integer getTripId() {
        return tripId;
    }

    public ArrayList<AddUpdateTripScheduleModel> getTripTimeDto() {
        return tripTimeDto;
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

    public void setGeoFenceReportModels(ArrayList<GeoFenceReportModel> geoFenceReportModels) {
        this.geoFenceReportModels = geoFenceReportModels;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setElvadexVehicleId(Integer elvadexVehicleId) {
        this.elvadexVehicleId = elvadexVehicleId;
    }

    public void setTripDate(Date tripDate) {
        this.tripDate = tripDate;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public void setTripTimeDto(ArrayList<AddUpdateTripScheduleModel> tripTimeDto) {
        this.tripTimeDto = tripTimeDto;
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
        dest.writeValue(tripId);
        // Writes the millisecond time, or -1 for null, which is the form the Parcel constructor
        // decodes.
        dest.writeLong(tripDate != null ? tripDate.getTime() : -1);
        dest.writeString(routeName);
        dest.writeValue(elvadexVehicleId);
        dest.writeString(vehicleName);
        dest.writeString(driverName);
        dest.writeLong(fromDate != null ? fromDate.getTime() : -1);
        dest.writeLong(toDate != null ? toDate.getTime() : -1);
        dest.writeString(distance);
        dest.writeString(actualDistance);
        dest.writeString(materialName);
        dest.writeString(costPerKm);
        dest.writeString(cost);
        dest.writeString(narration);
        // A new field must be written here and read at the matching position in the Parcel
        // constructor, since Parcel data carries no field names.
        dest.writeTypedList(geoFenceReportModels);
        dest.writeTypedList(tripTimeDto);
    }
}
