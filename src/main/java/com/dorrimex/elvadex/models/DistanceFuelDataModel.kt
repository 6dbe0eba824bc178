/*
 * Immutable record: an optional date plus two strings that default to empty.
 */
package com.dorrimex.elvadex.models

import java.util.Date

data class DistanceFuelDataModel(
    val date: Date? = null,
    val distanceTravelled: String = "",
    val fuel: String = ""
)
