/*
 * Holds one alarm event for a vehicle (its number, time, type, speed and position) with getters,
 * setters and an equals that compares alarm type only.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class AlarmDetailsModel {
    private String vehicleNumber;
    private Date alarmDateTime;
    private String alarmType = "" ;
    /**
     * Speed starts at -1 until setSpeed is called, and latitude and longitude start at 0.0.
     */
    private int speed = -1;
    private double latitude = 0.0;
    private double longitude = 0.0;

    public Date getAlarmDateTime() {
        return alarmDateTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public int getSpeed() {
        return speed;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }


    public void setAlarmDateTime(Date alarmDateTime) {
        this.alarmDateTime = alarmDateTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        AlarmDetailsModel model = (AlarmDetailsModel) o;

        // Equality rests on alarmType alone, so two alarms of the same type on different vehicles
        // or at different times count as equal. For example, contains or indexOf on a list would
        // match any alarm of that type.
        if (this.getAlarmType().equals(model.getAlarmType()))
            return true;
        return false;
    }
}
