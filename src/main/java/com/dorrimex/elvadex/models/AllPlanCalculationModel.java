/*
 * Carries the inputs of a plan calculation: an order type, a plan id and a device model id, plus
 * vehicle and device details marked transient.
 */
package com.dorrimex.elvadex.models;

public class AllPlanCalculationModel {
    private String orderType;
    private Long planId;
    /**
     * A boxed Long, so an absent id can be null rather than 0.
     */
    private Long deviceModelId;

    /**
     * transient keeps this field and the four after it out of Java serialization and, under Gson's
     * default settings, out of JSON. Only orderType, planId and deviceModelId would be written,
     * and the transient values live only in memory.
     */
    private transient Long vehicleId;

    private transient String vehicleNumber;

    private transient Long modelId;

    private transient String modelNo;

    private transient String deviceDetailsId;

    public String getDeviceDetailsId() {
        return deviceDetailsId;
    }

    public Long getDeviceModelId() {
        return deviceModelId;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public Long getPlanId() {
        return planId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDeviceDetailsId(String deviceDetailsId) {
        this.deviceDetailsId = deviceDetailsId;
    }

    public void setDeviceModelId(Long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
