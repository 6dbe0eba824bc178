package com.dorrimex.elvadex.models;

import java.util.Date;

/**
 * A report row; every reading and amount is kept as a String, so sums or comparisons must parse
 * them first.
 */
public class FuelAverageReportModel {

	/**
	 * srNo is a String here, unlike the int srNo in FenceModel.
	 */
	private String srNo;
	private Long fuelDetailId;
	private String vehicleNumber;
	private String averageKm;
	private String fuelTankCapacity;
	private String currentTotalLitre, lastTotalLitre;
	private String currentOdometerReading, lastOdometerReading;
	private String totalKm;
	private Date currentFuelFilledDate, lastFuelFilledDate;
	private String currentFuelFilledType, lastFuelFilledType;

	/**
	 * 
	 * @param fuelDetailId
	 * @param vehicleNumber
	 * @param fuelTankCapacity
	 */
	public FuelAverageReportModel(Long fuelDetailId, String vehicleNumber, String fuelTankCapacity) {
		super();
		this.fuelDetailId = fuelDetailId;
		this.vehicleNumber = vehicleNumber;
		this.fuelTankCapacity = fuelTankCapacity;
	}

	/**
	 * Clears the id, vehicle number, average and capacity to null; the remaining fields are
	 * already null by default.
	 */
	public FuelAverageReportModel() {
		this.fuelDetailId = null;
		this.vehicleNumber = null;
		this.averageKm = null;
		this.fuelTankCapacity = null;
	}

	/**
	 * @return the fuelDetailId
	 */
	public Long getFuelDetailId() {
		return fuelDetailId;
	}

	/**
	 * @param fuelDetailId
	 *            the fuelDetailId to set
	 */
	public void setFuelDetailId(Long fuelDetailId) {
		this.fuelDetailId = fuelDetailId;
	}

	/**
	 * @return the vehicleNumber
	 */
	public String getVehicleNumber() {
		return vehicleNumber;
	}

	/**
	 * @param vehicleNumber
	 *            the vehicleNumber to set
	 */
	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	/**
	 * @return the averageKm
	 */
	public String getAverageKm() {
		return averageKm;
	}

	/**
	 * @param averageKm
	 *            the averageKm to set
	 */
	public void setAverageKm(String averageKm) {
		this.averageKm = averageKm;
	}

	/**
	 * @return the fuelTankCapacity
	 */
	public String getFuelTankCapacity() {
		return fuelTankCapacity;
	}

	/**
	 * @param fuelTankCapacity
	 *            the fuelTankCapacity to set
	 */
	public void setFuelTankCapacity(String fuelTankCapacity) {
		this.fuelTankCapacity = fuelTankCapacity;
	}

	/**
	 * @return the currentTotalLitre
	 */
	public String getCurrentTotalLitre() {
		return currentTotalLitre;
	}

	/**
	 * @return the lastTotalLitre
	 */
	public String getLastTotalLitre() {
		return lastTotalLitre;
	}

	/**
	 * @param currentTotalLitre
	 *            the currentTotalLitre to set
	 */
	public void setCurrentTotalLitre(String currentTotalLitre) {
		this.currentTotalLitre = currentTotalLitre;
	}

	/**
	 * @param lastTotalLitre
	 *            the lastTotalLitre to set
	 */
	public void setLastTotalLitre(String lastTotalLitre) {
		this.lastTotalLitre = lastTotalLitre;
	}

	/**
	 * @return the currentOdometerReading
	 */
	public String getCurrentOdometerReading() {
		return currentOdometerReading;
	}

	/**
	 * @return the lastOdometerReading
	 */
	public String getLastOdometerReading() {
		return lastOdometerReading;
	}

	/**
	 * @param currentOdometerReading
	 *            the currentOdometerReading to set
	 */
	public void setCurrentOdometerReading(String currentOdometerReading) {
		this.currentOdometerReading = currentOdometerReading;
	}

	/**
	 * @param lastOdometerReading
	 *            the lastOdometerReading to set
	 */
	public void setLastOdometerReading(String lastOdometerReading) {
		this.lastOdometerReading = lastOdometerReading;
	}

	/**
	 * @return the totalKm
	 */
	public String getTotalKm() {
		return totalKm;
	}

	/**
	 * @param totalKm
	 *            the totalKm to set
	 */
	public void setTotalKm(String totalKm) {
		this.totalKm = totalKm;
	}

	/**
	 * @return the currentFuelFilledDate
	 */
	public Date getCurrentFuelFilledDate() {
		return currentFuelFilledDate;
	}

	/**
	 * @return the lastFuelFilledDate
	 */
	public Date getLastFuelFilledDate() {
		return lastFuelFilledDate;
	}

	/**
	 * @param currentFuelFilledDate
	 *            the currentFuelFilledDate to set
	 */
	public void setCurrentFuelFilledDate(Date currentFuelFilledDate) {
		this.currentFuelFilledDate = currentFuelFilledDate;
	}

	/**
	 * @param lastFuelFilledDate
	 *            the lastFuelFilledDate to set
	 */
	public void setLastFuelFilledDate(Date lastFuelFilledDate) {
		this.lastFuelFilledDate = lastFuelFilledDate;
	}

	/**
	 * @return the currentFuelFilledType
	 */
	public String getCurrentFuelFilledType() {
		return currentFuelFilledType;
	}

	/**
	 * @return the lastFuelFilledType
	 */
	public String getLastFuelFilledType() {
		return lastFuelFilledType;
	}

	/**
	 * @param currentFuelFilledType
	 *            the currentFuelFilledType to set
	 */
	public void setCurrentFuelFilledType(String currentFuelFilledType) {
		this.currentFuelFilledType = currentFuelFilledType;
	}

	/**
	 * @param lastFuelFilledType
	 *            the lastFuelFilledType to set
	 */
	public void setLastFuelFilledType(String lastFuelFilledType) {
		this.lastFuelFilledType = lastFuelFilledType;
	}

	/**
	 * @return the srNo
	 */
	public String getSrNo() {
		return srNo;
	}

	/**
	 * @param srNo
	 *            the srNo to set
	 */
	public void setSrNo(String srNo) {
		this.srNo = srNo;
	}

}
