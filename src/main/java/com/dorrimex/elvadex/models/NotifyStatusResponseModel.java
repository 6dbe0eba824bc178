/*
 * Groups the per-entity notification states for one alarm type under its alarm name, with the list
 * of NotifyStatusModel entries starting empty. equals compares alarmType alone, so list lookups
 * find an alarm entry regardless of its name or states.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class NotifyStatusResponseModel {

    /**
     * Starts at -1 until a real alarm type is set.
     */
    private int alarmType = -1;
    private String alarmName;
    private ArrayList<NotifyStatusModel> notifyStatusList = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        return obj != null && ((NotifyStatusResponseModel) obj).getAlarmType() == alarmType;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public ArrayList<NotifyStatusModel> getNotifyStatusList() {
        return notifyStatusList;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setNotifyStatusList(ArrayList<NotifyStatusModel> notifyStatusList) {
        this.notifyStatusList = notifyStatusList;
    }
}
