package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Incoming count and latest time are required, but unread count may be absent. The effective
 * unread count then treats every incoming message as unread.
 */
data class ReservationCommunicationSummaryDto(
    @SerializedName("incoming_count") val incomingCount: Int,
    @SerializedName("latest_incoming_at") val latestIncomingAt: String?,
    @SerializedName("last_outgoing") val lastOutgoing: MailMessageSummaryDto?,
    @SerializedName("incoming_unread_count") val incomingUnreadCount: Int? = null,
) {
    // Falls back to the total incoming count when no unread count was sent.
    val effectiveIncomingUnreadCount: Int
        get() = incomingUnreadCount ?: incomingCount
}
