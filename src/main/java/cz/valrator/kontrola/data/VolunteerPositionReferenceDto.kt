/*
 * References a volunteer position by id and title; its three time fields default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerPositionReferenceDto(
    val id: String,
    val title: String,
    @b_2("starts_at") val startsAt: String? = null,
    @b_2("ends_at") val endsAt: String? = null,
    @b_2("cancellation_deadline") val cancellationDeadline: String? = null
)
