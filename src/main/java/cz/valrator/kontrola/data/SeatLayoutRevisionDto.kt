/*
 * Holds one revision of a seat layout with its grid size, cells, seat count and publication state;
 * Gson maps the snake_case JSON keys onto the camelCase fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatLayoutRevisionDto(
    val id: String,
    val revision: Int,
    val status: String,
    val rows: Int,
    val columns: Int,
    val cells: List<SeatLayoutCellDto> = emptyList(),
    @SerializedName("seat_count") val seatCount: Int,
    @SerializedName("published_at") val publishedAt: String?,
    val presentation: SeatPresentationDto? = null,
    @SerializedName("edit_token") val editToken: String? = null
)
