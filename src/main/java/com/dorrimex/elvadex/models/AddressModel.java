/*
 * Represents a postal address (recipient name, street, city, state code id, pincode) as a
 * data-binding observable that can also be parceled and cloned. Strings start as empty strings and
 * both ids as -1, so a new instance has no null text fields. equals and hashCode both use only
 * street, city, stateCodeId and pincode, so two addresses that differ only in toName or addressId
 * compare equal and hash alike.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class AddressModel extends BaseObservable implements Parcelable,Cloneable {

	private String toName="";
    /**
     * -1 is the value both ids carry until a setter or the parcel supplies one.
     */
    private long addressId=-1;
	private String street="";
	private String city="";
    private long stateCodeId=-1;
	private String pincode="";

	// Constructor
	public AddressModel()
	{
	}

	/**
	 * Makes a shallow copy through Object.clone; the fields are strings and longs, so the copy
	 * shares the same immutable strings.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {

       if(obj == null)
       {
           return false;
       }
		AddressModel newAddressModel = (AddressModel) obj;
		return street.equals(newAddressModel.getStreet())
				&& city.equals(newAddressModel.getCity())
				&& stateCodeId==newAddressModel.getStateCodeId()
				&& pincode.equals(newAddressModel.getPincode());
	}

	/**
	 * Combines the same four fields that equals compares, using the 31-multiplier scheme and
	 * counting a null string as 0. The long id is folded into an int by XORing its two halves: for
	 * the default -1, -1 ^ (-1 >>> 32) is 0xFFFFFFFF00000000, and its low 32 bits give 0.
	 */
	@Override
	public int hashCode() {
		int result = street != null ? street.hashCode() : 0;
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (int) (stateCodeId ^ (stateCodeId >>> 32));
		result = 31 * result + (pincode != null ? pincode.hashCode() : 0);
		return result;
	}

	// Accessor
	public long getAddressId() {
		return addressId;
	}

	public String getCity() {
		return city;
	}

	public String getPincode() {
		return pincode;
	}

    public long  getStateCodeId() {
		return stateCodeId;
	}

	public String getStreet() {
		return street;
	}

	public String getToName() {
		return toName;
	}

	// Mutator
	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	public void setCity(String city) {
		this.city = city;
		notifyPropertyChanged(26);
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
		notifyPropertyChanged(118);
	}

    /**
     * Unlike the other text setters, this one raises no change notification, and neither does
     * setAddressId.
     */
    public void setStateCodeId(long stateCodeId) {

        this.stateCodeId = stateCodeId;

    }

	public void setStreet(String street) {
		this.street = street;
		notifyPropertyChanged(142);
	}

	public void setToName(String toName) {
		this.toName = toName;
		notifyPropertyChanged(148);
	}

	// needed for parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the Parcel constructor. Both ids use writeLong, so they
	 * cannot carry null, and a default of -1 is read back as -1.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.toName);
		dest.writeLong(this.addressId);
		dest.writeString(this.street);
		dest.writeString(this.city);
		dest.writeLong(this.stateCodeId);
		dest.writeString(this.pincode);
	}

	public AddressModel(Parcel in) {
		this.toName = in.readString();
		this.addressId = in.readLong();
		this.street = in.readString();
		this.city = in.readString();
		this.stateCodeId = in.readLong();
		this.pincode = in.readString();
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
		@Override
		public AddressModel createFromParcel(Parcel source) {
			return new AddressModel(source);
		}

		@Override
		public AddressModel[] newArray(int size) {
			return new AddressModel[size];
		}
	};

}
