/*
 * Holds one vehicle document entry for a dashboard, with the document name, its expiry date,
 * overdue and due-in text, a status, and the vehicle's id and number. It mirrors the driver
 * document entry but keys on a vehicle instead of a driver.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DashboardVehicleExpiredDocumentModel {
    private String documentName;
    private String overDue;
    private String dueIn;
    /**
     * The JSON key is "docexpiryDate", spelled as written, while the field is docExpiryDate.
     * Changing either the annotation or the key in the payload breaks the mapping and leaves the
     * date null.
     */
    @SerializedName("docexpiryDate")
    private Date docExpiryDate;
    /**
     * The vehicle id is a primitive long, so it reads as 0 when absent, not null.
     */
    private long vehicleId;
    private String vehicleNumber;
    private String status;

    public Date getDocExpiryDate() {
        return docExpiryDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDueIn() {
        return dueIn;
    }

    public String getOverDue() {
        return overDue;
    }

    public String getStatus() {
        return status;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDocExpiryDate(Date docExpiryDate) {
        this.docExpiryDate = docExpiryDate;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDueIn(String dueIn) {
        this.dueIn = dueIn;
    }

    public void setOverDue(String overDue) {
        this.overDue = overDue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
