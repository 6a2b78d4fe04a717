/*
 * A layout grid cell at a row and column, with seat_key mapped from snake_case JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentPlanCellDto(
    val row: Int,
    val column: Int,
    val kind: String,
    val label: String = "",
    @SerializedName("seat_key") val seatKey: String? = null,
)
