/*
 * Bundles a numeric serial, a ticket id and QR payload text; none has a default.
 */
package cz.valrator.kontrola.data

data class TerminalPermitPrintToken(
    val serial: Long,
    val ticketId: String,
    val qrPayload: String,
)
