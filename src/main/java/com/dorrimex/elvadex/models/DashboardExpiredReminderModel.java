/*
 * Holds one expired or upcoming reminder entry for a dashboard, tied to a vehicle by id and
 * number. It carries the task name, the target distance and the remind date, plus overdue and
 * due-in text, a serial number and a user type. Each field has a plain getter and setter, and
 * nothing is checked or computed here.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class DashboardExpiredReminderModel {

    /**
     * Both fields are declared in one statement but are separate strings, each with its own getter
     * and setter.
     */
    private String vehicleNumber, taskName;
    private long reminderId;
    /**
     * Target distance is kept as text, so no unit conversion or range check happens on it in this
     * class.
     */
    private String targetDistance;
    private String remindBy;
    private Date remindDate;
    private String overDue;
    private String dueIn;
    /**
     * The serial number is a String, so ordering by it is textual: "10" sorts before "9".
     */
    private String srNo;
    private long vehicleId;
    /**
     * Primitive fields such as userType, reminderId and vehicleId start at 0. They stay 0 when
     * JSON omits the key, so 0 cannot be told apart from an explicit zero.
     */
    private int userType;

    public String getDueIn() {
        return dueIn;
    }

    public String getOverDue() {
        return overDue;
    }

    public String getRemindBy() {
        return remindBy;
    }

    public Date getRemindDate() {
        return remindDate;
    }

    public long getReminderId() {
        return reminderId;
    }

    public String getSrNo() {
        return srNo;
    }

    public String getTargetDistance() {
        return targetDistance;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getUserType() { return userType; }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDueIn(String dueIn) {
        this.dueIn = dueIn;
    }

    public void setOverDue(String overDue) {
        this.overDue = overDue;
    }

    public void setRemindBy(String remindBy) {
        this.remindBy = remindBy;
    }

    public void setRemindDate(Date remindDate) {
        this.remindDate = remindDate;
    }

    public void setReminderId(long reminderId) {
        this.reminderId = reminderId;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public void setTargetDistance(String targetDistance) {
        this.targetDistance = targetDistance;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUserType(int userType) { this.userType = userType; }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
