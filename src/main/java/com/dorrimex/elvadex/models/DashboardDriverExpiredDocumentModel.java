/*
 * Holds one driver document entry shown on a dashboard, with the document name, its expiry date,
 * text for how overdue it is or when it falls due, a status, and the driver's id and name. Plain
 * getters and setters expose each field, and Gson fills it from JSON by field name.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DashboardDriverExpiredDocumentModel {

    private String documentName;
    private String overDue;
    private String dueIn;
    /**
     * Gson reads and writes this field under the JSON key "docexpiryDate", so that key must match
     * the payload exactly. How the text becomes a Date depends on the date format set on the Gson
     * instance that parses it.
     */
    @SerializedName("docexpiryDate")
    private Date docExpiryDate;
    private long driverId;
    private String driverName;
    private String status;

    public Date getDocExpiryDate() {
        return docExpiryDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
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

    public void setDocExpiryDate(Date docExpiryDate) {
        this.docExpiryDate = docExpiryDate;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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
}
