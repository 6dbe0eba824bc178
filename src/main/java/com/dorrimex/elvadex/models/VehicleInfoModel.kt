/*
 * Holds a vehicle's number, device details, SIM numbers, status and flags as read-only fields that
 * may be null.
 */
package com.dorrimex.elvadex.models

/**
 * No parameter has a default, so callers must pass each one, null included.
 */
data class VehicleInfoModel(
    val vehicleNumber: String?,
    val vehicleIMEINumber: String?,
    val vehicleSimNumber: String?,
    val vehicleDeviceModel: String?,
    val orderType: String?,
    val deviceType: String?,
    val vehicleSimNumberTwo: String?,
    val vehicleStatus: String?,
    val isSchool: Boolean?,
    val isEmployee: Boolean?
)
