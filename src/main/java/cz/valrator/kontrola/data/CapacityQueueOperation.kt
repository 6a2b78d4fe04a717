/*
 * One queue operation: its id, action, replay flag, state and target entry, plus notifications
 * keyed by string, all nullable.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityQueueOperation(
    val id: String? = null,
    val action: String? = null,
    val replayed: Boolean? = null,
    val state: String? = null,
    @b_2("target_entry_id") val targetEntryId: String? = null,
    val notifications: Map<String, CapacityQueueNotification>? = null
)
