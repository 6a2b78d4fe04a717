/*
 * Serializable holder of an event id and title plus an optional task id.
 */
package app.ui2

import java.io.Serializable

data class CollaborationTarget(
    val eventId: String,
    val title: String,
    val taskId: String?,
) : Serializable
