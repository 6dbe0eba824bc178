/*
 * Holds the fields of a trip form: ids, dates, route, vehicle and driver, material, distance, rate
 * and cost, narration, requester, and a list of schedule entries. As a BaseObservable it notifies
 * data binding from several setters. setDistance and setCostPerKm each recompute cost from the two
 * values and push it through setCost, so a change to either input also refreshes the bound cost.
 * As a Parcelable it is written by writeToParcel and rebuilt through CREATOR and the Parcel
 * constructor, which must read fields in the same order; dates travel as epoch milliseconds, with
 * -1 for null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.export.StringUtils;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Date;

public class AddTripModel extends BaseObservable implements Parcelable {

    /**
     * An Integer wrapper so an unset trip id stays null; it is parcelled with writeValue/readValue
     * to keep that null.
     */
    private Integer tripId =null;
    private String userId =null,userType=null;
    private Date tripDate=null;
    private String routeId =null;
    /**
     * Primitive longs that start at -1 and are written with writeLong, so unlike the wrapper ids
     * they are never null.
     */
    private long vehicleDetailsId =-1,driverDetailsId =-1;
    private String driverName;
    private Date fromDate=null,toDate=null;
    private String materialName =null;
    private String distance =null;
    private String costPerKm =null;
    private String cost =null;
    private String narration =null;
    private String requestedBy = null;
    private String requestedById = null;
    private String featureType;
    /**
     * Exposed as getTripScheduleList/setTripScheduleList. It is null after the empty constructor
     * but a list after unparceling.
     */
    private ArrayList<AddUpdateTripScheduleModel> tripTimeDto;

    public String getCost() {
        return cost;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public String getDistance() {
        return distance;
    }

    public long getDriverDetailsId() {
        return driverDetailsId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getFeatureType() {
        return featureType;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getNarration() {
        return narration;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getRouteId() {
        return routeId;
    }

    public Date getToDate() {
        return toDate;
    }

    public Date getTripDate() {
        return tripDate;
    }

    public Integer getTripId() {
        return tripId;
    }

    public ArrayList<AddUpdateTripScheduleModel> getTripScheduleList() {
        return tripTimeDto;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public long getVehicleDetailsId() {
        return vehicleDetailsId;
    }

    public void setCost(String cost) {
        this.cost = cost;
        // Raises binding id 27. setDistance and setCostPerKm also reach this method, so bound cost
        // views refresh whenever either input changes.
        notifyPropertyChanged(27);
    }

    /**
     * Recomputes cost as costPerKm times distance, e.g. "2.5" per km over "40" km gives "100.0".
     * If either value fails the StringUtils.isNotEmpty check, cost is cleared to null. Text that passes StringUtils.isNotEmpty but is
     * not a number also clears cost to null.
     */
    public void setCostPerKm(String costPerKm) {
        // Assigned before the check below so the recompute uses the new rate.
        this.costPerKm = costPerKm;
        notifyPropertyChanged(28);
        if (StringUtils.isNotEmpty(distance) && StringUtils.isNotEmpty(costPerKm)){
            try {
                double distanceValue = Double.parseDouble(distance);
                double costValue =Double.parseDouble(costPerKm);
                setCost(String.valueOf(costValue * distanceValue));
            } catch (NumberFormatException e) {
                setCost(null);
            }
        }else {
            setCost(null);
        }
    }

    /**
     * Mirrors setCostPerKm with the roles swapped. For example, distance "12" with costPerKm "3"
     * gives cost "36.0", while an empty or non-numeric distance or rate clears cost to null.
     */
    public void setDistance(String distance) {
        // Assigned before the check below so the product uses the new distance.
        this.distance = distance;
        notifyPropertyChanged(40);
        if (StringUtils.isNotEmpty(distance) && StringUtils.isNotEmpty(costPerKm)){
            try {
                double distanceValue = Double.parseDouble(distance);
                double costValue =Double.parseDouble(costPerKm);
                // Multiplies rate by distance and stores the result through String.valueOf, so a
                // whole product reads like "36.0" rather than "36".
                setCost(String.valueOf(costValue * distanceValue));
            } catch (NumberFormatException e) {
                // One of the strings failed to parse as a double, so no product exists and cost is
                // cleared.
                setCost(null);
            }
        }else {
            setCost(null);
        }
    }

    public void setDriverDetailsId(long driverDetailsId) {
        this.driverDetailsId = driverDetailsId;
        notifyPropertyChanged(42);
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
        notifyPropertyChanged(94);
    }

    public void setNarration(String narration) {
        this.narration = narration;
        notifyPropertyChanged(103);
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
        notifyPropertyChanged(133);
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setTripDate(Date tripDate) {
        this.tripDate = tripDate;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
        notifyPropertyChanged(154);
    }

    public void setTripScheduleList(ArrayList<AddUpdateTripScheduleModel> tripTimeDto) {
        this.tripTimeDto = tripTimeDto;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleDetailsId(long vehicleDetailsId) {
        this.vehicleDetailsId = vehicleDetailsId;
        notifyPropertyChanged(164);
    }

    public AddTripModel() {
    }

    /**
     * Reads in writeToParcel's exact order. vehicleDetailsId and driverDetailsId are plain longs
     * here, while tripId goes through readValue to keep a null.
     */
    public AddTripModel(Parcel in) {
        tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = in.readString();
        userType = in.readString();
        long tmpTripDate = in.readLong();
        // The -1 written for a null date maps back to null; the same rule applies to fromDate and
        // toDate below.
        tripDate = tmpTripDate == -1 ? null : new Date(tmpTripDate);
        routeId = in.readString();
        vehicleDetailsId = in.readLong();
        driverDetailsId = in.readLong();
        driverName = in.readString();
        long tmpFromDate = in.readLong();
        fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        materialName = in.readString();
        distance = in.readString();
        costPerKm = in.readString();
        cost = in.readString();
        narration = in.readString();
        requestedBy = in.readString();
        requestedById = in.readString();
        featureType = in.readString();
        // A fresh list is created first because readList appends into an existing list, which
        // leaves tripTimeDto non-null after unparceling. The class loader lets the Parcel resolve
        // AddUpdateTripScheduleModel elements.
        tripTimeDto = new ArrayList<>();
        in.readList(tripTimeDto, AddUpdateTripScheduleModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tripId);
        dest.writeString(userId);
        dest.writeString(userType);
        // Each Date is written as epoch milliseconds, or as -1 when null, to match the
        // constructor's checks.
        dest.writeLong(tripDate != null ? tripDate.getTime() : -1L);
        dest.writeString(routeId);
        dest.writeLong(vehicleDetailsId);
        dest.writeLong(driverDetailsId);
        dest.writeString(driverName);
        dest.writeLong(fromDate != null ? fromDate.getTime() : -1L);
        dest.writeLong(toDate != null ? toDate.getTime() : -1L);
        dest.writeString(materialName);
        dest.writeString(distance);
        dest.writeString(costPerKm);
        dest.writeString(cost);
        dest.writeString(narration);
        dest.writeString(requestedBy);
        dest.writeString(requestedById);
        dest.writeString(featureType);
        // writeList writes each element through writeValue, so the schedule entries must be of a
        // type that Parcel.writeValue supports.
        dest.writeList(tripTimeDto);
    }

    /**
     * Android locates this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AddTripModel> CREATOR = new Parcelable.Creator<AddTripModel>() {
        @Override
        public AddTripModel createFromParcel(Parcel source) {
            return new AddTripModel(source);
        }

        @Override
        public AddTripModel[] newArray(int size) {
            return new AddTripModel[size];
        }
    };
}
