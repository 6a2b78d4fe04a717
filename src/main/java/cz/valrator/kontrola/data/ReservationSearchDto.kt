/*
 * Describes a reservation search, where every field is nullable and defaults to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationSearchDto(
    val query: String? = null,
    val unit: String? = null,
    @b_2("matched_count") val matchedCount: Int? = null,
    @b_2("total_count") val totalCount: Int? = null,
)
