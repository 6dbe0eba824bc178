/*
 * Carries the fields of a vehicle asset transfer request as mutable, nullable properties.
 */
package com.dorrimex.elvadex.models

/**
 * Every property defaults to null, so an instance can be built empty and filled in afterwards.
 */
data class TransferVehicleAssetRequestModel(
    var recordId: Long? = null,
    var userId: String? = null,
    var transferToUserId: Long? = null,
    var isReject: Boolean? = null,
    var isSchoolVehicle: Boolean? = null,
    var isEmployeeVehicle: Boolean? = null,
    var requestedById: String? = null,
    var requestedBy: String? = null
)
