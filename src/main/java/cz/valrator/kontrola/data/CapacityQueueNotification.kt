/*
 * Pairs an optional state with an optional label for one notification.
 */
package cz.valrator.kontrola.data

data class CapacityQueueNotification(
    val state: String? = null,
    val label: String? = null
)
