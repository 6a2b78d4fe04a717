/*
 * Describes a fare category by id and name; requiresSeat defaults to true.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentCategoryDto(
    val id: String,
    val name: String,
    @b_2("requires_seat") val requiresSeat: Boolean = true,
)
