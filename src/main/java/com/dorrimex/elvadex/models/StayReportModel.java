/*
 * Carries one stay's position, start and end times and total duration as read-only values.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

/**
 * One stay of a vehicle: where it stood, from when to when, and the total as server text. The
 * list's load-more row is an instance with no vehicle number.
 */
public class StayReportModel {
    private String vehicleNumber;
    /**
     * Primitive doubles, so a missing position reads as 0.0, not null.
     */
    private double latitude;
    private double longitude;
    private Date stayTime;
    private Date stayEndTime;
    /**
     * Kept as server text; nothing here derives it from stayTime and stayEndTime, so the three are
     * not checked against each other.
     */
    private String totalStayTime;

    public StayReportModel() {
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getStayTime() {
        return stayTime;
    }

    public Date getStayEndTime() {
        return stayEndTime;
    }

    public String getTotalStayTime() {
        return totalStayTime;
    }
}
