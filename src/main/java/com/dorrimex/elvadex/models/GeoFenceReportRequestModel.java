/*
 * Holds the filter, paging and sort values for a geofence report request as a plain mutable bean.
 * Its fields start at defaults until the setters overwrite them, and Gson renames the two sort
 * fields when the object is serialized.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GeoFenceReportRequestModel {

    /**
     * Starts at -1 rather than 0, so a request whose user was never set carries -1. Page starts at
     * 1 and size at 10.
     */
    private long userId = -1L;
    private int page = 1;
    private int size = 10;
    private String fenceId = null;
    private Long vehicleId = null;
    private Date startDate ;
    private Date endDate ;

    /**
     * Gson writes and reads this field under the JSON key "sort", and sortType under
     * "sortNamedir", not under the Java field names.
     */
    @SerializedName("sort")
    private String sortParam = null;
    @SerializedName("sortNamedir")
    private String sortType = null;

    public Date getEndDate() {
        return endDate;
    }

    public String getFenceId() {
        return fenceId;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getSortParam() {
        return sortParam;
    }

    public String getSortType() {
        return sortType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public long getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
