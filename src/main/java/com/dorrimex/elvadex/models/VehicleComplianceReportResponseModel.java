package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Response model for one row of the vehicle compliance report. Fields with a SerializedName are bound to
 * the wire name in the annotation rather than the field name, so renaming those fields does not
 * change the payload.
 */
public class VehicleComplianceReportResponseModel {

    @SerializedName("brandAndModel")
    private String brandModel;

    /**
     * Bound to the wire key "status" and held as a Long, so it is null when the key is absent
     * instead of defaulting to zero.
     */
    @SerializedName("status")
    private Long complianceStatus;

    private String duration;

    /**
     * The Java name says "fitment" while the wire key says "fitness". Keep the annotation if the
     * field is renamed.
     */
    @SerializedName("fitnessExpiryDate")
    private Date fitmentExpDate;

    @SerializedName("inductionDate")
    private Date inductionOnDate;

    @SerializedName("insuranceExpiryDate")
    private Date insuranceExpDate;

    @SerializedName("permitExpiryDate")
    private Date permitExpiryDate;

    @SerializedName("pucExpiryDate")
    private Date pucExpDate;

    /**
     * No SerializedName here, so the payload key must match the field name "rcDate" exactly.
     */
    private Date rcDate;

    @SerializedName("roadTaxExpiryDate")
    private Date roadTaxExpDate;

    /**
     * The field name starts with a capital letter, and with no SerializedName the wire key is "SrNo" as
     * written. Renaming it to camel case changes the payload key.
     */
    private String SrNo;

    private Long vehicleId;

    @SerializedName("vehicleNumber")
    private String vehicleNo;

    private String vehicleType;

    private Long vendorId;

    @SerializedName("vendorName")
    private String vendorOwnerName;


    public String getBrandModel() {
        return brandModel;
    }

    public Long getComplianceStatus() {
        return complianceStatus;
    }

    public String getDuration() {
        return duration;
    }

    public Date getFitmentExpDate() {
        return fitmentExpDate;
    }

    public Date getInductionOnDate() {
        return inductionOnDate;
    }

    public Date getInsuranceExpDate() {
        return insuranceExpDate;
    }

    public Date getPermitExpiryDate() {
        return permitExpiryDate;
    }

    public Date getPucExpDate() {
        return pucExpDate;
    }

    public Date getRcDate() {
        return rcDate;
    }

    public Date getRoadTaxExpDate() {
        return roadTaxExpDate;
    }

    public String getSrNo() {
        return SrNo;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public String getVendorOwnerName() {
        return vendorOwnerName;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setComplianceStatus(Long complianceStatus) {
        this.complianceStatus = complianceStatus;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFitmentExpDate(Date fitmentExpDate) {
        this.fitmentExpDate = fitmentExpDate;
    }

    public void setInductionOnDate(Date inductionOnDate) {
        this.inductionOnDate = inductionOnDate;
    }

    public void setInsuranceExpDate(Date insuranceExpDate) {
        this.insuranceExpDate = insuranceExpDate;
    }

    public void setPermitExpiryDate(Date permitExpiryDate) {
        this.permitExpiryDate = permitExpiryDate;
    }

    public void setPucExpDate(Date pucExpDate) {
        this.pucExpDate = pucExpDate;
    }

    public void setRcDate(Date rcDate) {
        this.rcDate = rcDate;
    }

    public void setRoadTaxExpDate(Date roadTaxExpDate) {
        this.roadTaxExpDate = roadTaxExpDate;
    }

    /**
     * Assigns without "this." because the parameter "srNo" differs in case from the field "SrNo".
     */
    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorOwnerName(String vendorOwnerName) {
        this.vendorOwnerName = vendorOwnerName;
    }


}
