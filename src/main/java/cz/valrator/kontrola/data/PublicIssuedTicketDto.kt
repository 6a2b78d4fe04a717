/*
 * Describes one issued ticket read by Gson, which maps its snake_case keys onto the properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * reservationId and seat are nullable, so either may be missing.
 */
data class PublicIssuedTicketDto(
    val id: String,
    @SerializedName("reservation_id")
    val reservationId: String? = null,
    @SerializedName("ticket_type")
    val ticketType: String,
    @SerializedName("backup_code")
    val backupCode: String,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    val seat: PublicReservationSeatDto? = null,
    @SerializedName("pdf_url")
    val pdfUrl: String,
)
