/*
 * Holds a tyre company's id, name, owning user id and type, and a public-access flag. As a
 * Parcelable, its writeToParcel and Parcel constructor handle the fields in the same order, with
 * the id as a nullable Long and the flag as a single byte, while CREATOR connects the constructor
 * to the framework. It extends BaseObservable, but no setter here raises a change notice.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class AddTyreCompanyModel extends BaseObservable implements Parcelable {

    private Long tyreCompanyId = null;
    private String companyName = null;
    private String userId = null, userType = null;
    /**
     * Starts false, and its accessor pair is isPublicAccess/setPublicAccess rather than names
     * built from the field.
     */
    private boolean isPublicAccess;

    public AddTyreCompanyModel() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public Long getTyreCompanyId() {
        return tyreCompanyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isPublicAccess() {
        return isPublicAccess;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPublicAccess(boolean publicAccess) {
        isPublicAccess = publicAccess;
    }

    public void setTyreCompanyId(Long tyreCompanyId) {
        this.tyreCompanyId = tyreCompanyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id null across the Parcel; a primitive write could not carry it.
        dest.writeValue(this.tyreCompanyId);
        dest.writeString(this.companyName);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isPublicAccess ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the same five values in the same order that writeToParcel wrote them.
     */
    public AddTyreCompanyModel(Parcel in) {
        this.tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        this.companyName = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
        // Any non-zero byte reads back as true, so the 1 or 0 written above round-trips exactly.
        this.isPublicAccess = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name, and createFromParcel hands the Parcel to the
     * constructor above.
     */
    public static final Parcelable.Creator<AddTyreCompanyModel> CREATOR = new Parcelable.Creator<AddTyreCompanyModel>() {
        @Override
        public AddTyreCompanyModel createFromParcel(Parcel source) {
            return new AddTyreCompanyModel(source);
        }

        @Override
        public AddTyreCompanyModel[] newArray(int size) {
            return new AddTyreCompanyModel[size];
        }
    };
}
