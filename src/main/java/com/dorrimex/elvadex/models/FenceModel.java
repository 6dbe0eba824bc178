/*
 * Holds one fence record that Gson maps from JSON and that flattens into an Android Parcel. The
 * short JSON keys fId, locCir, locPoly, fName, fType and locType map onto the named fields. A
 * fence carries both a circular and a polygon shape object at once. Equality, hashing and toString
 * all rest on fenceId alone. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FenceModel implements Parcelable {
    /**
     * Android finds this static field by name to rebuild a FenceModel from a Parcel; newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Creator<FenceModel> CREATOR = new Creator<FenceModel>() {
        @Override
        public FenceModel createFromParcel(Parcel source) {
            return new FenceModel(source);
        }

        @Override
        public FenceModel[] newArray(int size) {
            return new FenceModel[size];
        }
    };
    private int insertedBy;
    private int updatedBy;
    private int insertedById;
    private int updatedById;
    @SerializedName("fId")
    private String fenceId;
    /**
     * Both shape objects are kept together; locationType is stored beside them, but nothing in
     * this class uses it to choose between them.
     */
    @SerializedName("locCir")
    private CircularFenceModel circularFenceModel;
    @SerializedName("locPoly")
    private PolygonFenceModel polygonFenceModel;
    @SerializedName("fName")
    private String fenceName;
    @SerializedName("fType")
    private int fenceType;
    @SerializedName("locType")
    private int locationType;
    private Date updatedTime;
    private int srNo;
    private boolean status;
    /**
     * The default constructor does not set these, so they start as null; writeString and
     * readString carry null through the Parcel.
     */
    private String fDistance,fReachTime;

    /**
     * Uses -1 as the unset value for every int field and empty strings for id and name. It gives
     * fresh empty shape objects, so the shape getters return non-null values until a setter
     * replaces them. Status starts true and updatedTime null.
     */
    public FenceModel() {
        insertedBy = -1;
        updatedBy = -1;
        insertedById = -1;
        updatedById = -1;
        fenceId = "";
        circularFenceModel = new CircularFenceModel();
        polygonFenceModel = new PolygonFenceModel();
        fenceName = "";
        fenceType = -1;
        locationType = -1;
        updatedTime = null;
        srNo = -1;
        status = true;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding or moving a field on one
     * side only shifts every later read onto the wrong bytes. Each nested shape is read with its
     * own class loader so the Parcel can instantiate it.
     */
    public FenceModel(Parcel in) {
        this.insertedBy = in.readInt();
        this.updatedBy = in.readInt();
        this.insertedById = in.readInt();
        this.updatedById = in.readInt();
        this.fenceId = in.readString();
        this.circularFenceModel = in.readParcelable(CircularFenceModel.class.getClassLoader());
        this.polygonFenceModel = in.readParcelable(PolygonFenceModel.class.getClassLoader());
        this.fenceName = in.readString();
        this.fenceType = in.readInt();
        this.locationType = in.readInt();
        this.srNo = in.readInt();
        // Status travels as one byte, 1 for true and 0 for false, so any non-zero byte reads back
        // as true.
        this.status = in.readByte() != 0;
        long tmpUpdatedTime = in.readLong();
        // -1 marks a missing time: a null updatedTime is written as -1 and comes back null, while
        // a written 1500 becomes new Date(1500).
        this.updatedTime = tmpUpdatedTime == -1 ? null : new Date(tmpUpdatedTime);
        this.fDistance = in.readString();
        this.fReachTime = in.readString();
    }

    /**
     * Two fences are equal when their fence ids match as strings; names, shapes and every other
     * field are ignored, so an edited copy of a fence equals the old one.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        FenceModel fenceModel = (FenceModel) object;
        if (fenceModel.getFenceId().equals(this.fenceId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only fenceId so that fences equal by id share a hash, and a null id hashes to 0.
        return fenceId == null ? 0 : fenceId.hashCode();
    }

    /**
     * @return the insertedBy
     */
    public int getInsertedBy() {
        return insertedBy;
    }

    /**
     * @param insertedBy the insertedBy to set
     */
    public void setInsertedBy(int insertedBy) {
        this.insertedBy = insertedBy;
    }

    /**
     * @return the updatedBy
     */
    public int getUpdatedBy() {
        return updatedBy;
    }

    /**
     * @param updatedBy the updatedBy to set
     */
    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * @return the insertedById
     */
    public int getInsertedById() {
        return insertedById;
    }

    /**
     * @param insertedById the insertedById to set
     */
    public void setInsertedById(int insertedById) {
        this.insertedById = insertedById;
    }

    /**
     * @return the updatedById
     */
    public int getUpdatedById() {
        return updatedById;
    }

    /**
     * @param updatedById the updatedById to set
     */
    public void setUpdatedById(int updatedById) {
        this.updatedById = updatedById;
    }

    /**
     * @return the fenceId
     */
    public String getFenceId() {
        return fenceId;
    }

    /**
     * @param fenceId the fenceId to set
     */
    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    /**
     * @return the circularFenceModel
     */
    public CircularFenceModel getCircularFenceModel() {
        return circularFenceModel;
    }

    /**
     * @param circularFenceModel the circularFenceModel to set
     */
    public void setCircularFenceModel(CircularFenceModel circularFenceModel) {
        this.circularFenceModel = circularFenceModel;
    }

    /**
     * @return the polygonFenceModel
     */
    public PolygonFenceModel getPolygonFenceModel() {
        return polygonFenceModel;
    }

    /**
     * @param polygonFenceModel the polygonFenceModel to set
     */
    public void setPolygonFenceModel(PolygonFenceModel polygonFenceModel) {
        this.polygonFenceModel = polygonFenceModel;
    }

    /**
     * @return the fenceName
     */
    public String getFenceName() {
        return fenceName;
    }

    /**
     * @param fenceName the fenceName to set
     */
    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    /**
     * @return the fenceType
     */
    public int getFenceType() {
        return fenceType;
    }

    /**
     * @param fenceType the fenceType to set
     */
    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    /**
     * @return the locationType
     */
    public int getLocationType() {
        return locationType;
    }

    /**
     * @param locationType the locationType to set
     */
    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * @return the updatedTime
     */
    public Date getUpdatedTime() {
        return updatedTime;
    }

    /**
     * @param updatedTime the updatedTime to set
     */
    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * @return the srNo
     */
    public int getSrNo() {
        return srNo;
    }

    /**
     * @param srNo the srNo to set
     */
    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    /**
     * Returns the id rather than the name, so any list or log that prints a FenceModel shows its
     * fenceId.
     */
    public String toString() {
        return fenceId;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.insertedBy);
        dest.writeInt(this.updatedBy);
        dest.writeInt(this.insertedById);
        dest.writeInt(this.updatedById);
        dest.writeString(this.fenceId);
        dest.writeParcelable(this.circularFenceModel, flags);
        dest.writeParcelable(this.polygonFenceModel, flags);
        dest.writeString(this.fenceName);
        dest.writeInt(this.fenceType);
        dest.writeInt(this.locationType);
        dest.writeInt(this.srNo);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTime != null ? this.updatedTime.getTime() : -1);
        dest.writeString(this.fDistance);
        dest.writeString(this.fReachTime);
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getfDistance() {
        return fDistance;
    }

    public void setfDistance(String fDistance) {
        this.fDistance = fDistance;
    }

    public String getfReachTime() {
        return fReachTime;
    }

    public void setfReachTime(String fReachTime) {
        this.fReachTime = fReachTime;
    }
}
