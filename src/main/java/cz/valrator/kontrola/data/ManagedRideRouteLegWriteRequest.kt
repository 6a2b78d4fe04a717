/*
 * Describes one leg of a ride's route for writing, with Gson mapping the properties to snake_case
 * JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRideRouteLegWriteRequest(
    @SerializedName("route_id")
    val routeId: String,
    val label: String,
    @SerializedName("train_designation")
    val trainDesignation: String = "",
    @SerializedName("is_destination")
    val isDestination: Boolean,
)
