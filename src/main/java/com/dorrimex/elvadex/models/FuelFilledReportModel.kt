/*
 * Holds one fuel fill record; coordinates and date stay null unless supplied.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class FuelFilledReportModel(
    val vehicleNumber: String = "",
    val fuelFilled: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val date: Date? = null
)
