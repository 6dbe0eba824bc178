/*
 * Holds dashboard event counters for ordinary vehicle alerts: SOS, power disconnect, wire tamper,
 * overspeed, low battery, harsh braking, rush turning and harsh acceleration. Every counter is a
 * boxed Integer with a plain getter and setter, so each one is either a number or null.
 */
package com.dorrimex.elvadex.models;

public class DashboardNormalReport {

    /**
     * Every counter here is a boxed Integer, so it stays null when the source leaves it out.
     * Unboxing a null value into an int, for example in arithmetic or comparison, throws
     * NullPointerException.
     */
    private Integer emergencySOSCount;
    private Integer powerDisconnectCount;
    private Integer emergencyWireTamperedCount;
    private Integer overSpeedCount;
    private Integer batteryLowCount;
    private Integer harshBreakingCount;
    private Integer rushTurningCount;
    private Integer harshAccelerationCount;

    /**
     * This and each other getter return the stored Integer as it is, which may be null. Callers
     * that display or sum counts must check for null first.
     */
    public Integer getBatteryLowCount() {
        return batteryLowCount;
    }

    public Integer getEmergencySOSCount() {
        return emergencySOSCount;
    }

    public Integer getEmergencyWireTamperedCount() {
        return emergencyWireTamperedCount;
    }

    public Integer getHarshAccelerationCount() {
        return harshAccelerationCount;
    }

    /**
     * The method name keeps the spelling "Breaking" from the field. A JSON key built from the
     * field name must also be "harshBreakingCount".
     */
    public Integer getHarshBreakingCount() {
        return harshBreakingCount;
    }

    public Integer getOverSpeedCount() {
        return overSpeedCount;
    }

    public Integer getPowerDisconnectCount() {
        return powerDisconnectCount;
    }

    public Integer getRushTurningCount() {
        return rushTurningCount;
    }

    public void setBatteryLowCount(Integer batteryLowCount) {
        this.batteryLowCount = batteryLowCount;
    }

    public void setEmergencySOSCount(Integer emergencySOSCount) {
        this.emergencySOSCount = emergencySOSCount;
    }

    public void setEmergencyWireTamperedCount(Integer emergencyWireTamperedCount) {
        this.emergencyWireTamperedCount = emergencyWireTamperedCount;
    }

    public void setHarshAccelerationCount(Integer harshAccelerationCount) {
        this.harshAccelerationCount = harshAccelerationCount;
    }

    public void setHarshBreakingCount(Integer harshBreakingCount) {
        this.harshBreakingCount = harshBreakingCount;
    }

    public void setOverSpeedCount(Integer overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public void setPowerDisconnectCount(Integer powerDisconnectCount) {
        this.powerDisconnectCount = powerDisconnectCount;
    }

    public void setRushTurningCount(Integer rushTurningCount) {
        this.rushTurningCount = rushTurningCount;
    }
}
