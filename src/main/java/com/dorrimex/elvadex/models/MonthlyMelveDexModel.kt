/*
 * Groups distance and fuel records under one vehicle number; the list may stay null.
 */
package com.dorrimex.elvadex.models

data class MonthlyMelveDexModel(
    val vehicleNumber: String = "",
    var distanceData: ArrayList<DistanceFuelDataModel>?=null
)
