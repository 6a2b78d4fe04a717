/*
 * Holds the JSON payload that defines a recurring service, serialized by Gson. It carries the
 * name, validity window, calendar mode with weekdays or exact dates, a holiday flag, consist and
 * staff IDs, reservation limits, ticket validity offsets and route legs. Each `@SerializedName`
 * maps a camelCase property to its snake_case JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only the name, validity bounds, calendar mode and holiday flag must be given. By default lists
 * are empty, consist and capacity are null, tickets are capped at 10, reservations are closed,
 * occurrences are published, and ticket offsets are -60 and 60 minutes.
 */
data class ManagedRecurringServiceWriteRequest(
    val name: String,
    @SerializedName("valid_from") val validFrom: String,
    @SerializedName("valid_until") val validUntil: String,
    @SerializedName("calendar_mode") val calendarMode: String,
    val weekdays: List<Int> = emptyList(),
    @SerializedName("exact_dates") val exactDates: List<String> = emptyList(),
    @SerializedName("exclude_czech_holidays") val excludeCzechHolidays: Boolean,
    @SerializedName("consist_id") val consistId: String? = null,
    @SerializedName("dispatcher_ids") val dispatcherIds: List<Long> = emptyList(),
    @SerializedName("inspector_ids") val inspectorIds: List<Long> = emptyList(),
    @SerializedName("driver_ids") val driverIds: List<Long> = emptyList(),
    @SerializedName("reservation_capacity") val reservationCapacity: Int? = null,
    @SerializedName("max_tickets_per_reservation") val maxTicketsPerReservation: Int = 10,
    @SerializedName("reservations_open") val reservationsOpen: Boolean = false,
    @SerializedName("occurrences_published") val occurrencesPublished: Boolean = true,
    @SerializedName("ticket_valid_from_offset_minutes")
    val ticketValidFromOffsetMinutes: Int = -60,
    @SerializedName("ticket_valid_until_offset_minutes")
    val ticketValidUntilOffsetMinutes: Int = 60,
    @SerializedName("route_legs") val routeLegs: List<ManagedRecurringRouteLegWriteRequest> = emptyList(),
)
