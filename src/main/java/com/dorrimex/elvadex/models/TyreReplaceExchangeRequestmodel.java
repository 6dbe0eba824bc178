/*
 * Holds one tyre request record: the acting user and vehicle, a tyre's company, serial number and
 * position, a second position under the replace fields, and a boolean isReplace flag. Each item is
 * kept twice, as a nullable Long id and as its display string. Callers fill the record through
 * setters. It moves between Android components as a Parcelable: writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class TyreReplaceExchangeRequestmodel extends BaseObservable implements Parcelable {

    /**
     * A plain boolean, so it has no null state; the parcel carries it as one byte, 1 for true and
     * 0 for false.
     */
    private boolean isReplace;

    private Long tyreCompanyId;
    private String tyreCompany;

    private Long tyreSerialNumberId;
    private String tyreSerialNumber;
    private Long tyrePositionId;
    private String tyrePosition;

    /**
     * Name and id of the second position; they are the last two values written, so they sit at the
     * end of the parcel layout.
     */
    private String tyrePositionReplace;
    private Long tyrePositionReplaceId;
    private String userId;
    private String userType;
    private Long vehicleId;

    public TyreReplaceExchangeRequestmodel() {

    }

    public String getTyreCompany() {
        return tyreCompany;
    }

    public Long getTyreCompanyId() {
        return tyreCompanyId;
    }

    public String getTyrePosition() {
        return tyrePosition;
    }

    public Long getTyrePositionId() {
        return tyrePositionId;
    }

    public String getTyrePositionReplace() {
        return tyrePositionReplace;
    }

    public Long getTyrePositionReplaceId() {
        return tyrePositionReplaceId;
    }

    public String getTyreSerialNumber() {
        return tyreSerialNumber;
    }

    public Long getTyreSerialNumberId() {
        return tyreSerialNumberId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    public void setTyreCompany(String tyreCompany) {
        this.tyreCompany = tyreCompany;
    }

    public void setTyreCompanyId(Long tyreCompanyId) {
        this.tyreCompanyId = tyreCompanyId;
    }

    public void setTyrePosition(String tyrePosition) {
        this.tyrePosition = tyrePosition;
    }

    public void setTyrePositionId(Long tyrePositionId) {
        this.tyrePositionId = tyrePositionId;
    }

    public void setTyrePositionReplace(String tyrePositionReplace) {
        this.tyrePositionReplace = tyrePositionReplace;
    }

    public void setTyrePositionReplaceId(Long tyrePositionReplaceId) {
        this.tyrePositionReplaceId = tyrePositionReplaceId;
    }

    public void setTyreSerialNumber(String tyreSerialNumber) {
        this.tyreSerialNumber = tyreSerialNumber;
    }

    public void setTyreSerialNumberId(Long tyreSerialNumberId) {
        this.tyreSerialNumberId = tyreSerialNumberId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in an order that differs from their declaration order. The Parcel
     * constructor must read them in exactly this order, because a Parcel holds no field names, and
     * any swap would shift every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        // writeValue is used for each Long id because it records a type tag with the value, so a
        // null id survives the round trip, which writeLong could not carry.
        dest.writeValue(this.vehicleId);
        dest.writeString(this.tyrePosition);
        dest.writeValue(this.tyrePositionId);
        dest.writeByte(this.isReplace ? (byte) 1 : (byte) 0);
        dest.writeValue(this.tyreCompanyId);
        dest.writeString(this.tyreCompany);
        dest.writeValue(this.tyreSerialNumberId);
        dest.writeString(this.tyreSerialNumber);
        dest.writeString(this.tyrePositionReplace);
        dest.writeValue(this.tyrePositionReplaceId);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each Long is read with
     * readValue and cast, so a null written earlier comes back as null rather than 0.
     */
    public TyreReplaceExchangeRequestmodel(Parcel in) {
        this.userId = in.readString();
        this.userType = in.readString();
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.tyrePosition = in.readString();
        this.tyrePositionId = (Long) in.readValue(Long.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isReplace = in.readByte() != 0;
        this.tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        this.tyreCompany = in.readString();
        this.tyreSerialNumberId = (Long) in.readValue(Long.class.getClassLoader());
        this.tyreSerialNumber = in.readString();
        this.tyrePositionReplace = in.readString();
        this.tyrePositionReplaceId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and typed arrays from a Parcel, as the Parcelable
     * contract requires of a public static CREATOR field.
     */
    public static final Creator<TyreReplaceExchangeRequestmodel> CREATOR = new Creator<TyreReplaceExchangeRequestmodel>() {
        @Override
        public TyreReplaceExchangeRequestmodel createFromParcel(Parcel source) {
            return new TyreReplaceExchangeRequestmodel(source);
        }

        @Override
        public TyreReplaceExchangeRequestmodel[] newArray(int size) {
            return new TyreReplaceExchangeRequestmodel[size];
        }
    };
}
