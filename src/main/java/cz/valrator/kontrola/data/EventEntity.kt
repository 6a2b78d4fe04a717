/*
 * Holds the same event fields as EventDto, plus a Long downloadedAt, with no JSON annotations.
 */
package cz.valrator.kontrola.data

data class EventEntity(
    val id: String,
    val title: String,
    val startsAt: String,
    val ticketCount: Int,
    val downloadedAt: Long,
)
