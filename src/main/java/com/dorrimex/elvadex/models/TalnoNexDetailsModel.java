/*
 * Plain holder for a fence name, a time as text and the same time as a minute count. The
 * constructor sets all three and setters replace them, but nothing keeps the text and the minute
 * value in agreement.
 */
package com.dorrimex.elvadex.models;

public class TalnoNexDetailsModel {

    private String fenceName;
    private String fenceTime;
    /**
     * This is a boxed Integer, so the minute count may be null.
     */
    private Integer fenceTimeInMinutes;

    public TalnoNexDetailsModel(String fenceName, String fenceTime, Integer fenceTimeInMinutes) {
        this.fenceName = fenceName;
        this.fenceTime = fenceTime;
        this.fenceTimeInMinutes = fenceTimeInMinutes;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getFenceTime() {
        return fenceTime;
    }

    public Integer getFenceTimeInMinutes() {
        return fenceTimeInMinutes;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setFenceTime(String fenceTime) {
        this.fenceTime = fenceTime;
    }

    public void setFenceTimeInMinutes(Integer fenceTimeInMinutes) {
        this.fenceTimeInMinutes = fenceTimeInMinutes;
    }
}
