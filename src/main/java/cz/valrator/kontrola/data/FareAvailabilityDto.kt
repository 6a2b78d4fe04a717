/*
 * Pairs an availability flag with route and service lists kept as raw Gson JSON objects.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class FareAvailabilityDto(
    val available: Boolean,
    val routes: List<JsonObject> = emptyList(),
    val services: List<JsonObject> = emptyList(),
)
