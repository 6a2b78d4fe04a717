/*
 * Bundles an event's timetable: its id, title, PDF link and per-route timetable flag, plus legs,
 * which default to an empty list when omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedEventTimetableDto(
    @b_2("event_id")
    val eventId: String,
    @b_2("event_title")
    val eventTitle: String,
    @b_2("individual_route_timetables")
    val individualRouteTimetables: Boolean,
    @b_2("pdf_url")
    val pdfUrl: String,
    val legs: List<ManagedTimetableLegDto> = emptyList(),
)
