/*
 * One cell of a seat-layout grid at a row and column, with its kind, label, optional seat key and
 * availability flags.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicSeatPlanCellDto(
    val row: Int,
    val column: Int,
    val kind: String,
    val label: String = "",
    val reservable: Boolean = false,
    @SerializedName("seat_key") val seatKey: String? = null,
    val available: Boolean = false
)
