/*
 * Validates a version 2 permit print payload and turns its ticket QR tokens into
 * TerminalPermitPrintToken values. It throws when a required field is missing or any check fails.
 * Each ticket ID is recomputed with terminalPermitTicketId from the permit UUID and the serial, so
 * every token is bound to one permit, serial and ride.
 */
package cz.valrator.kontrola.data

import org.json.JSONObject
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern

fun terminalPermitPrintTokens(payload: JSONObject): List<TerminalPermitPrintToken> {
    // A missing version counts as 1 and yields no tokens; any version other than 1 or 2 fails the
    // next check.
    if (payload.optInt("version", 1) == 1) return emptyList()
    require(payload.getInt("version") == 2)
    val from = payload.getLong("serialFrom")
    val to = payload.getLong("serialTo")
    val array = payload.getJSONArray("ticketQrTokens")
    // The serial range must be positive and match the entry count: serials 5 to 7 need exactly 3
    // entries.
    require(from > 0 && to >= from && to - from + 1 == array.length().toLong())
    val items = (0 until array.length()).map { index -> array.getJSONObject(index) }
    val parsed = items.map { item ->
        val serial = item.getLong("serial")
        val ticketId = item.getString("ticketId")
        val token = item.getString("qrPayload")
        // The token must be "M131:<ticketId>:<rideId>:" followed by exactly 24 lowercase hex
        // characters.
        require(serial in from..to && ticketId == terminalPermitTicketId(payload.getString("permitId"), serial))
        val format = Pattern.compile(
            "M131:${Pattern.quote(ticketId)}:${payload.getLong("rideId")}:[a-f0-9]{24}"
        )
        require(format.matcher(token).matches())
        TerminalPermitPrintToken(serial, ticketId, token)
    }
    // With the range and count checks, distinct serials mean each serial appears exactly once.
    require(parsed.map { it.serial }.toSet().size == parsed.size)
    return parsed
}

/**
 * Gives the same ID for the same permit and serial: SHA-1 over the permit's 16 UUID bytes plus
 * "terminal-ticket:<serial>".
 */
fun terminalPermitTicketId(permitId: String, serial: Long): String {
    val uuid = UUID.fromString(permitId)
    val source = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits)
        .putLong(uuid.leastSignificantBits).array()
    val hash = MessageDigest.getInstance("SHA-1").run {
        update(source)
        update("terminal-ticket:$serial".toByteArray(Charsets.UTF_8))
        digest()
    }
    // Mark the hash as a version 5 UUID with the RFC 4122 variant.
    hash[6] = (hash[6].toInt() and 0x0F or 0x50).toByte()
    hash[8] = (hash[8].toInt() and 0x3F or 0x80).toByte()
    val bytes = ByteBuffer.wrap(hash)
    // Only the first 16 of the 20 digest bytes are read.
    return UUID(bytes.long, bytes.long).toString()
}
