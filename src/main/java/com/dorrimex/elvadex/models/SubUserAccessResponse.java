/*
 * Describes one access entry for a sub user: a name, a type code, and whether access is granted.
 * All three fields are boxed and may be null, so writeToParcel encodes whether each is present and
 * the Parcel constructor decodes them in the same order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubUserAccessResponse implements Parcelable {


    private String accessName;
    private Long accessType;
    private Boolean isAccess;

    public SubUserAccessResponse() {
    }

    public String getAccessName() {
        return accessName;
    }

    public Long getAccessType() {
        return accessType;
    }

    /**
     * Returns the boxed flag. Unboxing it straight to boolean throws when it is null.
     */
    public Boolean isAccess() {
        return isAccess;
    }

    public void setAccess(Boolean access) {
        isAccess = access;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public void setAccessType(Long accessType) {
        this.accessType = accessType;
    }

    @Override
    public String toString() {
        return accessName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessName);
        // A flag byte of 0 marks a null type. A byte of 1 is followed by the long value.
        if (this.accessType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.accessType);
        }
        // Packs three states into one byte: null becomes 0, true becomes 1, false becomes 2.
        dest.writeByte((byte) (this.isAccess == null ? 0 : this.isAccess ? 1 : 2));
    }

    public SubUserAccessResponse(Long accessType, String accessName, Boolean isAccess) {
        this.accessName = accessName;
        this.accessType = accessType;
        this.isAccess = isAccess;
    }

    public SubUserAccessResponse(Parcel in) {
        this.accessName = in.readString();
        byte accessTypeByte = in.readByte();
        if (accessTypeByte == 0) {
            this.accessType = null;
        } else {
            this.accessType = in.readLong();
        }
        byte isAccessByte = in.readByte();
        // Decodes the byte: 0 gives null, 1 gives true, and any other byte, including 2, gives
        // false.
        this.isAccess = isAccessByte == 0 ? null : isAccessByte == 1;
    }

    public static final Creator<SubUserAccessResponse> CREATOR = new Creator<SubUserAccessResponse>() {
        @Override
        public SubUserAccessResponse createFromParcel(Parcel source) {
            return new SubUserAccessResponse(source);
        }

        @Override
        public SubUserAccessResponse[] newArray(int size) {
            return new SubUserAccessResponse[size];
        }
    };
}
