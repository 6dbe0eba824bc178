/*
 * Immutable record with a default for every parameter (srNo is -1, strings are empty, date is
 * null), so it can be built with no arguments.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class FuelConsolidateReportModel(
    val srNo: Int = -1,
    val vehicleNumber: String = "",
    val fuelConsumption: String = "",
    val distance: String = "",
    val startFuel: String = "",
    val endFuel: String = "",
    val fuelFill: String = "",
    val engineRunningHrs: String = "",
    val engineIdleHrs: String = "",
    val date: Date? = null,
    val mileage: String = ""
)
