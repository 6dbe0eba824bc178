/*
 * Represents one fence list row: serial number, fence id and name, type as an int and as display
 * text, last update time and an on/off status. It is a Parcelable whose write and read methods
 * share one field order. equals and hashCode both depend only on fenceId, so two rows with the
 * same id count as the same fence in sets, maps and list lookups, whatever their other fields.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FenceListModel implements Parcelable {

    private int srNo;
    private String fenceId;
    private String fenceName;
    private int fenceType;
    private String fenceTypeInString;
    private Date updatedTime;
    private boolean status;

    public FenceListModel() {
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public int getFenceType() {
        return fenceType;
    }

    public String getFenceTypeInString() {
        return fenceTypeInString;
    }

    public int getSrNo() {
        return srNo;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public void setFenceTypeInString(String fenceTypeInString) {
        this.fenceTypeInString = fenceTypeInString;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive ints go first and are read back with readInt in the same order.
        dest.writeInt(this.srNo);
        dest.writeString(this.fenceId);
        dest.writeString(this.fenceName);
        dest.writeInt(this.fenceType);
        dest.writeString(this.fenceTypeInString);
        // -1 marks a missing date
        dest.writeLong(this.updatedTime != null ? this.updatedTime.getTime() : -1);
        // Status is written last as one byte, 1 for true, and read back as true for any nonzero
        // byte.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public FenceListModel(Parcel in) {
        this.srNo = in.readInt();
        this.fenceId = in.readString();
        this.fenceName = in.readString();
        this.fenceType = in.readInt();
        this.fenceTypeInString = in.readString();
        // Example: an updatedTime of 1000 ms comes back as new Date(1000), and the -1 sentinel
        // gives null.
        long tmpUpdatedTime = in.readLong();
        this.updatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.status = in.readByte() != 0;
    }

    /**
     * Android looks up CREATOR by name to unparcel fences and build typed arrays.
     */
    public static final Parcelable.Creator<FenceListModel> CREATOR = new Parcelable.Creator<FenceListModel>() {
        @Override
        public FenceListModel createFromParcel(Parcel source) {
            return new FenceListModel(source);
        }

        @Override
        public FenceListModel[] newArray(int size) {
            return new FenceListModel[size];
        }
    };

    // fences are equal by fenceId
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects a null argument.
        if (!(obj instanceof FenceListModel)) return false;

        FenceListModel model = (FenceListModel) obj;

        // Null-safe comparison: two fences with null ids are equal, and a null id never equals a
        // non-null one.
        if (getFenceId() == null) {
            return model.getFenceId() == null;
        } else {
            return getFenceId().equals(model.getFenceId());
        }

    }

    @Override
    public int hashCode() {
        // Uses the same fenceId as equals, so equal fences share a hash code; a null id hashes to
        // 0.
        return getFenceId() != null ? getFenceId().hashCode() : 0;
    }
}
