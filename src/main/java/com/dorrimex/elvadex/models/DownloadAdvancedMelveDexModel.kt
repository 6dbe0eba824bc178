/*
 * Mutable record: every field is a var, so callers can fill it in step by step after construction.
 */
package com.dorrimex.elvadex.models

import java.util.ArrayList
import java.util.Date

data class DownloadAdvancedMelveDexModel(
    var vehicleIdList: ArrayList<Long>? = null,
    var fromDate: Date? = null,
    var toDate: Date? = null,
    var fileFormat: Int = 0
)
