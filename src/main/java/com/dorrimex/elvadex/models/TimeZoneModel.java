/*
 * Represents one time zone entry whose identity is its key. equals and hashCode both use
 * timeZoneKey, so timeZoneId and timeZoneValue never affect equality, and toString returns the
 * key.
 */
package com.dorrimex.elvadex.models;

public class TimeZoneModel {

    private long timeZoneId;
    private String timeZoneKey;

    private String timeZoneValue;

    public long getTimeZoneId() {
        return timeZoneId;
    }

    public String getTimeZoneKey() {
        return timeZoneKey;
    }

    public String getTimeZoneValue() {
        return timeZoneValue;
    }

    public void setTimeZoneId(long timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setTimeZoneKey(String timeZoneKey) {
        this.timeZoneKey = timeZoneKey;
    }

    public void setTimeZoneValue(String timeZoneValue) {
        this.timeZoneValue = timeZoneValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimeZoneModel)) return false;

        TimeZoneModel timeZoneModel = (TimeZoneModel) obj;

        // Two models with the same key are equal even if their ids differ, for example ids 1 and 2
        // with one shared key.
        if (getTimeZoneKey().equals(timeZoneModel.getTimeZoneKey())) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same key as equals, so equal models share a hash and behave consistently
        // in HashMap and HashSet.
        return getTimeZoneKey().hashCode();
    }

    @Override
    public String toString() {
        return this.timeZoneKey;
    }
}
