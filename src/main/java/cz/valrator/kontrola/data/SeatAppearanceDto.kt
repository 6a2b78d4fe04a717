/*
 * Describes one seat's grid position and appearance; only row and column are required, with the
 * rest defaulting to zero, empty strings or "unspecified".
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeatAppearanceDto(
    val row: Int,
    val column: Int,
    val orientation: Int = 0,
    val material: String = "unspecified",
    @b_2("category_id") val categoryId: String = "",
    @b_2("icon_color") val iconColor: Int = 0,
    @b_2("icon_shape") val iconShape: String = "",
    @b_2("icon_glyph") val iconGlyph: String = "",
)
