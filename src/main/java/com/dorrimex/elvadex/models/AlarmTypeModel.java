/*
 * Pairs a numeric alarm type code with the name to display. toString returns the name, and
 * equality compares only the code.
 */
package com.dorrimex.elvadex.models;

public class AlarmTypeModel {
    private int alarmType = -1;

    //this is alarm name need to u displayed
    private String alarmName = "";

    public String getAlarmName() {
        return alarmName;
    }

    public int getAlarmType() {
        return alarmType;
    }

    @Override
    public String toString() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        AlarmTypeModel model = (AlarmTypeModel) o;

        // The same code means equal regardless of name, so two entries with type 3 match even if
        // their names differ.
        if (model.getAlarmType() == this.alarmType)
            return true;

        return false;
    }
}
