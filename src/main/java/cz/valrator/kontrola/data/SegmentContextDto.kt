/*
 * Holds the per-ride context Gson reads from snake_case JSON: owner token, support flag,
 * inventory, reservation form and a catalog that may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentContextDto(
    val schema: String,
    @SerializedName("owner_token")
    val ownerToken: String,
    @SerializedName("ride_id")
    val rideId: Long,
    val supported: Boolean,
    val inventory: SegmentInventoryDto,
    val catalog: SegmentCatalogDto?,
    @SerializedName("reservation_form")
    val reservationForm: SegmentReservationFormDto,
)
