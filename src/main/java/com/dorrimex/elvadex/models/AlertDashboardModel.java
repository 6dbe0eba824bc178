/*
 * Describes one alert dashboard entry: an image value, a name, a count and a count-type constant,
 * held in public fields that also have matching getters and setters.
 */
package com.dorrimex.elvadex.models;

public class AlertDashboardModel {

    /**
     * The public fields and the getters reach the same values, so a write through either one is
     * seen by the other.
     */
    public Integer alertImage;
    public String alertName;
    public Integer alertCount;
    public Integer alertCountTypeConstant;

    /**
     * Leaves every field null until assigned, whereas the four-argument constructor fills all four
     * at once.
     */
    public AlertDashboardModel() {
    }

    public Integer getAlertCount() {
        return alertCount;
    }

    public Integer getAlertCountTypeConstant() {
        return alertCountTypeConstant;
    }

    public Integer getAlertImage() {
        return alertImage;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertCount(Integer alertCount) {
        this.alertCount = alertCount;
    }

    public void setAlertCountTypeConstant(Integer alertCountTypeConstant) {
        this.alertCountTypeConstant = alertCountTypeConstant;
    }

    public void setAlertImage(Integer alertImage) {
        this.alertImage = alertImage;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }


    public AlertDashboardModel(Integer alertImage, String alertName, Integer alertCount, Integer alertCountTypeConstant) {
        this.alertImage = alertImage;
        this.alertName = alertName;
        this.alertCount = alertCount;
        this.alertCountTypeConstant = alertCountTypeConstant;
    }

}
