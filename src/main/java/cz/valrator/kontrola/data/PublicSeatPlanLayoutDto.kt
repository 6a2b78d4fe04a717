/*
 * A vehicle's seat layout as a rows-by-columns grid of cells, with a name, revision and optional
 * presentation data.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicSeatPlanLayoutDto(
    @SerializedName("layout_name") val layoutName: String,
    val revision: Int,
    val rows: Int,
    val columns: Int,
    val cells: List<PublicSeatPlanCellDto> = emptyList(),
    val presentation: SeatPresentationDto? = null
)
