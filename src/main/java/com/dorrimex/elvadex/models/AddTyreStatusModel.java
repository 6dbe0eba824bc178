/*
 * Describes one tyre status entry (id, name, description, user fields and a public-access flag) as
 * an observable bean that Android can pass in a Parcel. The Parcel constructor reads the fields in
 * the same order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;

public class AddTyreStatusModel extends BaseObservable implements Parcelable {

    private Long tyreStatusId;
    private String statusName;
    private String userId;
    private String userType;
    /**
     * A primitive that defaults to false. It crosses a Parcel as a single byte rather than a
     * boolean.
     */
    private boolean isPublicAccess;
    private String statusDescription;

    public AddTyreStatusModel() {
    }

    /**
     * The read order (id, name, user id, user type, flag byte, description) must match
     * writeToParcel exactly. Otherwise the flag byte and every later string are misread.
     */
    public AddTyreStatusModel(Parcel in) {
        tyreStatusId = (Long) in.readValue(Long.class.getClassLoader());
        statusName = in.readString();
        userId = in.readString();
        userType = in.readString();
        // Any non-zero byte reads back as true. writeToParcel only ever writes 1 or 0.
        isPublicAccess = in.readByte() != 0;
        statusDescription = in.readString();
    }

    public static final Creator<AddTyreStatusModel> CREATOR = new Creator<AddTyreStatusModel>() {
        @Override
        public AddTyreStatusModel createFromParcel(Parcel in) {
            return new AddTyreStatusModel(in);
        }

        @Override
        public AddTyreStatusModel[] newArray(int size) {
            return new AddTyreStatusModel[size];
        }
    };

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusName() {
        return statusName;
    }

    public Long getTyreStatusId() {
        return tyreStatusId;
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

    /**
     * The property is exposed as isPublicAccess and setPublicAccess while the field keeps the is
     * prefix.
     */
    public void setPublicAccess(boolean publicAccess) {
        isPublicAccess = publicAccess;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTyreStatusId(Long tyreStatusId) {
        this.tyreStatusId = tyreStatusId;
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
        // writeValue is used for the id so that a null status id survives the round trip.
        dest.writeValue(tyreStatusId);
        dest.writeString(statusName);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeByte((byte) (isPublicAccess ? 1 : 0));
        dest.writeString(statusDescription);
    }
}
