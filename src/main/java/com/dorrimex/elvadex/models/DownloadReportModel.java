/*
 * Describes a report download request: request type, date range, entity id, file format, and
 * optional alarm type, fence id and vehicle id. The constructor sets every field to a value
 * meaning "not set".
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class DownloadReportModel {

    /**
     * The int and long fields use -1 to mean not set, while the boxed and object fields use null.
     */
    private int requestType;
    private Date startDate;
    private Date endDate;
    private long entityId;
    private int fileFormat;
    /**
     * Alarm type is a boxed Integer, so null means no alarm filter, while any number, including 0,
     * means a chosen value.
     */
    private Integer alarmType;
    private String fenceId;
    private Long vehicleId;

    /**
     * The primitives start at -1 instead of Java's default 0, so an unset value is not mistaken
     * for a real 0. For example, a fresh model returns -1 from getRequestType(), getEntityId() and
     * getFileFormat(), and null from getAlarmType() and getVehicleId().
     */
    public DownloadReportModel() {
        this.requestType = -1;
        this.startDate = null;
        this.endDate = null;
        this.entityId = -1;
        this.alarmType = null;
        this.fenceId = null;
        this.vehicleId = null;
        this.fileFormat = -1;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getFenceId() {
        return fenceId;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public int getRequestType() {
        return requestType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public void setFileFormat(int format) {
        this.fileFormat = format;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

}
