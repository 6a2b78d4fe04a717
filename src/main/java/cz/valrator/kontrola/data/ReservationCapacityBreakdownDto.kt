/*
 * Per-category reservation place counts plus an accounting mode and label, read by Gson from
 * snake_case keys; label maps by its own name, and any absent key leaves its field null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationCapacityBreakdownDto(
    @SerializedName("reservation_places") val reservationPlaces: Int? = null,
    @SerializedName("pending_offer_places") val pendingOfferPlaces: Int? = null,
    @SerializedName("returning_reservation_places") val returningReservationPlaces: Int? = null,
    @SerializedName("terminal_places") val terminalPlaces: Int? = null,
    @SerializedName("reserved_places") val reservedPlaces: Int? = null,
    @SerializedName("used_places") val usedPlaces: Int? = null,
    @SerializedName("accounting_mode") val accountingMode: String? = null,
    val label: String? = null,
)
