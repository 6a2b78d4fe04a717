/*
 * Gson-mapped booking row for a segment report, pairing route, state and seat counts with optional
 * payment and resolution references.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * people, seated and unseated arrive as separate integers with no check that they agree; the three
 * nullable references stay null when their keys are missing.
 */
data class SegmentReportBookingDto(
    @SerializedName("booking_id")
    val bookingId: String,
    @SerializedName("reservation_id")
    val reservationId: String? = null,
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("to_name")
    val toName: String,
    val direction: String,
    val state: String,
    val people: Int,
    val seated: Int,
    val unseated: Int,
    val paid: Boolean,
    @SerializedName("terminal_resolution_booking_id")
    val terminalResolutionBookingId: String? = null,
    @SerializedName("payment_label")
    val paymentLabel: String? = null,
)
