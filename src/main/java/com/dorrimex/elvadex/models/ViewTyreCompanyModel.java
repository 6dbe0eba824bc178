/*
 * Holds a tyre company entry (id, name, public-access flag, owning user id and user type) and
 * moves it through an Android Parcel. The Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewTyreCompanyModel implements Parcelable{

    /**
     * Fields are public as well as having getters and setters, so any code can change them
     * directly without going through the setters.
     */
    public Long tyreCompanyId;
    public String companyName;
    public boolean isPublicAccess;
    public Long userId;
    public Long userType;

    /**
     * Leaves every Long null and isPublicAccess false.
     */
    public ViewTyreCompanyModel()
    {
    }
    
    // This constructor is used when a ViewTyreCompanyModel has to be deserialised
    public ViewTyreCompanyModel(Parcel in) {
        // readValue pairs with writeValue for each Long, so a null id, user id or user type stays
        // null after the round trip.
        tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        companyName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isPublicAccess = (in.readByte() != 0);
        userId = (Long) in.readValue(Long.class.getClassLoader());
        userType = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<ViewTyreCompanyModel> CREATOR = new Creator<ViewTyreCompanyModel>() {
        @Override
        public ViewTyreCompanyModel createFromParcel(Parcel in) {
            return new ViewTyreCompanyModel(in);
        }

        @Override
        public ViewTyreCompanyModel[] newArray(int size) {
            return new ViewTyreCompanyModel[size];
        }
    };

    public String getCompanyName() {
        return companyName;
    }

    public Long getTyreCompanyId() {
        return tyreCompanyId;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getUserType() {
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

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tyreCompanyId);
        dest.writeString(companyName);
        dest.writeByte((byte) (isPublicAccess ? 1 : 0));
        dest.writeValue(userId);
        dest.writeValue(userType);
    }
}
