/*
 * Holds a fence request's owner, type, name, status, requester and id as a Serializable bean. The
 * two @SerializedName fields make Gson read and write them under the JSON keys "uId" and
 * "coordinatesType", while the other fields keep their own names.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddFenceModel implements Serializable {

    @SerializedName("uId")
    private int userId = -1;
    @SerializedName("coordinatesType")
    private int fenceType=-1;
    private int locationType = 0;
    private String fenceName= "";
    /**
     * A Boolean wrapper rather than a primitive, so it starts null rather than false; setStatus
     * boxes the primitive it is given.
     */
    private Boolean status = null;
    private int requestedBy=-1;
    private int requestedById=-1;
    /**
     * Stays null until setFenceId runs, unlike fenceName, which starts as an empty string.
     */
    private String fenceId = null;

    public String getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public int getFenceType() {
        return fenceType;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getRequestedBy() {
        return requestedBy;
    }

    public int getRequestedById() {
        return requestedById;
    }

    public int getUserId() {
        return userId;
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

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setRequestedBy(int requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(int requestedById) {
        this.requestedById = requestedById;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
