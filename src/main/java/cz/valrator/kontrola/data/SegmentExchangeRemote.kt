/*
 * Wraps a segment-exchange gateway so that callers get either a checked result or a
 * SegmentExchangeFailure. Each public call (command, context, quote) runs inside guarded. That
 * function turns an HTTP error into the server's own text, code and purpose, and turns transport,
 * parse and validation errors into failures marked uncertain. Results must match fixed schema
 * names, the requested booking and ride, cash-only money methods and CZK. A failed check throws
 * from require, UUID.fromString or Instant.parse, and guarded reports it as an incomplete or
 * incompatible result.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal class SegmentExchangeRemote(private val gateway: SegmentExchangeGateway) {
    private val gson = Gson()

    private suspend fun <T> guarded(block: suspend () -> T): T =
        try {
            block()
        } catch (failure: HttpException) {
            // Error bodies larger than 8 KiB are not parsed.
            val body = runCatching {
                // peek reads a copy, so the error body itself is not consumed. request(8193) is
                // true only when at least 8193 bytes are available: an 8192-byte body is parsed,
                // while a larger one yields null. Malformed JSON also ends as null through
                // runCatching.
                failure.response()?.errorBody()?.let { b -> b.source().peek().use { source -> if (source.request(8193)) null else gson.fromJson(source.readUtf8(), JsonObject::class.java) } }
            }.getOrNull()
            val apiCode = guardedText(body, "code")
            // The message is chosen in order: detail, then message, then every string under errors
            // joined by newlines, then the fixed fallback. A 503 with an empty body is uncertain,
            // and so is a 409 with code idempotency_conflict; a 404 with no body is not.
            throw SegmentExchangeFailure(
                message = guardedText(body, "detail").ifBlank { guardedText(body, "message").ifBlank { guardedMessages(body?.get("errors")).joinToString("\n").ifBlank { "Operace nebyla potvrzena. Obnovte přesný serverový stav." } } },
                code = apiCode,
                status = failure.code(),
                purpose = guardedText(body, "purpose"),
                uncertain = failure.code() >= 500 || apiCode in listOf("operation_incomplete", "idempotency_conflict"),
            )
        } catch (failure: SegmentExchangeFailure) {
            // This sits before the generic catches, so a failure raised inside block, such as the
            // proof mismatch in command, keeps its own message and uncertain flag.
            throw failure
        } catch (error: IOException) {
            // A transport error leaves it open whether the request reached the server, so the
            // outcome is marked uncertain.
            throw SegmentExchangeFailure("Výsledek není známý. Uchovejte původní požadavek; nepřebírejte ani nevyplácejte peníze znovu.", uncertain = true)
        } catch (error: JsonParseException) {
            throw SegmentExchangeFailure("Server nevrátil úplný původní výsledek. Obnovte stav.", uncertain = true)
        } catch (error: IllegalArgumentException) {
            throw SegmentExchangeFailure("Server nevrátil kompatibilní úplný výsledek. Obnovte stav.", uncertain = true)
        } catch (error: DateTimeParseException) {
            throw SegmentExchangeFailure("Server nevrátil kompatibilní úplný výsledek. Obnovte stav.", uncertain = true)
        } catch (error: CancellationException) {
            // Kotlin's CancellationException is an IllegalStateException, so it must be caught and
            // rethrown here before the IllegalStateException branch. Otherwise coroutine
            // cancellation would turn into a failure.
            throw error
        } catch (error: IllegalStateException) {
            throw SegmentExchangeFailure("Server nevrátil úplný kontrolovatelný výsledek. Obnovte stav.", uncertain = true)
        } catch (error: NullPointerException) {
            throw SegmentExchangeFailure("Server nevrátil úplný kontrolovatelný výsledek. Obnovte stav.", uncertain = true)
        }

    /**
     * This returns an empty string for a null body, a missing key, or an object, array or JSON
     * null value.
     */
    private fun guardedText(body: JsonObject?, key: String): String =
        body?.get(key)?.let { if (it is JsonPrimitive) it.asString else null }.orEmpty()

    /**
     * Strings are collected depth-first and numbers and booleans are skipped. For example,
     * {"seat":["taken"],"ride":{"id":"bad"}} gives ["taken","bad"].
     */
    private fun guardedMessages(code: JsonElement?): List<String> {
        if (code == null || code is JsonNull) return emptyList()
        return when (code) {
            is JsonObject -> code.entrySet().flatMap { guardedMessages(it.value) }
            is JsonArray -> code.asJsonArray.flatMap { guardedMessages(it) }
            is JsonPrimitive -> if (code.isString) listOf(code.asString) else emptyList()
            else -> emptyList()
        }
    }

    /**
     * Nothing is returned; each check throws on failure. Zero amounts pass, and a null
     * replacementReservationId is not parsed.
     */
    private fun validate(dto: SegmentExchangeDto, bookingId: String) {
        require(
            dto.schema == "M131SegmentExchangeV1" &&
                dto.sourceBookingId == bookingId &&
                dto.moneyMethod == "CASH" &&
                dto.undeliveredOfflineUseUnknown,
        )
        UUID.fromString(dto.exchangeId)
        UUID.fromString(dto.replacementBookingId)
        UUID.fromString(dto.sourceReservationId)
        dto.replacementReservationId?.let(UUID::fromString)
        Instant.parse(dto.sourceDepartureAt)
        listOf(dto.originalMinor, dto.replacementMinor, dto.topupMinor, dto.refundMinor).forEach { require(it >= 0) }
        require(dto.state in listOf("reserved", "financial_pending", "completed", "aborted") && dto.refundState in listOf("not_due", "due", "paid_cash"))
        dto.actions.forEach { require(it in listOf("abort", "cash-received", "cash-refund-paid", "finalize")) }
        dto.ticketLinks.forEach {
            UUID.fromString(it.originalTicketId)
            UUID.fromString(it.replacementTicketId)
        }
    }

    suspend fun command(organizationId: String, eventId: String, bookingId: String, body: JsonObject, proof: SegmentMoneyProof? = null): SegmentExchangeDto = guarded {
        // The caller's body is copied, so the removals and additions below never change it.
        val envelope = body.deepCopy()
        // Caller-supplied proof fields are dropped; a proof is attached only when it matches this action and exchange.
        envelope.remove("device_id")
        envelope.remove("proof_id")
        proof?.let {
            // The purpose must equal "segment.exchange.<action>:<exchange_id>", for example
            // "segment.exchange.finalize:<uuid>"; a mismatch fails before anything is sent,
            // so the outcome is certain and nothing reached the server.
            if (it.purpose != "segment.exchange.${envelope.get("action").asString}:${envelope.get("exchange_id").asString}") {
                throw SegmentExchangeFailure("Potvrzení nepatří k této operaci. Požadavek nebyl odeslán.", uncertain = false)
            }
            envelope.addProperty("device_id", it.deviceId)
            envelope.addProperty("proof_id", it.proofId)
        }
        // The response must describe the same booking the request named.
        gson.fromJson(gateway.command(organizationId, eventId, bookingId, envelope), SegmentExchangeDto::class.java).also { validate(it, bookingId) }
    }

    suspend fun context(
        organizationId: String,
        eventId: String,
        bookingId: String,
        targetRideId: Long? = null,
    ): SegmentExchangeContextDto = guarded {
        // The DTO is returned unchanged once every check passes.
        gateway.context(organizationId, eventId, bookingId, targetRideId).also { dto ->
            require(dto.schema == "M131SegmentExchangeContextV1" && dto.source.bookingId == bookingId && (targetRideId == null || dto.targetRideId == targetRideId))
            require(dto.catalog.schema == "M131SegmentCatalogV1")
            // Each list must be exactly ["CASH"]; an extra method or an empty list fails.
            require(dto.topupMethods == listOf("CASH") && dto.refundMethods == listOf("CASH"))
            // A missing quote fails too, because null is not equal to "CZK".
            require(dto.source.quote?.currency == "CZK")
            dto.exchanges.forEach { validate(it, bookingId) }
        }
    }

    suspend fun quote(
        organizationId: String,
        eventId: String,
        bookingId: String,
        body: JsonObject,
    ): SegmentExchangeQuoteDto = guarded {
        // This uses the same gateway call as command, but with no proof handling.
        gson.fromJson(gateway.command(organizationId, eventId, bookingId, body.deepCopy()), SegmentExchangeQuoteDto::class.java).also { quote ->
            require(quote.schema == "M131SegmentExchangeQuoteV1" && quote.quote.currency == "CZK" && quote.quote.lines.isNotEmpty())
            // Only the outbound and returning keys may appear, and outbound is required.
            require(quote.availability.keys.all { it in listOf("outbound", "returning") } && quote.availability.containsKey("outbound"))
            quote.availability.values.forEach { side ->
                val plan = side.seatPlan
                require(plan != null && plan.vehicles != null && plan.vehicles.isNotEmpty())
                // An empty seat list passes, because all on an empty list is true.
                require(side.seats.all { it.eligibleLineKeys != null })
            }
        }
    }
}
