/*
 * Holds one row of a driver compliance report: a driver's id and name, licence expiry date, status
 * code and a serial-number string. Gson fills it from JSON, or it is built through the
 * five-argument constructor.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DriverComplianceReportResponse {
    private Long driverId;
    private String driverName;

    /**
     * The JSON key is spelled "licenceExpDate", so the Java field can be renamed without breaking
     * the mapping as long as this annotation stays.
     */
    @SerializedName("licenceExpDate")
    private Date licenseExpDate;

    /**
     * Read from the JSON key "status", not "complianceStatus".
     */
    @SerializedName("status")
    private Long complianceStatus;
    /**
     * With no annotation and Gson's default naming, this maps to the JSON key "SrNo" exactly,
     * capital letters included.
     */
    private String SrNo;

    public DriverComplianceReportResponse() {
    }

    public Long getComplianceStatus() {
        return complianceStatus;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Date getLicenseExpDate() {
        return licenseExpDate;
    }

    public String getSrNo() {
        return SrNo;
    }

    public void setComplianceStatus(Long complianceStatus) {
        this.complianceStatus = complianceStatus;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setLicenseExpDate(Date licenseExpDate) {
        this.licenseExpDate = licenseExpDate;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    /**
     * Takes the serial number first, ahead of the id, which is not the field order. srNo and
     * driverName are both strings, so swapping them at a call site still compiles.
     */
    public DriverComplianceReportResponse(String srNo, Long driverId, String driverName,Date licenseExpDate, Long complianceStatus) {
        this.SrNo = srNo;
        this.driverId = driverId;
        this.driverName = driverName;
        this.licenseExpDate = licenseExpDate;
        this.complianceStatus = complianceStatus;
    }
}
