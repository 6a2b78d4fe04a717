/*
 * Stop row sent in a write, using the same JSON keys as the received row but carrying no stop
 * name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedTimetableStopWriteRequest(
    val position: Int,
    @SerializedName("arrival_at") val arrivalAt: String?,
    @SerializedName("departure_at") val departureAt: String?,
    @SerializedName("service_type") val serviceType: String,
    val note: String,
    @SerializedName("overridden_fields") val overriddenFields: List<String>? = null
)
