/*
 * One stop row of a leg as received, with arrival and departure times as nullable strings under
 * snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedTimetableStopDto(
    val position: Int,
    @SerializedName("stop_name") val stopName: String,
    @SerializedName("arrival_at") val arrivalAt: String?,
    @SerializedName("departure_at") val departureAt: String?,
    @SerializedName("service_type") val serviceType: String,
    val note: String,
    @SerializedName("overridden_fields") val overriddenFields: List<String>? = null
)
