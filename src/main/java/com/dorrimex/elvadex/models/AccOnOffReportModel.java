/*
 * Mutable data holder for one row of an ACC on/off report: the vehicle, the off and on times with
 * their period text, a serial number, and the coordinates of the on and off events. It has no
 * logic beyond getters and setters.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class AccOnOffReportModel {
    private String accOffPeriod;
    private String accOnPeriod;
    private String vehicleNumber;
    private Date accOffTime;
    private Date accOnTime;
    /**
     * A primitive, so it reads 0 until setSrNo is called.
     */
    private int srNo;
    /**
     * Boxed, so it can be null when not set.
     */
    private Long vehicleId;
    /**
     * The coordinates default to 0.0, so an unset position cannot be told apart from a real 0,0
     * reading.
     */
    private double onLatitude;
    private double onLongitude;
    private double offLatitude;
    private double offLongitude;

    public AccOnOffReportModel() {
    }

    /**
     * Sets only the vehicle, the on-period and the two times; accOffPeriod stays null, srNo stays
     * 0 and all four coordinates stay 0.0.
     */
    public AccOnOffReportModel(Long vehicleId, String accOnPeriod, String vehicleNumber, Date accOffTime, Date accOnTime) {
        this.vehicleId = vehicleId;
        this.accOnPeriod = accOnPeriod;
        this.vehicleNumber = vehicleNumber;
        this.accOffTime = accOffTime;
        this.accOnTime = accOnTime;
    }

    public String getAccOffPeriod() {
        return accOffPeriod;
    }

    public Date getAccOffTime() {
        return accOffTime;
    }

    public String getAccOnPeriod() {
        return accOnPeriod;
    }

    public Date getAccOnTime() {
        return accOnTime;
    }

    public double getOffLatitude() {
        return offLatitude;
    }

    public double getOffLongitude() {
        return offLongitude;
    }

    public double getOnLatitude() {
        return onLatitude;
    }

    public double getOnLongitude() {
        return onLongitude;
    }

    public int getSrNo() {
        return srNo;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setAccOffPeriod(String accOffPeriod) {
        this.accOffPeriod = accOffPeriod;
    }

    public void setAccOffTime(Date accOffTime) {
        this.accOffTime = accOffTime;
    }

    public void setAccOnPeriod(String accOnPeriod) {
        this.accOnPeriod = accOnPeriod;
    }

    public void setAccOnTime(Date accOnTime) {
        this.accOnTime = accOnTime;
    }

    public void setOffLatitude(double offLatitude) {
        this.offLatitude = offLatitude;
    }

    public void setOffLongitude(double offLongitude) {
        this.offLongitude = offLongitude;
    }

    public void setOnLatitude(double onLatitude) {
        this.onLatitude = onLatitude;
    }

    public void setOnLongitude(double onLongitude) {
        this.onLongitude = onLongitude;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
