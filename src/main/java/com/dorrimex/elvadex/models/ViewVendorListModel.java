/*
 * Holds one vendor row (contract start and end dates, vehicle count, id and name) as a plain bean
 * with getters and setters and no Parcel or Serializable support.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class ViewVendorListModel {
    private Date contractEndDate;
    private Date contractStartDate;
    /**
     * The vehicle count is a String, not a number, so callers must parse it before comparing or
     * summing.
     */
    private String vehicleCount;
    private Long vendorId;
    private String vendorName;

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setContractEndDate(Date contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
