/*
 * Holds one fuel-theft report row for a vehicle, with quantities kept as preformatted strings, and
 * moves it through an Android Parcel. The eleven-argument constructor fills every field except
 * srNo, which is set separately through setSrNo. Boxed numbers go through writeValue and
 * readValue, which record null themselves, while the theft time is sent as a long with -1 standing
 * for null. The Parcel constructor mirrors writeToParcel field by field, so the two must change
 * together.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FuelTheftReportModel implements Parcelable {
	/**
	 * Display serial number; defaults to 0 and is not taken by either non-Parcel constructor.
	 */
	private int srNo;
	private Long vehicleId;
	private String vehicleNumber;
	private String theftPeriod;
	/**
	 * The quantity fields are strings, so the model does no arithmetic or unit conversion on them
	 * and passes them on as given.
	 */
	private String theftChangeQty;
	private String fuelQtyInPercent;
	private String fuelQtyInLtr;
	private String actualTheftQtyInPercent;
	private String actualTheftQtyInLtr;
	private Date theftDateTime;
	private Double latitude;
	private Double longitude;

	public FuelTheftReportModel(Long vehicleId, String vehicleNumber, String theftPeriod,
			String theftChangeQty, String fuelQtyInPercent, String fuelQtyInLtr,
			String actualTheftQtyInPercent, String actualTheftQtyInLtr, Date theftDateTime,
			Double latitude, Double longitude) {
		this.vehicleId = vehicleId;
		this.vehicleNumber = vehicleNumber;
		this.theftPeriod = theftPeriod;
		this.theftChangeQty = theftChangeQty;
		this.fuelQtyInPercent = fuelQtyInPercent;
		this.fuelQtyInLtr = fuelQtyInLtr;
		this.actualTheftQtyInPercent = actualTheftQtyInPercent;
		this.actualTheftQtyInLtr = actualTheftQtyInLtr;
		this.theftDateTime = theftDateTime;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getActualTheftQtyInLtr() {
		return actualTheftQtyInLtr;
	}

	public String getActualTheftQtyInPercent() {
		return actualTheftQtyInPercent;
	}

	public String getFuelQtyInLtr() {
		return fuelQtyInLtr;
	}

	public String getFuelQtyInPercent() {
		return fuelQtyInPercent;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public int getSrNo() {
		return srNo;
	}

	public String getTheftChangeQty() {
		return theftChangeQty;
	}

	public Date getTheftDateTime() {
		return theftDateTime;
	}

	public String getTheftPeriod() {
		return theftPeriod;
	}

	public Long getVehicleId() {
		return vehicleId;
	}

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public void setActualTheftQtyInLtr(String actualTheftQtyInLtr) {
		this.actualTheftQtyInLtr = actualTheftQtyInLtr;
	}

	public void setActualTheftQtyInPercent(String actualTheftQtyInPercent) {
		this.actualTheftQtyInPercent = actualTheftQtyInPercent;
	}

	public void setFuelQtyInLtr(String fuelQtyInLtr) {
		this.fuelQtyInLtr = fuelQtyInLtr;
	}

	public void setFuelQtyInPercent(String fuelQtyInPercent) {
		this.fuelQtyInPercent = fuelQtyInPercent;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setSrNo(int srNo) {
		this.srNo = srNo;
	}

	public void setTheftChangeQty(String theftChangeQty) {
		this.theftChangeQty = theftChangeQty;
	}

	public void setTheftDateTime(Date theftDateTime) {
		this.theftDateTime = theftDateTime;
	}

	public void setTheftPeriod(String theftPeriod) {
		this.theftPeriod = theftPeriod;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(srNo);
		// writeValue writes a type tag before the value and also handles null, so a missing
		// vehicleId survives the round trip.
		parcel.writeValue(vehicleId);
		parcel.writeString(vehicleNumber);
		parcel.writeString(theftPeriod);
		parcel.writeString(theftChangeQty);
		parcel.writeString(fuelQtyInPercent);
		parcel.writeString(fuelQtyInLtr);
		parcel.writeString(actualTheftQtyInPercent);
		parcel.writeString(actualTheftQtyInLtr);
		// -1 marks a missing time: a null theftDateTime is written as -1 and read back as null. A
		// Date whose getTime() is exactly -1 would also read back as null.
		parcel.writeLong(theftDateTime != null ? theftDateTime.getTime() : -1L);
		parcel.writeValue(latitude);
		parcel.writeValue(longitude);
	}

	public static final Parcelable.Creator<FuelTheftReportModel> CREATOR = new Parcelable.Creator<FuelTheftReportModel>() {
		public FuelTheftReportModel createFromParcel(Parcel parcel) {
			return new FuelTheftReportModel(parcel);
		}

		public FuelTheftReportModel[] newArray(int size) {
			return new FuelTheftReportModel[size];
		}
	};

	public FuelTheftReportModel() {

	}

	public FuelTheftReportModel(Parcel parcel) {
		srNo = parcel.readInt();
		// The class loader argument lets readValue resolve the tagged value, and the cast matches
		// the Long that writeValue wrote.
		vehicleId = (Long) parcel.readValue(Long.class.getClassLoader());
		vehicleNumber = parcel.readString();
		theftPeriod = parcel.readString();
		theftChangeQty = parcel.readString();
		fuelQtyInPercent = parcel.readString();
		fuelQtyInLtr = parcel.readString();
		actualTheftQtyInPercent = parcel.readString();
		actualTheftQtyInLtr = parcel.readString();
		// Read into a local first so the -1 marker can be tested before a Date is built.
		long tmpTheftTime = parcel.readLong();
		theftDateTime = tmpTheftTime == -1 ? null : new Date(tmpTheftTime);
		// Latitude and longitude come back in the order they were written, each as a tagged value
		// that may be null.
		latitude = (Double) parcel.readValue(Double.class.getClassLoader());
		longitude = (Double) parcel.readValue(Double.class.getClassLoader());
	}
}
