/*
 * Tracks an optional paging cursor together with the event ids already seen.
 */
package app.ui2

internal data class PublicEventAnnouncementState(
    val cursor: Long?,
    val seenEventIds: Set<Long>
)
