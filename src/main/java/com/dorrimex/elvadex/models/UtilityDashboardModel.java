/*
 * Observable holder for three dashboard counts kept as strings. Each setter stores its value and
 * then calls notifyPropertyChanged so that bound views refresh that one property.
 */
package com.dorrimex.elvadex.models;

import androidx.databinding.BaseObservable;

public class UtilityDashboardModel extends BaseObservable {
    /**
     * The counts start as the text "NA" and keep it until a setter supplies a value.
     */
    private String vehicleCount = "NA";
    private String driverCount = "NA";
    private String tripCount = "NA";

    public String getDriverCount() {
        return driverCount;
    }

    public String getTripCount() {
        return tripCount;
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setDriverCount(String driverCount) {
        this.driverCount = driverCount;
        // The integer passed to notifyPropertyChanged is a binding field id, and each setter
        // passes its own. Changing an id changes which bound property gets refreshed.
        notifyPropertyChanged(41);
    }

    public void setTripCount(String tripCount) {
        this.tripCount = tripCount;
        notifyPropertyChanged(153);
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
        notifyPropertyChanged(162);
    }
}
