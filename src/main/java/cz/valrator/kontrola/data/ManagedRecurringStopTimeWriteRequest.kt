/*
 * Carries one stop row for writing, using the same JSON keys as the read form but without
 * stop_name and service_label.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The id may be null, so a row can be sent without one.
 */
data class ManagedRecurringStopTimeWriteRequest(
    val id: Int? = null,
    val position: Int,
    @SerializedName("stop_id") val stopId: Int,
    @SerializedName("arrival_time") val arrivalTime: String? = null,
    @SerializedName("arrival_day_offset") val arrivalDayOffset: Int = 0,
    @SerializedName("departure_time") val departureTime: String? = null,
    @SerializedName("departure_day_offset") val departureDayOffset: Int = 0,
    @SerializedName("service_type") val serviceType: String = "stop",
    val note: String = ""
)
