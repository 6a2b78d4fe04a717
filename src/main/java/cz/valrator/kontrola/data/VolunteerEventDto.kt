/*
 * Pairs a volunteer event's id and title with its slug.
 */
package cz.valrator.kontrola.data

data class VolunteerEventDto(
    val id: String,
    val title: String,
    val slug: String,
)
