/*
 * Holds one row of a fuel expense report and flattens it into an Android Parcel. Price per litre,
 * total litres and cost are kept as strings and stored unchanged. No setter here derives one value
 * from another. writeToParcel and the Parcel constructor must list fields in the same order, with
 * the fill date sent as epoch milliseconds and the detail id as a nullable value.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FuelExpenseReportModel implements Parcelable {

    /**
     * Boxed so a row can lack an id; it is parcelled with writeValue, which writes a type tag
     * before the value so that null survives the round trip.
     */
    private Long fuelDetailId;
    /**
     * May be null; across a Parcel it travels as milliseconds since the epoch, with -1 standing
     * for null.
     */
    private Date fuelFilledDate;
    private String vehicleNumber;
    private String driverName;
    private String odometerReading;
    private String fuelTankCapacity;
    private String fuelFilledType;
    /**
     * Stored as text and set independently; unlike FuelEntryDetailsModel, setting price or litres
     * here does not recompute cost.
     */
    private String pricePerLitre;
    private String totalLitre;
    private String cost;
    private String userType;

    /**
     * 
     * @param fuelDetailId
     * @param vehicleNumber
     * @param fuelTankCapacity
     * 
     */
    public FuelExpenseReportModel(Long fuelDetailId, String vehicleNumber, String fuelTankCapacity) {
        super();
        this.fuelDetailId = fuelDetailId;
        this.vehicleNumber = vehicleNumber;
        this.fuelTankCapacity = fuelTankCapacity;
    }

    /**
     * Leaves every field null; values are filled later through the setters.
     */
    public FuelExpenseReportModel() {
    }

    /**
     * @return the fuelDetailId
     */
    public Long getFuelDetailId() {
        return fuelDetailId;
    }

    /**
     * @param fuelDetailId the fuelDetailId to set
     */
    public void setFuelDetailId(Long fuelDetailId) {
        this.fuelDetailId = fuelDetailId;
    }

    /**
     * @return the fuelFilledDate
     */
    public Date getFuelFilledDate() {
        return fuelFilledDate;
    }

    /**
     * @param fuelFilledDate the fuelFilledDate to set
     */
    public void setFuelFilledDate(Date fuelFilledDate) {
        this.fuelFilledDate = fuelFilledDate;
    }

    /**
     * @return the vehicleNumber
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * @param vehicleNumber the vehicleNumber to set
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * @return the driverName
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     * @param driverName the driverName to set
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * @return the odometerReading
     */
    public String getOdometerReading() {
        return odometerReading;
    }

    /**
     * @param odometerReading the odometerReading to set
     */
    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    /**
     * @return the fuelTankCapacity
     */
    public String getFuelTankCapacity() {
        return fuelTankCapacity;
    }

    /**
     * @param fuelTankCapacity the fuelTankCapacity to set
     */
    public void setFuelTankCapacity(String fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    /**
     * @return the fuelFilledType
     */
    public String getFuelFilledType() {
        return fuelFilledType;
    }

    /**
     * @param fuelFilledType the fuelFilledType to set
     */
    public void setFuelFilledType(String fuelFilledType) {
        this.fuelFilledType = fuelFilledType;
    }

    /**
     * @return the pricePerLitre
     */
    public String getPricePerLitre() {
        return pricePerLitre;
    }

    /**
     * @param pricePerLitre the pricePerLitre to set
     */
    public void setPricePerLitre(String pricePerLitre) {
        this.pricePerLitre = pricePerLitre;
    }

    /**
     * @return the totalLitre
     */
    public String getTotalLitre() {
        return totalLitre;
    }

    /**
     * @param totalLitre the totalLitre to set
     */
    public void setTotalLitre(String totalLitre) {
        this.totalLitre = totalLitre;
    }

    /**
     * @return the cost
     */
    public String getCost() {
        return cost;
    }

    /**
     * @param cost the cost to set
     */
    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * @return the userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType the userType to set
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same eleven values in
        // the same sequence.
        dest.writeValue(this.fuelDetailId);
        // A null date is written as -1; otherwise its getTime value is written, for example 1500
        // for new Date(1500).
        dest.writeLong(this.fuelFilledDate != null ? this.fuelFilledDate.getTime() : -1);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.driverName);
        dest.writeString(this.odometerReading);
        dest.writeString(this.fuelTankCapacity);
        dest.writeString(this.fuelFilledType);
        dest.writeString(this.pricePerLitre);
        dest.writeString(this.totalLitre);
        dest.writeString(this.cost);
        dest.writeString(this.userType);

    }

    /**
     * Reads back what writeToParcel wrote, field by field in the same order; adding a field to one
     * method without the other misaligns every later read.
     */
    public FuelExpenseReportModel(Parcel in) {
        // readValue returns null when null was written, so the cast to Long keeps a missing id
        // missing.
        this.fuelDetailId = (Long) in.readValue(Long.class.getClassLoader());
        long tmpFuelFilledDate = in.readLong();
        // Reverses the sentinel: -1 becomes null, and any other value, such as 1500, becomes new
        // Date(1500).
        this.fuelFilledDate = tmpFuelFilledDate == -1 ? null : new Date(tmpFuelFilledDate);
        this.vehicleNumber = in.readString();
        this.driverName = in.readString();
        this.odometerReading = in.readString();
        this.fuelTankCapacity = in.readString();
        this.fuelFilledType = in.readString();
        this.pricePerLitre = in.readString();
        this.totalLitre = in.readString();
        this.cost = in.readString();
        this.userType = in.readString();

    }

    /**
     * Android locates this static field by name to rebuild the model from a Parcel and to size
     * typed arrays.
     */
    public static final Creator<FuelExpenseReportModel> CREATOR = new Creator<FuelExpenseReportModel>() {
        @Override
        public FuelExpenseReportModel createFromParcel(Parcel source) {
            return new FuelExpenseReportModel(source);
        }

        @Override
        public FuelExpenseReportModel[] newArray(int size) {
            return new FuelExpenseReportModel[size];
        }
    };
}
