/*
 * Holds one removed vehicle asset record as read-only, non-null fields, including its record date.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class RemovedVehicleAssetListModel(
    val entityValue: String,
    val imeiNumber: String,
    val simNumber: String,
    val modelNo: String,
    val status: String,
    val recordDate: Date,
    val remark: String,
    val comment: String
)
