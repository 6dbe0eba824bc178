/*
 * Holds one fuel consumption report row; fuel and distance figures are strings, and srNo defaults
 * to -1.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class FuelConsumptionReportModel(
    val srNo: Int = -1,
    val vehicleNumber: String = "",
    val fuelConsumption: String = "",
    val distance: String = "",
    val startFuel: String = "",
    val endFuel: String = "",
    val fuelFill: String = "",
    val date: Date? = null
)
