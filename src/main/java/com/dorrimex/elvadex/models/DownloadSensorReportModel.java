/*
 * Describes a sensor report download request: date range, file format, report type, sensor id,
 * user id and vehicle id, each with a plain getter and setter.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class DownloadSensorReportModel {
    private Date endDate;
    /**
     * Unlike DownloadReportModel, the int fields here have no constructor defaults, so fileFormat
     * and reportType read as 0 until set.
     */
    private int fileFormat;
    private int reportType;
    private String sensorId;
    private Date startDate;
    private String userId;
    /**
     * The vehicle id is a boxed Long, so it stays null until setVehicleId is called.
     */
    private Long vehicleId;

    public Date getEndDate() {
        return endDate;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public int getReportType() {
        return reportType;
    }

    public String getSensorId() {
        return sensorId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
