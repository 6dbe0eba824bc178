/*
 * Groups three DocumentCountModel values for a dashboard (reminders, driver documents and vehicle
 * documents) read from JSON under their own keys. Gson fills each field from the key named in its
 * annotation. A key missing from the JSON leaves the matching field null.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class DashboardDocumentCountModel {

    /**
     * The JSON key differs from the field name, so editing the annotation changes which key is
     * read.
     */
    @SerializedName("reminderCountDto")
    private DocumentCountModel reminderCountModel;

    @SerializedName("driverDocCountDto")
    private DocumentCountModel driverDocCountModel;

    @SerializedName("vehicleDocCountDto")
    private DocumentCountModel vehicleDocCountModel;

    public DocumentCountModel getDriverDocCountModel() {
        return driverDocCountModel;
    }

    public DocumentCountModel getReminderCountModel() {
        return reminderCountModel;
    }

    public DocumentCountModel getVehicleDocCountModel() {
        return vehicleDocCountModel;
    }

    public void setDriverDocCountModel(DocumentCountModel driverDocCountModel) {
        this.driverDocCountModel = driverDocCountModel;
    }

    public void setReminderCountModel(DocumentCountModel reminderCountModel) {
        this.reminderCountModel = reminderCountModel;
    }

    public void setVehicleDocCountModel(DocumentCountModel vehicleDocCountModel) {
        this.vehicleDocCountModel = vehicleDocCountModel;
    }


}
