/*
 * Describes one history entry by id: when it occurred, a time label, an actor label, its action
 * and title, and a list of change lines that defaults to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OsmNetworkHistoryEntryDto(
    val id: String,
    @b_2("occurred_at") val occurredAt: String,
    @b_2("time_label") val timeLabel: String,
    @b_2("actor_label") val actorLabel: String,
    val action: String,
    val title: String,
    val changes: List<String> = emptyList(),
)
