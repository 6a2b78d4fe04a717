/*
 * Bundles every editable field of a ride into one update body, with Gson mapping each property to
 * its snake_case key and the times carried as plain strings. The route legs, the consist and the
 * dispatcher, inspector and driver ID lists have defaults, so Kotlin callers may leave them out
 * and get empty lists or a null consist.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRideUpdateRequest(
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ends_at")
    val endsAt: String,
    @SerializedName("ticket_valid_from")
    val ticketValidFrom: String,
    @SerializedName("ticket_valid_until")
    val ticketValidUntil: String,
    @SerializedName("reservation_capacity")
    val reservationCapacity: Int?,
    @SerializedName("remove_reservation_capacity")
    val removeReservationCapacity: Boolean,
    @SerializedName("max_tickets_per_reservation")
    val maxTicketsPerReservation: Int,
    @SerializedName("reservations_open")
    val reservationsOpen: Boolean,
    @SerializedName("is_manually_sold_out")
    val isManuallySoldOut: Boolean,
    @SerializedName("is_published")
    val isPublished: Boolean,
    @SerializedName("route_legs")
    val routeLegs: List<ManagedRideRouteLegWriteRequest> = emptyList(),
    @SerializedName("consist_id")
    val consistId: String? = null,
    @SerializedName("dispatcher_ids")
    val dispatcherIds: List<Long> = emptyList(),
    @SerializedName("inspector_ids")
    val inspectorIds: List<Long> = emptyList(),
    @SerializedName("driver_ids")
    val driverIds: List<Long> = emptyList(),
)
