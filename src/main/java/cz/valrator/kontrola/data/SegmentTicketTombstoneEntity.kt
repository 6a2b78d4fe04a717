/*
 * Pairs a ticket id with its tombstone payload, kept as unparsed JSON text.
 */
package cz.valrator.kontrola.data

data class SegmentTicketTombstoneEntity(
    val ticketId: String,
    val payloadJson: String
)
