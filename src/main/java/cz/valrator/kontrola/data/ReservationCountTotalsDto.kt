/*
 * Reservation counts by status, read by Gson; missing keys leave fields null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationCountTotalsDto(
    val total: Int? = null,
    val paid: Int? = null,
    @SerializedName("non_guaranteed") val nonGuaranteed: Int? = null,
    val cancelled: Int? = null,
)
