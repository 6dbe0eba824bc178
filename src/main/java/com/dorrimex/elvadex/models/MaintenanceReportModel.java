/*
 * Carries one row of a maintenance report as a plain bean with getters and setters. Unlike the
 * reminder and task models it is neither observable nor Parcelable, so setters raise no binding
 * events and it cannot be put in a Bundle as a Parcelable. Amounts, bill numbers and odometer
 * readings stay strings, with no parsing in this class.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class MaintenanceReportModel {
    private Long maintenanceId = null;
    /**
     * Vehicle and driver ids are strings here, while MaintenanceReportRequestModel holds them as
     * Longs.
     */
    private String vehicleId = null;
    private String driverId = null;
    private Date maintenanceDate = null;
    private String partyName = null;
    private String billNumber = null;
    private String odometerReading = null;
    private String totalAmount = null;
    private String userType = null;

    public MaintenanceReportModel() {
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getDriverId() {
        return driverId;
    }

    public Date getMaintenanceDate() {
        return maintenanceDate;
    }

    public Long getMaintenanceId() {
        return maintenanceId;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setMaintenanceDate(Date maintenanceDate) {
        this.maintenanceDate = maintenanceDate;
    }

    public void setMaintenanceId(Long maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Fills only the id and party name; every other field stays null.
     */
    public MaintenanceReportModel(Long taskId, String partyName){
        this.maintenanceId = taskId;
        this.partyName = partyName;
    }
}
