/*
 * Request body for writing a seat layout's name, grid size and cells, with optional presentation;
 * the edit token is sent under edit_token.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatLayoutWriteRequest(
    val name: String,
    val rows: Int,
    val columns: Int,
    val cells: List<SeatLayoutCellDto>,
    val presentation: SeatPresentationDto? = null,
    @SerializedName("edit_token") val editToken: String? = null
)
