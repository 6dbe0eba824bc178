/*
 * Gson-mapped movement summary for one vehicle, whose counts and mileage arrive as strings, with
 * overSpeedCount read from the JSON key overpeedCount. getFormattedMileage turns the raw mileage
 * string into display text.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;
import app.export.StringUtils;

import java.text.DecimalFormat;

public class MovingOverviewReportModel {
    private String stayCount;
    private String vehicleNumber = "";
    @SerializedName("overpeedCount")
    private String overSpeedCount;
    private String mileage;


    /**
     * Parses mileage as a double and formats it with at most two fraction digits and no trailing
     * zeros: for example, 3.14159 gives 3.14 and 7.0 gives 7. When StringUtils.isNotEmpty rejects
     * mileage the result is null, and a non-numeric value makes parseDouble throw
     * NumberFormatException.
     */
    public String getFormattedMileage() {


        if (StringUtils.isNotEmpty(mileage)) {

            DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
            return mDecimalFormat.format(Double.parseDouble(mileage));
        } else {
            return null;
        }
    }

    public String getMileage() {
        return mileage;
    }

    public String getOverSpeedCount() {
        return overSpeedCount;
    }

    public String getStayCount() {
        return stayCount;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOverSpeedCount(String overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public void setStayCount(String stayCount) {
        this.stayCount = stayCount;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
