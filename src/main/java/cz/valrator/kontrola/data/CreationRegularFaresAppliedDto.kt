/*
 * Result of applying fares: an unchanged flag and an optional raw JSON projection.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class CreationRegularFaresAppliedDto(
    val unchanged: Boolean,
    val projection: JsonObject?,
)
