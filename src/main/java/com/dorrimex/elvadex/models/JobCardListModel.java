/*
 * Holds one job card row for a list: ids, vehicle, driver, date and status, with every field a
 * nullable reference that starts as null. Unlike the report models, it is not Parcelable.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class JobCardListModel {

    /**
     * Boxed Long ids allow null to mean the id was never set, which a primitive long could not
     * express.
     */
    private Long jobId =null;
    private Long vehicleId =null;
    private String vehicleNumber =null;
    private Long driverId =null;
    private String driverName =null;
    private String jobCardId =null;
    private Date jobDate =null;
    /**
     * status holds text while statusId holds a separate numeric id, and no setter keeps the two in
     * agreement.
     */
    private String status =null;
    private Long statusId =null;

    /**
     * Fills six display fields. vehicleId, driverId and statusId stay null until their setters
     * run, so callers reading them must handle null.
     */
    public JobCardListModel(Long jobId, String driverName, String vehicleNumber, String jobCardId, Date jobDate, String status) {
        this.jobId = jobId;
        this.driverName = driverName;
        this.vehicleNumber = vehicleNumber;
        this.jobCardId = jobCardId;
        this.jobDate = jobDate;
        this.status = status;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getJobCardId() {
        return jobCardId;
    }

    public Date getJobDate() {
        return jobDate;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getStatus() {
        return status;
    }

    public Long getStatusId() {
        return statusId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setJobCardId(String jobCardId) {
        this.jobCardId = jobCardId;
    }

    public void setJobDate(Date jobDate) {
        this.jobDate = jobDate;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Leaves all nine fields null.
     */
    public JobCardListModel() {
    }
}
