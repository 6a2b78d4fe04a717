/*
 * Describes an event with its title, an optional timetable PDF URL, and its rides, which default
 * to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OperationalDocumentEventDto(
    val id: String,
    val title: String,
    @b_2("timetable_pdf_url") val timetablePdfUrl: String?,
    val rides: List<OperationalDocumentRideDto> = emptyList(),
)
