/*
 * Holds the body of a reservation write request, which Gson serializes using the snake_case key
 * names given in the annotations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Ride id and the four contact strings are required, while the other fields default to null. Gson
 * omits null fields by default, so any left unset are dropped from the JSON.
 */
data class ReservationWriteRequest(
  @SerializedName("ride_id") val rideId: Long,
  val surname: String,
  val email: String,
  val phone: String,
  val note: String,
  val quantities: Map<String, Int>? = null,
  @SerializedName("fare_payload") val farePayload: FarePreviewRequest? = null,
  @SerializedName("seat_keys") val seatKeys: List<String>? = null,
  @SerializedName("return_seat_keys") val returnSeatKeys: Map<String, List<String>>? = null,
  @SerializedName("ticket_answers") val ticketAnswers: List<TicketAnswerDto>? = null,
  @SerializedName("ticket_item_quantities") val ticketItemQuantities: Map<String, Int>? = null,
  @SerializedName("ticket_quantity_revision") val ticketQuantityRevision: String? = null,
)
