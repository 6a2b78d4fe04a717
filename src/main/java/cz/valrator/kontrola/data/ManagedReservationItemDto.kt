/*
 * Describes one reservation line read through Gson; prices arrive as strings, and id and the
 * boarding and alighting labels may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedReservationItemDto(
    @SerializedName("ticket_type_id") val ticketTypeId: String,
    val name: String,
    val quantity: Int,
    @SerializedName("unit_price_czk") val unitPriceCzk: String,
    @SerializedName("line_total_czk") val lineTotalCzk: String,
    @SerializedName("id") val id: String? = null,
    @SerializedName("boarding_label") val boardingLabel: String? = null,
    @SerializedName("alighting_label") val alightingLabel: String? = null
)
