/*
 * Describes one performance import for a hostname, covering a date range and its acquisition date,
 * all kept as strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Only summary has a default, an empty JsonObject.
 */
data class SeoPerformanceImportDto(
    val id: String,
    val hostname: String,
    @b_2("starts_on") val startsOn: String,
    @b_2("ends_on") val endsOn: String,
    @b_2("acquired_on") val acquiredOn: String,
    val summary: JsonObject = JsonObject(),
)
