/*
 * Carries one alarm's vehicle number, alarm type, speed and time; speed stays as text, and
 * alarmType is the only field with a setter.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

/**
 * One eco-driving alarm of a vehicle. The list's load-more row is an instance whose alarm type is
 * "-1".
 */
public class GarneTorReportModel {
    private String vehicleNumber;
    private String alarmType;
    private String speed;
    private Date alarmDateTime;

    public GarneTorReportModel() {
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getAlarmType() {
        return alarmType;
    }

    /**
     * The only setter, so an existing instance can be given the "-1" load-more type.
     */
    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getSpeed() {
        return speed;
    }

    public Date getAlarmDateTime() {
        return alarmDateTime;
    }
}
