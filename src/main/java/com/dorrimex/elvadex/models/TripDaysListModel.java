/*
 * Pairs a day name with a numeric day type. equals compares only dayType, and toString shows
 * dayName.
 */
package com.dorrimex.elvadex.models;

public class TripDaysListModel {

    private String dayName;
    private Integer dayType;

    /**
     * This is the only constructor, so both values must be supplied when creating an entry.
     */
    public TripDaysListModel(String dayName, Integer dayType) {
        this.dayName = dayName;
        this.dayType = dayType;
    }

    public String getDayName() {
        return dayName;
    }

    public Integer getDayType() {
        return dayType;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayType(Integer dayType) {
        this.dayType = dayType;
    }

    @Override
    public boolean equals(Object obj) {
        TripDaysListModel tripDaysListModel = (TripDaysListModel) obj;
        if (tripDaysListModel == null) return false;
        if (tripDaysListModel.getDayType() == dayType) return true;
        else return false;
    }

    @Override
    public String toString() {
        // Returns dayName, which is null when built with a null name.
        return this.dayName;
    }
}
