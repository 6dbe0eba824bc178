/*
 * Holds dashboard counters for sensor events: high and low temperature, high and low fuel, fuel
 * filled and fuel theft. Each is a boxed Integer with a plain getter and setter.
 */
package com.dorrimex.elvadex.models;

public class DashboardSensorReport {

    /**
     * Every counter is an Integer rather than an int, so a value left out by the source is null,
     * not 0. Unboxing it without a check throws NullPointerException.
     */
    private Integer highTempCount;
    private Integer lowTempCount;
    private Integer highFuelCount;
    private Integer lowFuelCount;
    private Integer fuelFilledCount;
    private Integer fuelTheftCount;

    public Integer getFuelFilledCount() {
        return fuelFilledCount;
    }

    public Integer getFuelTheftCount() {
        return fuelTheftCount;
    }

    public Integer getHighFuelCount() {
        return highFuelCount;
    }

    public Integer getHighTempCount() {
        return highTempCount;
    }

    public Integer getLowFuelCount() {
        return lowFuelCount;
    }

    public Integer getLowTempCount() {
        return lowTempCount;
    }

    public void setFuelFilledCount(Integer fuelFilledCount) {
        this.fuelFilledCount = fuelFilledCount;
    }

    public void setFuelTheftCount(Integer fuelTheftCount) {
        this.fuelTheftCount = fuelTheftCount;
    }

    public void setHighFuelCount(Integer highFuelCount) {
        this.highFuelCount = highFuelCount;
    }

    public void setHighTempCount(Integer highTempCount) {
        this.highTempCount = highTempCount;
    }

    public void setLowFuelCount(Integer lowFuelCount) {
        this.lowFuelCount = lowFuelCount;
    }

    public void setLowTempCount(Integer lowTempCount) {
        this.lowTempCount = lowTempCount;
    }
}
