/*
 * Gson maps one ride entry, reading paidCount from the paid_count key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PaidMessageRideDto(
    val id: Long,
    val label: String,
    @SerializedName("paid_count") val paidCount: Int,
)
