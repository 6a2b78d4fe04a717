/*
 * One ride listed on a read-only event page.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only id and timeLabel lack defaults, and isPublished defaults to false.
 */
data class EventReadOnlyRideDto(
    val id: Long,
    @b_2("time_label")
    val timeLabel: String,
    val route: String = "",
    val consist: String = "",
    val vehicles: List<String> = emptyList(),
    @b_2("is_published")
    val isPublished: Boolean = false,
)
