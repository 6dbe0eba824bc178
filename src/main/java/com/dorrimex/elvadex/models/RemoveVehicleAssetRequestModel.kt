/*
 * Carries a request to remove a vehicle asset; every field is mutable and defaults to null.
 */
package com.dorrimex.elvadex.models

data class RemoveVehicleAssetRequestModel(
    var userId: String?= null,
    var entityId: Long?=null,
    var entityType: Int?=null,
    var remark: String?= null,
    var requestedById: String?= null,
    var requestedBy: String?= null
)
