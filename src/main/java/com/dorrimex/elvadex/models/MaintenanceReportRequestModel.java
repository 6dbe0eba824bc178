/*
 * Holds the filter, paging, sorting and export choices for a maintenance report request, and Gson
 * turns it into JSON. It extends BaseObservable, but none of its setters call
 * notifyPropertyChanged, so changes made through them raise no binding notifications. Each field
 * is independent: no setter adjusts another field.
 */
package com.dorrimex.elvadex.models;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MaintenanceReportRequestModel extends BaseObservable {
    /**
     * Boxed Longs let each filter id stay null until a caller sets it.
     */
    private Long vehicleId = null;
    private Long driverId = null;
    private Long taskId = null;
    private Long partyId = null;

    private String userId = null;
    private String userType = null;
    private String subUserId = null;
    /**
     * Starts true while isCustomDate starts false; setting one flag never changes the other.
     */
    private boolean isCurrentDate = true;

    private Date fromDate = null;
    private Date toDate = null;
    /**
     * Left at 0 unless setFileFormat is called.
     */
    private int fileFormat;

    /**
     * Page size defaults to 10 and page to 0; neither setter checks its range, so zero or negative
     * values go out unchanged.
     */
    private int size = 10;
    private int page;
    private boolean isCustomDate;
    /**
     * Gson writes selectedSortType under the key "sortNamedir" and sortParam, below, under "sort";
     * both are null until set.
     */
    @SerializedName("sortNamedir")
    private String selectedSortType;
    @SerializedName("sort")
    private String sortParam;

    public String getSelectedSortType() {
        return selectedSortType;
    }

    public MaintenanceReportRequestModel() {
    }

    public Long getDriverId() {
        return driverId;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public int getPage() {
        return page;
    }

    public Long getPartyId() {
        return partyId;
    }

    public int getSize() {
        return size;
    }

    public String getSortParam() {
        return sortParam;
    }

    public String getSubUserId() {
        return subUserId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Date getToDate() {
        return toDate;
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

    public boolean isCurrentDate() {
        return isCurrentDate;
    }

    public boolean isCustomDate() {
        return isCustomDate;
    }

    public void setCurrentDate(boolean currentDate) {
        isCurrentDate = currentDate;
    }

    public void setCustomDate(boolean customDate) {
        isCustomDate = customDate;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public void setSelectedSortType(String selectedSortType) {
        this.selectedSortType = selectedSortType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    public void setSubUserId(String subUserId) {
        this.subUserId = subUserId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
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

}
