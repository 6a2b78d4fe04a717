/*
 * Checks offline terminal tickets carried in QR codes against a ride's trust JSON and, when they
 * pass, builds the ticket and entitlement entities for that ride. decodeQr splits a scanned code
 * into a binary envelope and a signature. decode turns the envelope into JSON, and encode must
 * then rebuild exactly the same bytes before any trust rule runs. verifyEnvelope then works
 * through the trust data: revocations, the matching permit and its server signature, serial and
 * time window, print tokens, terminal key and envelope signature, allocated entitlements and
 * seats, and validation targets. The top-level stream helpers define the compact field encodings
 * shared by encode and decode, so a change on one side must be mirrored on the other.
 */
package cz.valrator.kontrola.data

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Base64
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

internal object OfflineTerminalTicketVerifier {
    /** A byte as two hex digits (DtoMappingFunction kind 3). */
    @JvmStatic
    fun formatByte(value: Byte): String = "%02x".format(value)

    private const val QR_PREFIX = "M131:O1:"
    private const val BASE45_MARKER = "45"
    private const val BASE45_SENTINEL = 'Z'
    /**
     * Size caps checked on the decode path, and in encodeQr also on the encode path; a code or
     * envelope over any of them is rejected before any signature work.
     */
    private const val MAX_ENVELOPE_BYTES = 525
    private const val MAX_SIGNATURE_BYTES = 72
    private const val MAX_QR_CHARACTERS = 734
    private const val MAX_TRANSPORT_BYTES = 482
    /**
     * Each character's index is its digit value; decodeBase45, encodeBase45 and base45Value all
     * index this string, so its order fixes the wire format.
     */
    private const val BASE45_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"

    data class QrParts(val envelope: ByteArray, val signature: ByteArray)

    /**
     * Plain scan path with no cached payload, so the print-token payload comparison is skipped,
     * and a ticket with no validation target for this ride yields MissingTrust or Invalid instead
     * of an empty Verified.
     */
    fun verify(ride: RideEntity, rawCode: String): OfflineTerminalTicketVerification = verifyEnvelope(ride, rawCode, null)

    /**
     * Reruns full verification with the stored QR payload as an extra constraint; true only when
     * the result is Verified and the ticket id from the code equals the cached ticket's id.
     */
    fun matchesCachedTicket(ride: RideEntity, rawCode: String, cached: TicketEntity): Boolean {
        val result = verifyEnvelope(ride, rawCode, cached.qrPayload)
        return result is OfflineTerminalTicketVerification.Verified && result.ticket.id == cached.id
    }

    /**
     * Extracts the ticketId from the envelope without consulting trust data or checking any
     * signature; any decode failure gives null. Unlike verify, it trims whitespace on both ends.
     */
    fun signedTicketId(rawCode: String): String? {
        return runCatching {
            decode(decodeQr(rawCode.trim()).envelope).getString("ticketId")
        }.getOrNull()
    }

