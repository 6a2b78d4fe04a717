/*
 * Describes one fare category of a catalog, with an id, a name and an optional description.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonElement

data class PublicFareCategoryDto(
    val id: String,
    val name: String,
    val description: String = "",
    // Raw "requires_seat" value; exposed only through requiresSeat
    @b_2("requires_seat")
    private val seatRequirement: JsonElement? = null,
) {
    /**
     * Not stored: fareRequiresSeat recomputes it from the raw element on each read.
     */
    val requiresSeat: Boolean
        get() = fareRequiresSeat(seatRequirement)
}
