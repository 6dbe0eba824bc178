/*
 * Holds one fence entry: a serial number, fence id and name, distance and reach-time text, and
 * three flags. Identity rests on the serial number alone, toString gives the fence name, and clone
 * gives a field-by-field copy. The Parcelable methods write and read all eight fields in one fixed
 * order through CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TalnoNexModel implements Parcelable, Cloneable{

    /**
     * isEnterDistanceTime, fDistance, fReachTime and isHours are public and also have accessors,
     * so direct writes and setters change the same field.
     */
    public boolean isEnterDistanceTime;

    public String fDistance;
    public String fReachTime;
    private int srNo;
    private boolean isFirstTimeAddedDistanceTime;
    public boolean isHours;
    private String fenceId;
    private String fenceName;

    /**
     * Both constructors leave isEnterDistanceTime, isHours and isFirstTimeAddedDistanceTime false.
     */
    public TalnoNexModel(int srNo, String fenceId, String fenceName, String fDistance,String fReachTime) {
        this.srNo = srNo;
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.fDistance=fDistance;
        this.fReachTime=fReachTime;
    }

    public TalnoNexModel() {
        // A value of -1 marks an entry with no serial number. Because equals compares only srNo,
        // all such entries are equal to one another.
        this.srNo = -1;
        this.fenceId = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TalnoNexModel) {
            TalnoNexModel fenceModel = (TalnoNexModel) obj;
            // Fence id, name and distance are ignored here, so two entries with the same serial
            // number but different fences count as equal.
            return fenceModel.getSrNo() == this.srNo;
        } else {

            return false;
        }
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public int getSrNo() {
        return srNo;
    }

    public String getfDistance() {
        return fDistance;
    }

    public String getfReachTime() {
        return fReachTime;
    }

    public boolean isEnterDistanceTime() {
        return isEnterDistanceTime;
    }

    public boolean isFirstTimeAddedDistanceTime() {
        return isFirstTimeAddedDistanceTime;
    }

    public boolean isHours() {
        return isHours;
    }

    public void setEnterDistanceTime(boolean enterDistanceTime) {
        isEnterDistanceTime = enterDistanceTime;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setFirstTimeAddedDistanceTime(boolean firstTimeAddedDistanceTime) {
        isFirstTimeAddedDistanceTime = firstTimeAddedDistanceTime;
    }

    public void setHours(boolean hours) {
        isHours = hours;
    }

    public void setfDistance(String fDistance) {
        this.fDistance = fDistance;
    }

    public void setfReachTime(String fReachTime) {
        this.fReachTime = fReachTime;
    }

    @Override
    public String toString() {
        return this.fenceName;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, 1 or 0, and read back as true for any non-zero
        // byte. This write order differs from the field declaration order, and the constructor
        // must follow it exactly.
        dest.writeByte(this.isEnterDistanceTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.fDistance);
        dest.writeString(this.fReachTime);
        dest.writeByte(this.isHours ? (byte) 1 : (byte) 0);
        dest.writeInt(this.srNo);
        dest.writeString(this.fenceId);
        dest.writeString(this.fenceName);
        dest.writeByte(this.isFirstTimeAddedDistanceTime ? (byte) 1 : (byte) 0);
    }

    public TalnoNexModel(Parcel in) {
        this.isEnterDistanceTime = in.readByte() != 0;
        this.fDistance = in.readString();
        this.fReachTime = in.readString();
        this.isHours = in.readByte() != 0;
        this.srNo = in.readInt();
        this.fenceId = in.readString();
        this.fenceName = in.readString();
        this.isFirstTimeAddedDistanceTime = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TalnoNexModel> CREATOR = new Parcelable.Creator<TalnoNexModel>() {
        @Override
        public TalnoNexModel createFromParcel(Parcel source) {return new TalnoNexModel(source);}

        @Override
        public TalnoNexModel[] newArray(int size) {return new TalnoNexModel[size];}
    };

    @Override
    public TalnoNexModel clone() throws CloneNotSupportedException {
        // Object.clone copies each field. Since all fields are primitives or immutable Strings,
        // changing a field on the copy leaves the original unchanged.
        return (TalnoNexModel) super.clone();
    }
}
