/*
 * Holds per-vehicle alarm tallies for vibration, power disconnect, low battery, SOS and geofence
 * exit, together with an alarm date and time. It exposes them through plain getters and setters
 * with no logic between them.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class AlarmOverviewAndStatisticsModel {
    /**
     * Starts as an empty string rather than null, so it can be shown or compared before a vehicle
     * is set. Each count starts at 0.
     */
    private String vehicleNumber = "";
    private int vibrationAlarmCount;
    private int powerDisconnectAlarmCount;
    private int lowBatteryAlarmCount;
    private int sosAlarmCount;
    private int geoFenceOutAlarmCount;
    /**
     * Null until setAlarmDateTime is called, and nothing here derives it from the counts.
     */
    private Date alarmDateTime;

    public Date getAlarmDateTime() {
        return alarmDateTime;
    }

    public int getGeoFenceOutAlarmCount() {
        return geoFenceOutAlarmCount;
    }

    public int getLowBatteryAlarmCount() {
        return lowBatteryAlarmCount;
    }

    public int getPowerDisconnectAlarmCount() {
        return powerDisconnectAlarmCount;
    }

    public int getSosAlarmCount() {
        return sosAlarmCount;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVibrationAlarmCount() {
        return vibrationAlarmCount;
    }

    public void setAlarmDateTime(Date alarmDateTime) {
        this.alarmDateTime = alarmDateTime;
    }

    public void setGeoFenceOutAlarmCount(int geoFenceOutAlarmCount) {
        this.geoFenceOutAlarmCount = geoFenceOutAlarmCount;
    }

    public void setLowBatteryAlarmCount(int lowBatteryAlarmCount) {
        this.lowBatteryAlarmCount = lowBatteryAlarmCount;
    }

    public void setPowerDisconnectAlarmCount(int powerDisconnectAlarmCount) {
        this.powerDisconnectAlarmCount = powerDisconnectAlarmCount;
    }

    public void setSosAlarmCount(int sosAlarmCount) {
        this.sosAlarmCount = sosAlarmCount;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVibrationAlarmCount(int vibrationAlarmCount) {
        this.vibrationAlarmCount = vibrationAlarmCount;
    }
}
