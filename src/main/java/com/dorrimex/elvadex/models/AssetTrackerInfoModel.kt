/*
 * Immutable value holder in which every field is nullable and has no default, so callers must pass
 * each of the ten values, null included.
 */
package com.dorrimex.elvadex.models

data class AssetTrackerInfoModel(
    val assetNumber: String?,
    val assetIMEINumber: String?,
    val assetSimNumber: String?,
    val assetDeviceModel: String?,
    val orderType: String?,
    val assetSimNumberTwo: String?,
    val deviceType: String?,
    val assetStatus: String?,
    val isSchool: Boolean?,
    val isEmployee: Boolean?
)
