/*
 * Leg sent back in a write: a numeric id, its mode and its stop rows.
 */
package cz.valrator.kontrola.data

data class ManagedTimetableLegWriteRequest(
    val id: Long,
    val mode: String,
    val rows: List<ManagedTimetableStopWriteRequest>
)
