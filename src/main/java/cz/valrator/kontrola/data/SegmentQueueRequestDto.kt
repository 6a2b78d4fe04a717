/*
 * Describes one queue request, pairing the requester's contact details and requested quote with an
 * optional SegmentQueueOfferDto.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * requestPayload stays a raw Gson JsonObject, so its fields are untyped and callers read them by
 * key.
 */
data class SegmentQueueRequestDto(
  val id: String,
  @SerializedName("entry_id") val entryId: String,
  val state: String,
  @SerializedName("created_at") val createdAt: String,
  val surname: String,
  val email: String,
  val phone: String,
  val note: String,
  @SerializedName("requested_quote") val requestedQuote: SegmentQuoteDto,
  @SerializedName("request_payload") val requestPayload: JsonObject,
  val offer: SegmentQueueOfferDto? = null,
)
