/*
 * Holds distance travelled for one vehicle as a list of entries, each pairing a Date with a
 * distance string. The outer class names the vehicle, and its static nested class holds each dated
 * entry.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;
import java.util.Date;

public class DistanceReportModel {

    private String vehicleNumber;
    private ArrayList<DistanceDataModel> distanceData;

    /**
     * The list is stored by reference, with no copy. Later changes to the caller's list show up
     * here, and a null list stays null.
     */
    public DistanceReportModel(String vehicleNumber, ArrayList<DistanceDataModel> distanceData) {
        this.vehicleNumber = vehicleNumber;
        this.distanceData = distanceData;
    }

    public ArrayList<DistanceDataModel> getDistanceData() {
        return distanceData;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDistanceData(ArrayList<DistanceDataModel> distanceData) {
        this.distanceData = distanceData;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * The nested class is static, so an entry can be created without an outer DistanceReportModel
     * instance.
     */
    public static class DistanceDataModel {
        private Date date;
        /**
         * The distance is kept as text, so any number parsing or unit handling happens outside
         * this class.
         */
        private String distanceTravelled;

        public DistanceDataModel(Date date, String distanceTravelled) {
            this.date = date;
            this.distanceTravelled = distanceTravelled;
        }

        public Date getDate() {
            return date;
        }

        public String getDistanceTravelled() {
            return distanceTravelled;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setDistanceTravelled(String distanceTravelled) {
            this.distanceTravelled = distanceTravelled;
        }
    }

}
