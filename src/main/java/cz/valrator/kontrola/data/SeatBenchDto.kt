/*
 * Groups several seat grid coordinates into one bench; the JSON key category_id fills categoryId.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatBenchDto(
    val id: String,
    val seats: List<SeatCoordinateDto>,
    val orientation: Int = 0,
    val material: String = "unspecified",
    @SerializedName("category_id") val categoryId: String = "",
)
