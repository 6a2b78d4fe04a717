/*
 * Carries the full definition of a regular line train, covering its staff ids, reservation and
 * ticket settings and its list of stops, as a request body whose properties Gson maps to
 * snake_case JSON keys through the SerializedName annotations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Name and stops carry no annotation, so Gson uses their property names as keys; only the ids and
 * reservation capacity may be null, while every list, flag and offset must be supplied.
 */
data class RegularLineTrainRequest(
    @SerializedName("train_number")
    val trainNumber: String,
    val name: String,
    @SerializedName("calendar_override_id")
    val calendarOverrideId: String?,
    @SerializedName("consist_id")
    val consistId: String?,
    @SerializedName("dispatcher_ids")
    val dispatcherIds: List<Long>,
    @SerializedName("inspector_ids")
    val inspectorIds: List<Long>,
    @SerializedName("driver_ids")
    val driverIds: List<Long>,
    @SerializedName("reservation_capacity")
    val reservationCapacity: Int?,
    @SerializedName("max_tickets_per_reservation")
    val maxTicketsPerReservation: Int,
    @SerializedName("reservations_open")
    val reservationsOpen: Boolean,
    @SerializedName("is_published")
    val isPublished: Boolean,
    @SerializedName("ticket_valid_from_offset_minutes")
    val ticketValidFromOffsetMinutes: Int,
    @SerializedName("ticket_valid_until_offset_minutes")
    val ticketValidUntilOffsetMinutes: Int,
    @SerializedName("reservations_enabled")
    val reservationsEnabled: Boolean,
    @SerializedName("support_enabled")
    val supportEnabled: Boolean,
    val stops: List<RegularLineStopRequest>,
)
