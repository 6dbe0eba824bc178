/*
 * Gson-mapped group of monitored vehicles: a group name and a list read from the JSON key
 * vehicleWithGeoDetailsDTO, where each entry is a MonitorVehicle with an id, number, state,
 * target, position string, color and icon. Equality and hashing both go by group name alone. Two
 * groups with the same name therefore count as the same in a HashSet or in List.contains and
 * indexOf, whatever vehicles they hold.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MonitorVehicleGroupResponseModel {


    private String groupName = "";

    @SerializedName("vehicleWithGeoDetailsDTO")
    private ArrayList<MonitorVehicle> monitorVehicles = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MonitorVehicleGroupResponseModel))
            return false;
        MonitorVehicleGroupResponseModel vehicleGroup = (MonitorVehicleGroupResponseModel)obj;
        return (getGroupName().equals(vehicleGroup.getGroupName()));
    }

    public String getGroupName() {
        return groupName;
    }

    public ArrayList<MonitorVehicle> getMonitorVehicles() {
        return monitorVehicles;
    }

    @Override
    public int hashCode() {
        return getGroupName().hashCode();
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMonitorVehicles(ArrayList<MonitorVehicle> monitorVehicles) {
        this.monitorVehicles = monitorVehicles;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing group instance.
     */
    public class MonitorVehicle {

        private long vehicleId = -1;

        /**
         * Every string field except colorCode starts as an empty string; colorCode starts as null,
         * so callers that read it must allow for null.
         */
        private String vehicleNumber = "", state = "", target = "", latLng = "", colorCode, targetName = "";

        private Long iconId;

        public String getColorCode() {
            return colorCode;
        }

        public Long getIconId() {
            return iconId;
        }

        public String getLatLng() {
            return latLng;
        }

        public String getState() {
            return state;
        }

        public String getTarget() {
            return target;
        }

        public String getTargetName() {
            return targetName;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setIconId(Long iconId) {
            this.iconId = iconId;
        }

        public void setLatLng(String latLng) {
            this.latLng = latLng;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setVehicleId(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }
}
