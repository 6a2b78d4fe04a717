/*
 * Describes one ride by its id, event title, when label and published flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteDeleteRideDto(
    val id: String,
    @b_2("event_title")
    val eventTitle: String,
    @b_2("when_label")
    val whenLabel: String,
    @b_2("is_published")
    val isPublished: Boolean
)
