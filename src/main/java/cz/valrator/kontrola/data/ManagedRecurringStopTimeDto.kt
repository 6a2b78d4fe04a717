/*
 * Holds one stop of a recurring schedule as Gson reads it, mapping snake_case JSON keys onto
 * Kotlin properties through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Arrival and departure times are nullable strings, each paired with an integer day offset that
 * defaults to 0.
 */
data class ManagedRecurringStopTimeDto(
    val id: Int? = null,
    val position: Int,
    @SerializedName("stop_id") val stopId: Int,
    @SerializedName("stop_name") val stopName: String = "",
    @SerializedName("arrival_time") val arrivalTime: String? = null,
    @SerializedName("arrival_day_offset") val arrivalDayOffset: Int = 0,
    @SerializedName("departure_time") val departureTime: String? = null,
    @SerializedName("departure_day_offset") val departureDayOffset: Int = 0,
    @SerializedName("service_type") val serviceType: String = "stop",
    @SerializedName("service_label") val serviceLabel: String = "",
    val note: String = ""
)
