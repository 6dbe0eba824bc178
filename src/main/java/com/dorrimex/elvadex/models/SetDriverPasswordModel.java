/*
 * Carries the fields of a driver password request: the driver id and type, the new password, and
 * who asked for it. It has only getters and setters, with no Parcel support or other logic.
 */
package com.dorrimex.elvadex.models;

public class SetDriverPasswordModel {

    /**
     * driverId is a boxed Long, so an unset id stays null, while driverType defaults to 0.
     */
    private Long driverId;
    private int driverType;
    private String password;
    private String requestedBy;
    private String requestedById;

    public SetDriverPasswordModel() {
    }

    public Long getDriverId() {
        return driverId;
    }

    public int getDriverType() {
        return driverType;
    }

    public String getPassword() {
        return password;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }
}
