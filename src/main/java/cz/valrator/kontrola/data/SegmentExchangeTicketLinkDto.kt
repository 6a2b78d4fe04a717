/*
 * Links an original ticket id to its replacement ticket id, both kept as strings and read from
 * snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentExchangeTicketLinkDto(
    @SerializedName("original_ticket_id") val originalTicketId: String,
    @SerializedName("replacement_ticket_id") val replacementTicketId: String,
)
