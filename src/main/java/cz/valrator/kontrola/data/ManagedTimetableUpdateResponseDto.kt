/*
 * Server reply to a timetable update: a message plus the resulting timetable.
 */
package cz.valrator.kontrola.data

data class ManagedTimetableUpdateResponseDto(
    val message: String,
    val timetable: ManagedEventTimetableDto
)
