/*
 * Holds one maintenance entry (id, vehicle, driver, party, bill number, date, odometer reading,
 * tax and total) and lets it pass between Android components as a Parcelable. It is built empty,
 * with only an id and party name, or from a Parcel, and then completed through the setters.
 * writeToParcel and the Parcel constructor walk the same nine fields in the same order. Amounts
 * and the odometer are strings, so no arithmetic or format checking happens in this class.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MaintenanceListModel implements Parcelable {
    /**
     * Boxed Long, so null is allowed and survives parcelling through writeValue.
     */
    private Long maintenanceId;
    private String vehicleNumber;
    private String driverName;
    private String partyName;
    private String billNumber;
    /**
     * Nullable; in a parcel it is stored as epoch milliseconds, with -1 standing for null.
     */
    private Date maintenanceDate;
    /**
     * Odometer, tax and total stay text; nothing checks that they are numeric or that the tax does
     * not exceed the total.
     */
    private String odometerReading;
    private String taxAmount;
    private String totalAmount;

    /**
     * Every field starts null.
     */
    public MaintenanceListModel() {
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public Date getMaintenanceDate() {
        return maintenanceDate;
    }

    public Long getMaintenanceId() {
        return maintenanceId;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMaintenanceDate(Date maintenanceDate) {
        this.maintenanceDate = maintenanceDate;
    }

    public void setMaintenanceId(Long maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Sets only the id and party name and leaves the other seven fields null, so a parcel of such
     * an object carries null strings and -1 for the date.
     */
    public MaintenanceListModel(Long maintenanceId, String partyName) {
        this.maintenanceId = maintenanceId;
        this.partyName = partyName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout, and the Parcel constructor depends on it field for
        // field.
        dest.writeValue(this.maintenanceId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.driverName);
        dest.writeString(this.partyName);
        dest.writeString(this.billNumber);
        // -1 is the null marker, so a date whose getTime() is -1 would come back as null.
        dest.writeLong(this.maintenanceDate != null ? this.maintenanceDate.getTime() : -1);
        dest.writeString(this.odometerReading);
        dest.writeString(this.taxAmount);
        dest.writeString(this.totalAmount);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A mismatch would hand one field's text to
     * another, or fail on the Long cast.
     */
    public MaintenanceListModel(Parcel in) {
        this.maintenanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.driverName = in.readString();
        this.partyName = in.readString();
        this.billNumber = in.readString();
        long tmpMaintenanceDate = in.readLong();
        // The sentinel is checked before building the Date so that a missing date stays null
        // instead of becoming a -1 ms timestamp.
        this.maintenanceDate = tmpMaintenanceDate == -1 ? null : new Date(tmpMaintenanceDate);
        this.odometerReading = in.readString();
        this.taxAmount = in.readString();
        this.totalAmount = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls.
     */
    public static final Creator<MaintenanceListModel> CREATOR = new Creator<MaintenanceListModel>() {
        @Override
        public MaintenanceListModel createFromParcel(Parcel source) {
            return new MaintenanceListModel(source);
        }

        @Override
        public MaintenanceListModel[] newArray(int size) {
            return new MaintenanceListModel[size];
        }
    };
}
