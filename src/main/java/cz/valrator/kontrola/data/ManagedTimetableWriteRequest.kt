/*
 * Top-level body for writing a timetable, holding the legs to send.
 */
package cz.valrator.kontrola.data

data class ManagedTimetableWriteRequest(
    val legs: List<ManagedTimetableLegWriteRequest>
)
