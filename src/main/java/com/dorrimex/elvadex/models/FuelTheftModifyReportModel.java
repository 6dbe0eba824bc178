/*
 * Carries one fuel-theft record (serial number, vehicle number, theft text, optional coordinates
 * and time) and flattens it into an Android Parcel so it can pass between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Each nullable
 * field is preceded by a marker byte: 0 for null, or 1 followed by the value.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FuelTheftModifyReportModel implements Parcelable {
	/**
	 * Row serial number; neither constructor sets it from arguments, so it stays 0 until setSrNo
	 * is called or a parcel supplies it.
	 */
	private int srNo;
	private String vehicleNumber;
	private String fuelTheft;
	private Double latitude;
	private Double longitude;

	private Date date;

	public Date getDate() {
		return date;
	}

	public String getFuelTheft() {
		return fuelTheft;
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

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setFuelTheft(String fuelTheft) {
		this.fuelTheft = fuelTheft;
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

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(srNo);
		parcel.writeString(vehicleNumber);
		parcel.writeString(fuelTheft);
		// The marker byte comes first so the reader knows whether a double follows, since
		// writeDouble on its own cannot carry null.
		if (latitude == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(latitude);
		}
		if (longitude == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(longitude);
		}
		if (date == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			// Stored as epoch milliseconds; the reader rebuilds a fresh Date from this long.
			parcel.writeLong(date.getTime());
		}

	}

	public static final Parcelable.Creator<FuelTheftModifyReportModel> CREATOR = new Parcelable.Creator<FuelTheftModifyReportModel>() {

		public FuelTheftModifyReportModel createFromParcel(Parcel parcel) {
			return new FuelTheftModifyReportModel(parcel);
		}

		public FuelTheftModifyReportModel[] newArray(int size) {
			return new FuelTheftModifyReportModel[size];
		}
	};

	public FuelTheftModifyReportModel() {

	}

	/**
	 * Reads in exactly the order writeToParcel wrote: an int, two strings, then three
	 * marker-plus-value pairs. Reordering either side shifts every later read.
	 */
	public FuelTheftModifyReportModel(Parcel parcel) {
		srNo = parcel.readInt();
		vehicleNumber = parcel.readString();
		fuelTheft = parcel.readString();
		// A 0 marker means no double was written, so nothing more is read for this field and the
		// next byte belongs to longitude.
		if (parcel.readByte() == 0) {
			latitude = null;
		} else {
			latitude = parcel.readDouble();
		}
		if (parcel.readByte() == 0) {
			longitude = null;
		} else {
			longitude = parcel.readDouble();
		}
		if (parcel.readByte() == 0) {
			date = null;
		} else {
			date = new Date(parcel.readLong());
		}
	}
}
