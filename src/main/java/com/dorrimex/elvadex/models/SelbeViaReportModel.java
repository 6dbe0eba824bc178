/*
 * Holds the current reading for one fuel sensor on a vehicle, with thresholds and current level
 * kept as preformatted strings plus a last-update time, and carries it through an Android Parcel.
 * The ten-argument constructor sets every field, while the no-argument one leaves all of them
 * null. writeToParcel and the Parcel constructor process the fields in declaration order. The
 * nullable vehicleId goes through writeValue, and the time is sent as a long with -1 meaning null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SelbeViaReportModel implements Parcelable {
	private Long vehicleId;
	private String vehicleNumber;
	private String sensorNumber;
	private String sensorName;
	private String sensorId;
	private String highFuelValue;
	private String lowFuelValue;
	/**
	 * Time of the latest reading; null when unknown, which is encoded as -1 in the parcel.
	 */
	private Date lastUpdated;
	private String currentFuelPercent;
	private String currentFuelLitre;
	

	public SelbeViaReportModel(Long vehicleId, String vehicleNumber, String sensorNumber,
			String sensorName, String sensorId, String highFuelValue, String lowFuelValue,
			Date lastUpdated, String currentFuelPercent, String currentFuelLitre) {
		// Calls Object's constructor explicitly, which adds nothing beyond the implicit call.
		super();
		this.vehicleId = vehicleId;
		this.vehicleNumber = vehicleNumber;
		this.sensorNumber = sensorNumber;
		this.sensorName = sensorName;
		this.sensorId = sensorId;
		this.highFuelValue = highFuelValue;
		this.lowFuelValue = lowFuelValue;
		this.lastUpdated = lastUpdated;
		this.currentFuelPercent = currentFuelPercent;
		this.currentFuelLitre = currentFuelLitre;
	}

	public String getCurrentFuelLitre() {
		return currentFuelLitre;
	}

	public String getCurrentFuelPercent() {
		return currentFuelPercent;
	}

	public String getHighFuelValue() {
		return highFuelValue;
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}

	public String getLowFuelValue() {
		return lowFuelValue;
	}

	public String getSensorId() {
		return sensorId;
	}

	public String getSensorName() {
		return sensorName;
	}

	public String getSensorNumber() {
		return sensorNumber;
	}

	public Long getVehicleId() {
		return vehicleId;
	}

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public void setCurrentFuelLitre(String currentFuelLitre) {
		this.currentFuelLitre = currentFuelLitre;
	}

	public void setCurrentFuelPercent(String currentFuelPercent) {
		this.currentFuelPercent = currentFuelPercent;
	}

	public void setHighFuelValue(String highFuelValue) {
		this.highFuelValue = highFuelValue;
	}

	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setLowFuelValue(String lowFuelValue) {
		this.lowFuelValue = lowFuelValue;
	}

	public void setSensorId(String sensorId) {
		this.sensorId = sensorId;
	}

	public void setSensorName(String sensorName) {
		this.sensorName = sensorName;
	}

	public void setSensorNumber(String sensorNumber) {
		this.sensorNumber = sensorNumber;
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
		// A tagged write, so a null vehicleId reads back as null rather than failing.
		parcel.writeValue(vehicleId);
		parcel.writeString(vehicleNumber);
		parcel.writeString(sensorNumber);
		parcel.writeString(sensorName);
		parcel.writeString(sensorId);
		parcel.writeString(highFuelValue);
		parcel.writeString(lowFuelValue);
		// For example, a reading at epoch millisecond 1000 is written as 1000 and restored as new
		// Date(1000), while a null time is written as -1. A Date whose getTime() is exactly -1
		// also restores as null.
		parcel.writeLong(lastUpdated != null ? lastUpdated.getTime() : -1L);
		parcel.writeString(currentFuelPercent);
		parcel.writeString(currentFuelLitre);
	}

	public static final Parcelable.Creator<SelbeViaReportModel> CREATOR = new Parcelable.Creator<SelbeViaReportModel>() {
		public SelbeViaReportModel createFromParcel(Parcel parcel) {
			return new SelbeViaReportModel(parcel);
		}

		public SelbeViaReportModel[] newArray(int size) {
			return new SelbeViaReportModel[size];
		}
	};

	/**
	 * Leaves every field null; fill it through the setters.
	 */
	public SelbeViaReportModel() {

	}

	/**
	 * Reads in the same order writeToParcel writes. The first read must be readValue because
	 * vehicleId was written with writeValue.
	 */
	public SelbeViaReportModel(Parcel parcel) {
		vehicleId = (Long) parcel.readValue(Long.class.getClassLoader());
		vehicleNumber = parcel.readString();
		sensorNumber = parcel.readString();
		sensorName = parcel.readString();
		sensorId = parcel.readString();
		highFuelValue = parcel.readString();
		lowFuelValue = parcel.readString();
		// The -1 marker is checked on a local before the Date is built; the two fuel strings
		// follow it in the parcel.
		long tmpLastUpdated = parcel.readLong();
		lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
		currentFuelPercent = parcel.readString();
		currentFuelLitre = parcel.readString();
	}
}
