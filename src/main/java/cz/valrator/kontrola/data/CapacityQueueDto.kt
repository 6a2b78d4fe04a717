/*
 * Wraps a list of queue entries, empty by default, and an optional summary.
 */
package cz.valrator.kontrola.data

data class CapacityQueueDto(
    val entries: List<CapacityQueueEntry> = emptyList(),
    val summary: CapacityQueueSummary? = null
)