    /**
     * Runs its checks in a fixed order and returns at the first failure. MissingTrust means the
     * trust data lacks a needed piece, such as the schema, permit or terminal key. Invalid means
     * the code contradicts the trust data or is malformed. Entities are built only after every
     * check has passed.
     */
    private fun verifyEnvelope(ride: RideEntity, rawCode: String, cachedQrPayload: String?): OfflineTerminalTicketVerification {
        // Strips trailing CR, LF and tab plus leading whitespace. The result is what decodeQr's
        // round-trip checks compare against and what the ticket stores, so any other trailing
        // character makes the code fail.
        val code = rawCode.trimEnd('\r', '\n', '\t').trimStart()
        if (!code.startsWith(QR_PREFIX)) return OfflineTerminalTicketVerification.Invalid
        // A trust JSON that fails to parse is reported as missing trust, not as a bad code.
        val trust = runCatching { JSONObject(ride.offlineTicketTrustJson) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.MissingTrust
        if (trust.optString("schema") != "M131OfflineTicketTrustV1") return OfflineTerminalTicketVerification.MissingTrust

        val parts = runCatching { decodeQr(code) }.getOrNull() ?: return OfflineTerminalTicketVerification.Invalid
        val envelope = runCatching { decode(parts.envelope) }.getOrNull() ?: return OfflineTerminalTicketVerification.Invalid
        // The envelope must be in its canonical binary form.
        val reencoded = runCatching { encode(envelope, envelopeVersion(parts.envelope)) }.getOrNull()
        // A failed re-encode gives null, which also fails contentEquals. Example: a
        // sourceReference of one space is dropped by decode, re-encoded as empty, and the bytes
        // differ, so the code is Invalid.
        if (!parts.envelope.contentEquals(reencoded)) return OfflineTerminalTicketVerification.Invalid
        // Only envelope payload version 1 is accepted, whichever format byte (1 to 3) carried it.
        if (envelope.optInt("version", -1) != 1 || envelope.optString("organizationId") != ride.organizationId) {
            return OfflineTerminalTicketVerification.Invalid
        }
        // Revocation is checked before the permit lookup, so a revoked ticket or permit is Invalid
        // even when its permit is not listed in the trust data.
        val revokedTickets = trust.optJSONArray("revokedTicketIds")?.strings().orEmpty()
        if (envelope.optString("ticketId") in revokedTickets) return OfflineTerminalTicketVerification.Invalid
        val permitId = envelope.optString("permitId")
        if (permitId in trust.optJSONArray("revokedPermitIds")?.strings().orEmpty()) return OfflineTerminalTicketVerification.Invalid

        // The first permit whose payload permitId matches is used; if none matches, the result is
        // MissingTrust.
        val permit = trust.optJSONArray("permits")?.objects()
            ?.firstOrNull { it.optJSONObject("payload")?.optString("permitId") == permitId }
            ?: return OfflineTerminalTicketVerification.MissingTrust
        val permitPayload = permit.optJSONObject("payload") ?: return OfflineTerminalTicketVerification.MissingTrust
        val permitVersion = permitPayload.optInt("version", -1)
        // The defaults differ (-1 for the permit, -2 for the envelope), so a rideId missing on
        // both sides never counts as equal.
        if (permitVersion !in 1..2 ||
            permitPayload.optLong("rideId", -1) != envelope.optLong("rideId", -2) ||
            permitPayload.optString("organizationId") != ride.organizationId ||
            permitPayload.optString("deviceId") != envelope.optString("deviceId")
        ) return OfflineTerminalTicketVerification.Invalid
        val serial = envelope.optLong("serial", -1)
        // The range is inclusive. A missing serialFrom or serialTo defaults to 0, so a permit with
        // neither bound admits only serial 0.
        if (serial !in permitPayload.optLong("serialFrom")..permitPayload.optLong("serialTo")) {
            return OfflineTerminalTicketVerification.Invalid
        }
        val issuedAt = runCatching { Instant.parse(envelope.getString("issuedAt")) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.Invalid
        val validFrom = runCatching { Instant.parse(permitPayload.getString("validFrom")) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.Invalid
        val validUntil = runCatching { Instant.parse(permitPayload.getString("validUntil")) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.Invalid
        // Both ends are inclusive: an issuedAt equal to validUntil still passes.
        if (issuedAt.isBefore(validFrom) || issuedAt.isAfter(validUntil)) {
            return OfflineTerminalTicketVerification.Invalid
        }
        val serverPublicKey = permit.optString("serverPublicKey")
        // The server key is bound to the permit twice: its SHA-256 key id must equal serverKeyId,
        // and its signature must verify over the canonical JSON of the permit payload.
        if (keyId(serverPublicKey) != permit.optString("serverKeyId") ||
            !verifySignature(serverPublicKey, permitPayload, permit.optString("serverSignature"))
        ) return OfflineTerminalTicketVerification.Invalid
        // Any exception from terminalPermitPrintTokens turns into Invalid; its items are matched
        // below by serial.
        val printTokens = runCatching { terminalPermitPrintTokens(permitPayload) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.Invalid
        // Version-2 permits need exactly one print token for this serial, and its ticketId must
        // equal the envelope's. Zero or several tokens give a null token and fail. Version-1
        // permits skip this check.
        if (permitPayload.getInt("version") == 2) {
            val token = printTokens.singleOrNull { it.serial == serial }
            if (token?.ticketId != envelope.optString("ticketId")) {
                return OfflineTerminalTicketVerification.Invalid
            }
        }
        // Applies only when checking against a cached ticket: the single print token for the
        // serial must carry exactly the cached QR payload, whatever the permit version.
        if (cachedQrPayload != null && printTokens.singleOrNull { it.serial == serial }?.qrPayload != cachedQrPayload) {
            return OfflineTerminalTicketVerification.Invalid
        }
        // The terminal key is looked up by both the permit's deviceKeyId and the envelope's
        // deviceId, so a key listed for another device never matches.
        val deviceKeyId = permitPayload.optString("deviceKeyId")
        val terminalKey = trust.optJSONArray("terminalKeys")?.objects()?.firstOrNull {
            it.optString("keyId") == deviceKeyId && it.optString("deviceId") == envelope.optString("deviceId")
        } ?: return OfflineTerminalTicketVerification.MissingTrust
        // The envelope signature covers the canonical JSON of the decoded envelope, not its binary
        // bytes; the raw signature is turned back into Base64url only because verifySignature
        // takes text.
        if (keyId(terminalKey.optString("publicKey")) != deviceKeyId ||
            !verifySignature(terminalKey.optString("publicKey"), envelope, encodeBase64(parts.signature))
        ) return OfflineTerminalTicketVerification.Invalid

        // Duplicate indexes are collapsed before the checks and before entitlements are built, so
        // an index listed twice yields one entitlement.
        val entitlementIndexes = envelope.optJSONArray("entitlementIndexes")?.ints()?.distinct()
            ?: return OfflineTerminalTicketVerification.Invalid
        val targetQuantities = permitPayload.optJSONObject("allocation")
            ?.optJSONObject("targetQuantities") ?: JSONObject()
        // Each requested index needs a target quantity of at least 1 under its decimal string key.
        // A missing allocation acts as an empty object, which rejects any non-empty index list; an
        // empty list passes.
        if (entitlementIndexes.any { targetQuantities.optInt(it.toString(), 0) < 1 }) {
            return OfflineTerminalTicketVerification.Invalid
        }
        val seatKey = envelope.optString("seatKey")
        val allowedSeats = permitPayload.optJSONObject("allocation")
            ?.optJSONArray("seatKeys")
            ?.strings()
            .orEmpty()
        // A blank seat key skips the seat check; otherwise the key must be one of the allocation's
        // seatKeys.
        if (seatKey.isNotBlank() && seatKey !in allowedSeats) return OfflineTerminalTicketVerification.Invalid
        val returnSeatKey = envelope.optString("returnSeatKey")
        // Return seats are grouped by return ride id in allocation.returnSeatKeys, so the return
        // ride must be resolved before the seat can be checked.
        if (returnSeatKey.isNotBlank()) {
            val quoteRequest = envelope.optJSONObject("quoteRequest")
            val firstLine = quoteRequest?.optJSONArray("fare_lines")?.objects()?.firstOrNull()
            val allocation = permitPayload.optJSONObject("allocation")
            val returnSeatKeys = allocation?.optJSONObject("returnSeatKeys")
            // Without fare lines the return ride is taken from the first allocated return ride.
            val requestQuantityKey = quoteRequest
                ?.takeIf { it.has("quantities") }
                ?.let { returnSeatKeys?.keys()?.asSequence()?.firstOrNull()?.toLongOrNull() }
            // When a first fare line exists, its return_ride_id is used, defaulting to -1 if
            // absent. The quantities fallback applies only when there are no fare lines. Example:
            // return_ride_id 42 looks up returnSeatKeys["42"].
            val returnRideId = firstLine?.optLong("return_ride_id", -1)
                ?: requestQuantityKey
                ?: -1
            val allowedReturnSeats = returnSeatKeys
                ?.optJSONArray(returnRideId.toString())
                ?.strings()
                .orEmpty()
            // Rejected when no positive return ride id was found, when the first fare line is not
            // a return product, or when the seat is not allocated for that return ride.
            if (returnRideId < 1 ||
                (firstLine != null && firstLine.optString("product") != "return") ||
                returnSeatKey !in allowedReturnSeats
            ) return OfflineTerminalTicketVerification.Invalid
        }
        // Targets are keyed by their index field: a later target with the same index replaces an
        // earlier one, and targets without an index end up under -1.
        val targets = permit.optJSONArray("validationTargets")
            ?.objects()
            ?.associateBy { it.optInt("index", -1) }
            .orEmpty()
        // An entitlement index maps to a target only if the target has a non-blank id and its
        // rideId, defaulting to the permit's rideId, equals this ride. Example: with permit ride
        // 10 scanned on ride 10, a target without rideId matches; scanned on ride 11, the target
        // needs rideId 11.
        val matchingTargets = entitlementIndexes.mapNotNull { index ->
            targets[index]?.takeIf {
                it.optString("id").isNotBlank() &&
                    it.optLong("rideId", permitPayload.getLong("rideId")) == ride.id
            }
        }
        // On a fresh scan with no usable target, the result is MissingTrust when the ticket's ride
        // or any target's ride is this ride, and Invalid otherwise. With a cached payload an empty
        // target list is allowed and yields Verified with no entitlements.
        if (matchingTargets.isEmpty() && cachedQrPayload == null) {
            return if (ride.id == envelope.getLong("rideId") ||
                targets.values.any { it.optLong("rideId", -1) == ride.id }
            ) OfflineTerminalTicketVerification.MissingTrust
            else OfflineTerminalTicketVerification.Invalid
        }
        if (envelope.optLong("rideId", -1) != ride.id &&
            matchingTargets.any { it.optLong("rideId", -1) != ride.id }
        ) return OfflineTerminalTicketVerification.Invalid

        val ticketId = envelope.optString("ticketId")
        runCatching { UUID.fromString(ticketId) }.getOrNull()
            ?: return OfflineTerminalTicketVerification.Invalid

        // The stored code is the trimmed scan text, and the ticket number is O1- followed by the
        // serial, for example O1-57.
        val ticket = TicketEntity(
            ticketId,
            ride.id,
            "O1-$serial",
            code,
            "Terminálová jízdenka ${envelope.optString("unitPriceCzk")} Kč",
            "valid",
            null,
            false,
            "Prodej na terminálu"
        )
        val entitlements = matchingTargets.map { target ->
            val targetId = target.getString("id")
            TicketEntitlementEntity(
                id = UUID.nameUUIDFromBytes("$ticketId:$targetId".toByteArray(Charsets.UTF_8)).toString(),
                rideId = ride.id,
                ticketId = ticketId,
                validationTargetId = targetId,
                allowedUses = target.optInt("allowedUses", 1).coerceAtLeast(1),
                consumedUses = 0,
                lastCheckedAt = null,
                snapshotJson = JSONObject()
                    .put("terminalPermitId", permitPayload.getString("permitId"))
                    .toString()
            )
        }
        return OfflineTerminalTicketVerification.Verified(ticket, entitlements)
    }

    /**
     * Keys are Base64url X.509 DER EC public keys, and signatures are DER ECDSA over SHA-256 of
     * the UTF-8 canonical JSON. Any decoding, key or signature exception yields false instead of
     * propagating.
     */
    private fun verifySignature(publicKey: String, payload: JSONObject, signature: String): Boolean {
        return runCatching {
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(decodeBase64(publicKey))))
                update(canonicalJson(payload).toByteArray(Charsets.UTF_8))
                verify(decodeBase64(signature))
            }
        }.getOrDefault(false)
    }

    // Hex SHA-256 of the DER-encoded public key.
    private fun keyId(publicKey: String) = runCatching {
        // Any failure, such as bad Base64url, yields an empty string instead of an exception.
        MessageDigest.getInstance("SHA-256").digest(decodeBase64(publicKey))
            .joinToString("") { formatByte(it) }
    }.getOrDefault("")

    // JSON with sorted object keys, used as the signed byte form.
    internal fun canonicalJson(value: Any?): String {
        // Keys are sorted at every nesting level while arrays keep their order; for example
        // {"b":1,"a":[true]} becomes {"a":[true],"b":1}. Strings go through JSONObject.quote, so
        // signer and verifier must escape the same way; values of other types throw.
        return when (value) {
            null, JSONObject.NULL -> "null"
            is JSONObject -> value.keys().asSequence().sorted()
                .joinToString(",", prefix = "{", postfix = "}") { "${JSONObject.quote(it)}:${canonicalJson(value.get(it))}" }
            is JSONArray -> (0 until value.length())
                .joinToString(",", prefix = "[", postfix = "]") { canonicalJson(value.get(it)) }
            is String -> JSONObject.quote(value)
            is Number -> JSONObject.numberToString(value)
            is Boolean -> value.toString()
            else -> error("Nepodporovaná hodnota O1")
        }
    }

    /**
     * The default is format 2 without a return seat key and 3 with one; format 1 stores the source
     * reference and quote request as plain UTF-8 text. After the header come the payload version,
     * four UUIDs, rideId, serial, issuedAt, saleId, source reference, quote request, price, the
     * indexes, the seat key and, in format 3 only, the return seat key. decode reads them in the
     * same order.
     */
    internal fun encode(payload: JSONObject, version: Int = if (payload.optString("returnSeatKey").isBlank()) 2 else 3): ByteArray {
        require(version in 1..3)
        return ByteArrayOutputStream().also { buffer ->
            DataOutputStream(buffer).use { output ->
                output.write(byteArrayOf('M'.code.toByte(), '1'.code.toByte(), version.toByte()))
                output.writeByte(payload.getInt("version"))
                output.writeUuid(payload.getString("ticketId"))
                output.writeUuid(payload.getString("permitId"))
                output.writeUuid(payload.getString("deviceId"))
                output.writeUuid(payload.getString("organizationId"))
                output.writeLong(payload.getLong("rideId"))
                output.writeLong(payload.getLong("serial"))
                output.writeUtf8(payload.getString("issuedAt"), 64)
                output.writeUuid(payload.getString("saleId"))
                val sourceReference = payload.optString("sourceReference")
                if (version == 1) {
                    output.writeUtf8(sourceReference, 128)
                    output.writeUtf8(canonicalJson(payload.getJSONObject("quoteRequest")), 16384)
                } else {
                    // Formats 2 and 3 allow an empty source reference, written as a single zero
                    // tag byte.
                    output.writeCompactIdentifier(sourceReference, 128, allowEmpty = true)
                    output.writeCompactQuoteRequest(payload.getJSONObject("quoteRequest"))
                }
                output.writeUtf8(payload.getString("unitPriceCzk"), 32)
                val indexes = payload.getJSONArray("entitlementIndexes")
                // The count and each index are unsigned 16-bit values; decode rejects more than
                // 500 indexes.
                output.writeShort(indexes.length())
                repeat(indexes.length()) { output.writeShort(indexes.getInt(it)) }
                output.writeUtf8(payload.optString("seatKey"), 512)
                if (version == 3) output.writeUtf8(payload.optString("returnSeatKey"), 512)
            }
        }.toByteArray()
    }

    /**
     * Mirrors encode. Any require failure or short read throws, which verifyEnvelope turns into
     * Invalid and signedTicketId into null.
     */
    internal fun decode(value: ByteArray): JSONObject {
        // Rejects empty input and anything over MAX_ENVELOPE_BYTES before reading any field.
        require(value.size in 1..MAX_ENVELOPE_BYTES)
        val input = DataInputStream(ByteArrayInputStream(value))
        require(input.readUnsignedByte() == 'M'.code)
        require(input.readUnsignedByte() == '1'.code)
        val formatVersion = input.readUnsignedByte()
        require(formatVersion in 1..3)
        val version = input.readUnsignedByte()
        val ticketId = input.readUuid()
        val permitId = input.readUuid()
        val deviceId = input.readUuid()
        val organizationId = input.readUuid()
        val rideId = input.readLong()
        val serial = input.readLong()
        val issuedAt = input.readUtf8(64)
        val saleId = input.readUuid()
        val sourceReference: String
        val quoteRequest: JSONObject
        if (formatVersion == 1) {
            sourceReference = input.readUtf8(128)
            quoteRequest = JSONObject(input.readUtf8(16384))
        } else {
            sourceReference = input.readCompactIdentifier(128, allowEmpty = true)
            quoteRequest = input.readCompactQuoteRequest()
        }
        val unitPriceCzk = input.readUtf8(32)
        val indexCount = input.readUnsignedShort()
        require(indexCount <= 500)
        val indexes = JSONArray().apply { repeat(indexCount) { put(input.readUnsignedShort()) } }
        val seatKey = input.readUtf8(512)
        val returnSeatKey = if (formatVersion == 3) input.readUtf8(512) else ""
        // Bytes left after the last field make the envelope invalid.
        require(input.available() == 0)
        return JSONObject()
            .put("version", version)
            .put("ticketId", ticketId)
            .put("permitId", permitId)
            .put("deviceId", deviceId)
            .put("organizationId", organizationId)
            .put("rideId", rideId)
            .put("serial", serial)
            .put("issuedAt", issuedAt)
            .put("saleId", saleId)
            .put("quoteRequest", quoteRequest)
            .put("unitPriceCzk", unitPriceCzk)
            .put("entitlementIndexes", indexes)
            .apply {
                // Blank optional fields are left out of the JSON. encode writes them back as empty
                // strings, so a blank but non-empty value does not survive a round trip.
                if (sourceReference.isNotBlank()) put("sourceReference", sourceReference)
                if (seatKey.isNotBlank()) put("seatKey", seatKey)
                if (returnSeatKey.isNotBlank()) put("returnSeatKey", returnSeatKey)
            }
    }

    internal fun encodeBase64(value: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(value)
    private fun decodeBase64(value: String): ByteArray = Base64.getUrlDecoder().decode(value)

    // Accepts either the Base45 form (length-prefixed envelope followed by the signature)
    // or the Base64url form "envelope.signature".
    private fun decodeQr(value: String): QrParts {
        require(value.startsWith(QR_PREFIX))
        val suffix = value.removePrefix(QR_PREFIX)
        // Base45 form: the prefix, the two-character marker, the Base45 body, then the sentinel.
        // substring drops the marker and the last character, which the round trip below confirms
        // is the sentinel.
        if (suffix.startsWith(BASE45_MARKER)) {
            require(value.length <= MAX_QR_CHARACTERS)
            require(BASE45_SENTINEL in suffix)
            val data = decodeBase45(suffix.substring(2, suffix.length - 1))
            require(data.size in 3..MAX_TRANSPORT_BYTES)
            // Big-endian 16-bit envelope length; for example, bytes 0x01 0x2C give 300. The bytes
            // after the envelope form the signature.
            val envelopeLength = (data[0].toInt() and 0xFF shl 8) or (data[1].toInt() and 0xFF)
            require(envelopeLength in 1..MAX_ENVELOPE_BYTES && envelopeLength < data.size - 1)
            val parts = QrParts(data.copyOfRange(2, 2 + envelopeLength), data.copyOfRange(2 + envelopeLength, data.size))
            require(parts.signature.size in 1..MAX_SIGNATURE_BYTES)
            // Re-encoding must rebuild the exact input string, which rejects any extra or
            // non-canonical character, including text after the sentinel.
            require(encodeQr(parts.envelope, parts.signature) == value)
            return parts
        }
        // Base64url form: the whole code is length-capped, and the suffix must hold exactly one
        // dot with non-empty text on both sides.
        require(value.toByteArray(Charsets.ISO_8859_1).size <= 815)
        val separator = suffix.indexOf('.')
        require(separator > 0 && separator == suffix.lastIndexOf('.') && separator < suffix.length - 1)
        val envelopePart = suffix.substring(0, separator)
        val signaturePart = suffix.substring(separator + 1)
        val parts = QrParts(decodeBase64(envelopePart), decodeBase64(signaturePart))
        require(parts.signature.size in 1..MAX_SIGNATURE_BYTES)
        // Re-encoding without padding must match the text, so padded or otherwise non-canonical
        // Base64url is rejected.
        require(encodeBase64(parts.envelope) == envelopePart)
        require(encodeBase64(parts.signature) == signaturePart)
        return parts
    }

    /**
     * Writes a 16-bit envelope length, the envelope and the signature, then wraps the Base45 text
     * in prefix, marker and sentinel. Example: a 400-byte envelope and a 72-byte signature give
     * 474 transport bytes.
     */
    internal fun encodeQr(envelope: ByteArray, signature: ByteArray): String {
        require(envelope.size in 1..MAX_ENVELOPE_BYTES)
        require(signature.size in 1..MAX_SIGNATURE_BYTES)
        val combined = ByteArrayOutputStream(envelope.size + signature.size + 2).also { output ->
            DataOutputStream(output).use {
                it.writeShort(envelope.size)
                it.write(envelope)
                it.write(signature)
            }
        }.toByteArray()
        require(combined.size <= MAX_TRANSPORT_BYTES)
        val encoded = "$QR_PREFIX$BASE45_MARKER${encodeBase45(combined)}$BASE45_SENTINEL"
        require(encoded.length <= MAX_QR_CHARACTERS)
        return encoded
    }

    private fun decodeBase45(value: String): ByteArray {
        // A length with remainder 1 cannot come from the encoder, which emits three characters per
        // byte pair and two for a final odd byte.
        require(value.isNotEmpty() && value.length % 3 != 1)
        val output = ByteArrayOutputStream(value.length * 2 / 3 + 1)
        var index = 0
        while (index + 2 < value.length) {
            // Three characters hold one 16-bit value, least significant digit first. For example,
            // "BB8" gives 11 + 11*45 + 8*2025 = 16706 = 0x4142, the bytes 0x41 0x42.
            val decoded = base45Value(value[index]) +
                base45Value(value[index + 1]) * 45 +
                base45Value(value[index + 2]) * 2025
            require(decoded <= 0xFFFF)
            output.write(decoded / 0x100)
            output.write(decoded % 0x100)
            index += 3
        }
        if (index < value.length) {
            val decoded = base45Value(value[index]) + base45Value(value[index + 1]) * 45
            // A final character pair stands for one byte, so values above 0xFF are rejected.
            require(decoded <= 0xFF)
            output.write(decoded)
        }
        return output.toByteArray()
    }

    private fun encodeBase45(value: ByteArray): String {
        // Capacity is three characters per byte pair plus two for an odd last byte; for example, 5
        // bytes give 8 characters.
        return buildString((value.size * 3 + 1) / 2) {
            var index = 0
            while (index + 1 < value.size) {
                val decoded = (value[index].toInt() and 0xFF) * 0x100 +
                    (value[index + 1].toInt() and 0xFF)
                // Digits are appended least significant first, matching decodeBase45.
                append(BASE45_ALPHABET[decoded % 45])
                append(BASE45_ALPHABET[(decoded / 45) % 45])
                append(BASE45_ALPHABET[decoded / 2025])
                index += 2
            }
            if (index < value.size) {
                val decoded = value[index].toInt() and 0xFF
                append(BASE45_ALPHABET[decoded % 45])
                append(BASE45_ALPHABET[decoded / 45])
            }
        }
    }

    /**
     * Characters outside the alphabet, including lowercase letters, throw.
     */
    private fun base45Value(value: Char): Int {
        val result = BASE45_ALPHABET.indexOf(value)
        require(result >= 0)
        return result
    }

    /**
     * Reads the format byte after the M1 magic; verifyEnvelope passes it to encode so the
     * re-encoding keeps the scanned format.
     */
    private fun envelopeVersion(value: ByteArray): Int {
        require(value.size >= 3 && value[0].toInt() == 'M'.code && value[1].toInt() == '1'.code)
        return value[2].toInt() and 0xFF
    }

}

private const val CURRENT_ENVELOPE_VERSION = 2

private const val MAX_QUOTE_ITEMS = 500

private const val RETURN_SEAT_ENVELOPE_VERSION = 3

/**
 * True only when the key set equals the given names exactly: extra keys and missing keys both
 * fail.
 */
private fun JSONObject.hasExactlyKeys(vararg requiredKeys: String): Boolean =
  keys().asSequence().toSet() == requiredKeys.toSet()

/**
 * Each element is read with getInt, so an element that is not numeric throws.
 */
internal fun JSONArray.ints(): List<Int> = (0 until length()).map(::getInt)

internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).map(::getJSONObject)

// Tag byte: 0 = empty, 1 = UUID, 2 = non-negative long, 3 = UTF-8 text.
internal fun DataInputStream.readCompactIdentifier(maxLength: Int, allowEmpty: Boolean = false): String =
  when (readUnsignedByte()) {
    // An empty identifier is legal only where the caller allows it.
    0 -> {
      require(allowEmpty)
      ""
    }
    1 -> readUuid()
    2 -> {
      val value = readLong()
      // Tag 2 must hold a non-negative value, matching writeCompactIdentifier, which uses this tag
      // only for such values.
      require(value >= 0)
      value.toString()
    }

    // Text must be non-empty, because the empty value has its own tag 0.
    3 -> readUtf8(maxLength).also { require(it.isNotEmpty()) }
    else -> error("Neplatný identifikátor O1.")
  }

/**
 * Layout 0 holds category quantities and 1 a single fare line with stop positions. Layout 2 is raw
 * JSON. Layouts 3 and 6 hold a single-product request and 4 and 5 a return request, with services
 * only in 6 and 5. writeCompactQuoteRequest chooses among them.
 */
internal fun DataInputStream.readCompactQuoteRequest(): JSONObject {
  val layout = readUnsignedByte()
  return when (layout) {
    0 -> {
      val count = readUnsignedShort()
      require(count in 1..MAX_QUOTE_ITEMS)
      val quantities = JSONObject()
      repeat(count) {
        val category = readCompactIdentifier(128)
        // Duplicate categories are rejected. The writer sorts categories, so an unsorted list
        // decodes but fails the byte comparison in verifyEnvelope.
        require(!quantities.has(category))
        val quantity = readUnsignedShort()
        require(quantity > 0)
        quantities.put(category, quantity)
      }
      JSONObject().put("quantities", quantities)
    }

    1 -> {
      val category = readCompactIdentifier(128)
      val quantity = readUnsignedShort()
      require(quantity > 0)
      val routeCount = readUnsignedShort()
      require(routeCount <= MAX_QUOTE_ITEMS)
      val routes = JSONArray()
      repeat(routeCount) {
        routes.put(
          JSONObject()
            .put("occurrence_route_id", readCompactIdentifier(128))
            .put("from_position", readUnsignedShort())
            .put("to_position", readUnsignedShort()),
        )
      }
      val serviceCount = readUnsignedShort()
      require(serviceCount <= MAX_QUOTE_ITEMS)
      val services = JSONArray()
      repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      JSONObject().put(
        "fare_lines",
        JSONArray().put(
          JSONObject()
            .put("category_id", category)
            .put("quantity", quantity)
            .put("routes", routes)
            .put("service_ids", services),
        ),
      )
    }

    // Raw JSON text of up to 16 KiB; JSONObject parse errors propagate as exceptions.
    2 -> JSONObject(readUtf8(16 * 1024))
    3, 6 -> {
      val rideId = readLong()
      require(rideId > 0)
      val version = readCompactIdentifier(80)
      val channelTag = readUnsignedByte()
      require(channelTag in 0..1)
      val category = readCompactIdentifier(128)
      val routeCount = readUnsignedShort()
      // At least one route is required, matching the writer's 1 to 500 route check for this
      // layout.
      require(routeCount in 1..MAX_QUOTE_ITEMS)
      val routes = JSONArray()
      repeat(routeCount) {
        routes.put(
          JSONObject().apply {
            for (key in listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id")) {
              put(key, readCompactIdentifier(128, allowEmpty = key == "seat_category_id"))
            }
          },
        )
      }
      val services = JSONArray()
      // Layout 6 always carries at least one service; layout 3 leaves service_ids empty.
      if (layout == 6) {
        val serviceCount = readUnsignedShort()
        require(serviceCount in 1..MAX_QUOTE_ITEMS)
        repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      }
      JSONObject()
        .put("schema", "M131FareRequestV2")
        .put("ride_id", rideId)
        .put("configuration_version", version)
        .put("channel", if (channelTag == 0) "onboard" else "presale")
        .put(
          "fare_lines",
          JSONArray().put(
            JSONObject()
              .put("category_id", category)
              .put("quantity", 1)
              .put("product", "single")
              .put("routes", routes)
              .put("service_ids", services),
          ),
        )
    }
    4, 5 -> {
      val rideId = readLong()
      require(rideId > 0)
      val configVersion = readCompactIdentifier(80)
      val channelTag = readUnsignedByte()
      require(channelTag in 0..1)
      val channel = if (channelTag == 0) "onboard" else "presale"
      val category = readCompactIdentifier(128)
      val route = JSONObject().apply {
        for (key in listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id")) {
          put(key, readCompactIdentifier(128, allowEmpty = key == "seat_category_id"))
        }
      }
      // The return date is kept only as the first element of the rebuilt route key.
      val returnDate = readCompactIdentifier(128)
      val returnMode = when (readUnsignedByte()) {
        0 -> "fixed"
        1 -> "free"
        else -> error("Neplatný režim návratu O1.")
      }
      val candidateCount = readUnsignedShort()
      require(candidateCount in 1..MAX_QUOTE_ITEMS)
      val candidates = JSONArray()
      repeat(candidateCount) {
        val candidate = readLong()
        require(candidate > 0)
        candidates.put(candidate)
      }
      val seatCategory = readCompactIdentifier(128, allowEmpty = true)
      val services = JSONArray()
      if (layout == 5) {
        val serviceCount = readUnsignedShort()
        require(serviceCount in 1..MAX_QUOTE_ITEMS)
        repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      }
      // Both offer key strings are rebuilt from the decoded fields by JSONArray.toString. The
      // envelope signature therefore covers this rebuilt text, because verification signs the
      // decoded envelope.
      val routeKey = JSONArray()
        .put(returnDate)
        .put(route.getString("from_id"))
        .put(route.getString("to_id"))
        .put(category)
        .put(route.getString("seat_category_id"))
        .put(channel)
        .put("single")
      val offerKey = JSONArray()
        .put("return")
        .put(routeKey.toString())
        .put(returnMode)
        .put(rideId)
        .put(candidates)
        .put(seatCategory)
      val line = JSONObject()
        .put("category_id", category)
        .put("quantity", 1)
        .put("product", "return")
        .put("routes", JSONArray().put(route))
        .put("service_ids", services)
        .put("return_offer_key", offerKey.toString())
      // Fixed mode carries the chosen return ride, which must be one of the candidates; free mode
      // stores none.
      if (returnMode == "fixed") {
        val returnRideId = readLong()
        require(returnRideId > 0 && (0 until candidates.length()).any { candidates.getLong(it) == returnRideId })
        line.put("return_ride_id", returnRideId)
      }
      JSONObject()
        .put("schema", "M131FareRequestV2")
        .put("ride_id", rideId)
        .put("configuration_version", configVersion)
        .put("channel", channel)
        .put("fare_lines", JSONArray().put(line))
    }
    else -> error("Neplatný tarifní výběr O1.")
  }
}

/**
 * Reads 16 bytes as two big-endian longs and returns the lowercase canonical UUID string.
 */
internal fun DataInputStream.readUuid(): String {
  val bytes = ByteArray(16)
  readFully(bytes)
  val buffer = ByteBuffer.wrap(bytes)
  return UUID(buffer.long, buffer.long).toString()
}

internal fun JSONArray.strings(): List<String> = (0 until length()).map(::getString)

/**
 * Chooses the tag in order: empty (when allowed), canonical lowercase UUID, canonical non-negative
 * decimal, else UTF-8 text. Example: "007" prints as 7, so it is stored as text and decodes back
 * unchanged.
 */
internal fun DataOutputStream.writeCompactIdentifier(
  value: String,
  maxLength: Int,
  allowEmpty: Boolean = false,
) {
  if (value.isEmpty() && allowEmpty) {
    writeByte(0)
    return
  }

  // An empty value where empty is not allowed throws, failing the whole encode.
  require(value.isNotEmpty())

  val uuid = runCatching { UUID.fromString(value) }.getOrNull()
  // Comparing with toString keeps uppercase or other irregular UUID spellings on the text tag, so
  // decoding returns exactly the same string.
  if (uuid?.toString() == value) {
    writeByte(1)
    writeUuid(value)
    return
  }

  val numeric = value.toLongOrNull()
  if (numeric != null && numeric >= 0 && numeric.toString() == value) {
    writeByte(2)
    writeLong(numeric)
    return
  }

  writeByte(3)
  writeUtf8(value, maxLength)
}

// Picks the most compact layout that the request matches; anything else falls back to canonical JSON.
internal fun DataOutputStream.writeCompactQuoteRequest(ticket: JSONObject) {
  // The run block only groups the layout checks. Each branch that matches returns from the whole
  // function, and falling out of the block writes layout 2.
  run {
    @Suppress("LocalVariableName")
    val fare_lines = ticket.optJSONArray("fare_lines")
    val line = fare_lines?.takeIf { it.length() == 1 }?.optJSONObject(0)
    val routes = line?.optJSONArray("routes")
    val services = line?.optJSONArray("service_ids")

    val quantities = ticket.optJSONObject("quantities")
    if (ticket.hasExactlyKeys("quantities") && quantities != null) {
      val count = quantities.length()
      // Categories are written sorted. optInt gives -1 for non-numeric quantities, which fails the
      // range check and falls through to later layouts.
      val entries = quantities.keys().asSequence().toList().sorted().map { it to quantities.optInt(it, -1) }
      if (
        count in 1..MAX_QUOTE_ITEMS &&
          entries.all { (id, quantity) -> id.isNotBlank() && quantity in 1..0xFFFF }
      ) {
        writeByte(0)
        writeShort(entries.size)
        entries.forEach { (id, quantity) ->
          writeCompactIdentifier(id, 128)
          writeShort(quantity)
        }
        return
      }
    }

    // Return-product layout: one fare line with exactly one route. Once these shape checks pass,
    // the require calls below throw instead of falling back, so an inconsistent return_offer_key
    // makes encode fail.
    if (
      ticket.hasExactlyKeys("schema", "ride_id", "configuration_version", "channel", "fare_lines") &&
      ticket.optString("schema") == "M131FareRequestV2" &&
      ticket.opt("ride_id").let { it is Int || it is Long } &&
      ticket.optLong("ride_id", -1L) > 0L &&
      ticket.optString("configuration_version").isNotBlank() &&
      ticket.optString("channel") in setOf("onboard", "presale") &&
      line != null &&
      line.optString("product") == "return" &&
      line.keys().asSequence().toSet() in setOf(
        setOf("category_id", "quantity", "product", "routes", "service_ids", "return_offer_key"),
        setOf("category_id", "quantity", "product", "routes", "service_ids", "return_offer_key", "return_ride_id"),
      ) &&
      line.optString("category_id").isNotBlank() &&
      line.opt("quantity") == 1 &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until services.length()).all { services.optString(it).isNotBlank() } &&
      routes != null &&
      routes.length() == 1
    ) {
      val route = routes.getJSONObject(0)
      require(route.hasExactlyKeys("occurrence_route_id", "from_id", "to_id", "seat_category_id"))
      // return_offer_key is a JSON array string with a nested route key string. Each element is
      // checked against the request so that layouts 4 and 5 can rebuild both keys from the stored
      // fields alone.
      val key = JSONArray(line.getString("return_offer_key"))
      require(key.length() == 6 && key.getString(0) == "return")
      val routeKey = JSONArray(key.getString(1))
      require(routeKey.length() == 7 && routeKey.getString(6) == "single")
      require(routeKey.getString(1) == route.getString("from_id"))
      require(routeKey.getString(2) == route.getString("to_id"))
      require(routeKey.getString(3) == line.getString("category_id"))
      require(routeKey.getString(4) == route.getString("seat_category_id"))
      require(routeKey.getString(5) == ticket.getString("channel"))
      require(key.getLong(3) == ticket.getLong("ride_id"))
      val mode = key.getString(2)
      val candidates = key.getJSONArray(4)
      require(mode in setOf("fixed", "free") && candidates.length() in 1..MAX_QUOTE_ITEMS)
      val selected = line.optLong("return_ride_id", 0L)
      // Fixed mode must name a positive return ride among the candidates; free mode must not name
      // one.
      require((mode == "fixed") == (selected > 0L))
      if (selected != 0L) {
        require((0 until candidates.length()).any { candidates.getLong(it) == selected })
      }
      // Writes tag 4 without services or 5 with them, then the fields in the order
      // readCompactQuoteRequest reads them; the fixed return ride goes last.
      return writeByte(if (services.length() == 0) 4 else 5).also {
        writeLong(ticket.getLong("ride_id"))
        writeCompactIdentifier(ticket.getString("configuration_version"), 80)
        writeByte(if (ticket.getString("channel") == "onboard") 0 else 1)
        writeCompactIdentifier(line.getString("category_id"), 128)
        listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id").forEach { field ->
          writeCompactIdentifier(route.getString(field), 128, allowEmpty = field == "seat_category_id")
        }
        writeCompactIdentifier(routeKey.getString(0), 128)
        writeByte(if (mode == "fixed") 0 else 1)
        writeShort(candidates.length())
        repeat(candidates.length()) { index -> writeLong(candidates.getLong(index)) }
        writeCompactIdentifier(key.getString(5), 128, allowEmpty = true)
        if (services.length() > 0) {
          writeShort(services.length())
          repeat(services.length()) { writeCompactIdentifier(services.getString(it), 128) }
        }
        if (mode == "fixed") writeLong(selected)
      }
    }

    // Single-product layout: one fare line and one or more routes whose three ids are non-empty
    // strings and whose seat category is a string, possibly empty.
    if (
      ticket.hasExactlyKeys("schema", "ride_id", "configuration_version", "channel", "fare_lines") &&
      ticket.optString("schema") == "M131FareRequestV2" &&
      ticket.opt("ride_id").let { it is Int || it is Long } &&
      ticket.optLong("ride_id", -1L) > 0 &&
      ticket.optString("configuration_version").isNotBlank() &&
      ticket.optString("channel") in setOf("onboard", "presale") &&
      line?.hasExactlyKeys(
        "category_id",
        "quantity",
        "product",
        "routes",
        "service_ids",
      ) == true &&
      line.optString("category_id").isNotBlank() &&
      line.opt("quantity") == 1 &&
      line.optString("product") == "single" &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until services.length()).all { services.optString(it).isNotBlank() } &&
      routes != null &&
      routes.length() in 1..MAX_QUOTE_ITEMS &&
      (0 until routes.length()).all { index ->
        val route = routes.optJSONObject(index)
        route?.hasExactlyKeys(
          "occurrence_route_id",
          "from_id",
          "to_id",
          "seat_category_id",
        ) == true &&
          listOf("occurrence_route_id", "from_id", "to_id").all { key ->
            route.opt(key) is String && route.getString(key).isNotEmpty()
          } &&
          route.opt("seat_category_id") is String
      }
    ) {
      // Tag 3 without services or 6 with them; an empty seat category is written with the empty
      // identifier tag.
      return writeByte(if (services.length() == 0) 3 else 6).also {
        writeLong(ticket.getLong("ride_id"))
        writeCompactIdentifier(ticket.getString("configuration_version"), 80)
        writeByte(if (ticket.getString("channel") == "onboard") 0 else 1)
        writeCompactIdentifier(line.getString("category_id"), 128)
        writeShort(routes.length())
        repeat(routes.length()) { index ->
          val route = routes.getJSONObject(index)
          listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id").forEach { key ->
            writeCompactIdentifier(route.getString(key), 128, allowEmpty = key == "seat_category_id")
          }
        }
        if (services.length() > 0) {
          writeShort(services.length())
          repeat(services.length()) { writeCompactIdentifier(services.getString(it), 128) }
        }
      }
    }

    // Position layout: a request with only fare_lines, whose line has no product field and whose
    // routes use numeric stop positions.
    if (
      ticket.hasExactlyKeys("fare_lines") &&
      line?.hasExactlyKeys(
        "category_id",
        "quantity",
        "routes",
        "service_ids",
      ) == true &&
      line.optString("category_id").isNotBlank() &&
      line.optInt("quantity", -1) in 1..0xFFFF &&
      routes != null &&
      routes.length() <= MAX_QUOTE_ITEMS &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until routes.length()).all { index ->
        val route = routes.optJSONObject(index)
        route?.hasExactlyKeys(
          "occurrence_route_id",
          "from_position",
          "to_position",
        ) == true &&
          route.optString("occurrence_route_id").isNotBlank() &&
          route.optInt("from_position", -1) in 0..0xFFFF &&
          route.optInt("to_position", -1) in 0..0xFFFF
      } &&
      (0 until services.length()).all { services.optString(it).isNotBlank() }
    ) {
      // Unlike layouts 3 to 6, the route and service counts are always written, even when zero.
      writeByte(1)
      writeCompactIdentifier(line.getString("category_id"), 128)
      writeShort(line.getInt("quantity"))
      writeShort(routes.length())
      routes.objects().forEach { route ->
        writeCompactIdentifier(route.getString("occurrence_route_id"), 128)
        writeShort(route.getInt("from_position"))
        writeShort(route.getInt("to_position"))
      }
      writeShort(services.length())
      services.strings().forEach { writeCompactIdentifier(it, 128) }
      return
    }
  }

  // Fallback: canonical JSON text capped at 16 KiB; larger requests throw from writeUtf8.
  writeByte(2)
  writeUtf8(OfflineTerminalTicketVerifier.canonicalJson(ticket), 16 * 1024)
}

/**
 * Writes the 128 bits as 16 big-endian bytes; readUuid reads them back in the same order.
 */
internal fun DataOutputStream.writeUuid(value: String) {
  val uuid = UUID.fromString(value)
  write(ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array())
}

/**
 * The length prefix is an unsigned 16-bit byte count checked against the caller's cap; for
 * example, "Kč" counts 3 bytes, not 2 characters.
 */
internal fun DataOutputStream.writeUtf8(value: String, maxLength: Int) {
  val bytes = value.toByteArray(Charsets.UTF_8)
  require(bytes.size <= maxLength && bytes.size <= 0xFFFF)
  writeShort(bytes.size)
  write(bytes)
}

/**
 * The cap is checked before allocating, and a short stream throws from readFully. Malformed UTF-8
 * is replaced during decoding, so such text no longer matches its re-encoded bytes.
 */
internal fun DataInputStream.readUtf8(maxLength: Int): String {
  val length = readUnsignedShort()
  require(length <= maxLength)
  return ByteArray(length).also { readFully(it) }.toString(Charsets.UTF_8)
}
