/*
 * Holds one fuel overview row, pairing consumption and distance with mileage, all as strings.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class FuelOverviewReportModel(
    val srNo: Int = -1,
    val vehicleNumber: String = "",
    val fuelConsumption: String = "",
    val distance: String = "",
    val mileage: String = "",
    val date: Date? = null
)
