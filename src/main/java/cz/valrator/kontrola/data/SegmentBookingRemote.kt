/*
 * Wraps a SegmentBookingGateway so each call checks the returned schema marker and identifiers
 * before handing back the DTO. Each public method runs its gateway call inside guarded, which
 * turns an HTTP error body into a SegmentBookingFailure carrying a message, code, retry flag and
 * per-field messages. I/O, JSON-parsing and check failures become failures marked uncertain. The
 * only shared state is the gateway.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import retrofit2.HttpException

class SegmentBookingRemote(
    private val gateway: SegmentBookingGateway
) {
    suspend fun context(
        rideId: Long,
        ownerToken: String
    ): SegmentContextDto = guarded {
        val dto = gateway.context(rideId, ownerToken, "segment_seat_reservations_v1")
        // A failed require throws IllegalArgumentException, which guarded reports as an uncertain
        // failure.
        require(
            dto.schema == "M131SegmentContextV1" &&
                dto.rideId == rideId &&
                dto.ownerToken.isNotBlank()
        )
        dto
    }

    suspend fun mutate(
        rideId: Long,
        bookingId: String?,
        ownerToken: String,
        request: SegmentMutationRequest
    ): SegmentBookingStatusDto = guarded {
        // A null bookingId means no booking exists yet, so a hold is placed on the ride; otherwise
        // the action goes to the existing booking.
        val status = if (bookingId == null) {
            gateway.hold(rideId, ownerToken, request)
        } else {
            gateway.action(bookingId, ownerToken, request)
        }
        require(status.schema == "M131SegmentBookingV1")
        status
    }

    suspend fun quote(
        rideId: Long,
        ownerToken: String,
        request: SegmentQuoteRequest
    ): SegmentQuoteResponseDto = guarded {
        val dto = gateway.quote(rideId, ownerToken, request)
        require(dto.schema == "M131SegmentQuoteResponseV1")
        dto
    }

    suspend fun status(
        bookingId: String,
        ownerToken: String
    ): SegmentBookingStatusDto = guarded {
        val status = gateway.status(bookingId, ownerToken, "segment_seat_reservations_v1")
        // The returned booking must match the one asked for, not just the schema.
        require(status.schema == "M131SegmentBookingV1" && status.bookingId == bookingId)
        status
    }

    // Maps transport, parsing and validation errors to SegmentBookingFailure.
    private suspend fun <T> guarded(block: suspend () -> T): T = try {
        block()
    } catch (error: HttpException) {
        val body = error.response()?.errorBody()?.string()
        // A missing or non-object body yields null here, so code becomes empty and the message
        // falls back below.
        val tree = runCatching { JsonParser.parseString(body ?: "").asJsonObject }.getOrNull()
        val code = (tree?.get("code") as? JsonPrimitive)?.asString ?: ""
        val fields = LinkedHashMap<String, List<String>>()
        fields.collect(tree?.get("errors"), "")
        // The message comes from detail first, then the first collected field message in insertion
        // order, then a generic text.
        val message = (tree?.get("detail") as? JsonPrimitive)?.asString
            ?: fields.values.flatten().firstOrNull()
            ?: "Požadavek nebyl dokončen. Zkuste to znovu."
        // For example, a 409 with code idempotency_conflict is retryable, while a 400 with any
        // other code is not.
        val retryable = error.code() >= 500 || error.code() in setOf(401, 403, 404, 429) ||
            code in setOf("operation_incomplete", "idempotency_conflict")
        throw SegmentBookingFailure(message, code, retryable, fields)
    } catch (error: SegmentBookingFailure) {
        throw error
    } catch (error: JsonParseException) {
        throw SegmentBookingFailure(
            "Server vrátil neúplné údaje. Výsledek operace je nutné ověřit.",
            uncertain = true
        )
    } catch (error: IOException) {
        throw SegmentBookingFailure(
            "Spojení se přerušilo. Výsledek ověřte opakováním stejného požadavku.",
            uncertain = true
        )
    } catch (error: IllegalArgumentException) {
        throw SegmentBookingFailure(
            "Server vrátil neúplné údaje. Výsledek operace je nutné ověřit.",
            uncertain = true
        )
    }

    // Flattens nested error messages into dotted field paths, skipping "_id" fields.
    private fun MutableMap<String, List<String>>.collect(
        value: JsonElement?,
        path: String
    ) {
        if (value == null || value.isJsonNull) return
        if (value.isJsonObject) {
            value.asJsonObject.entrySet().forEach { (key, child) ->
                collect(child, if (path.isEmpty()) key else "$path.$key")
            }
        } else if (value.isJsonArray) {
            // Array items keep the parent path, so {"seats":[{"code":["x"]}]} gives "seats.code"
            // -> ["x"].
            value.asJsonArray.forEach { collect(it, path) }
        } else if (value.isJsonPrimitive && value.asJsonPrimitive.isString &&
            !path.substringAfterLast('.').endsWith("_id")
        ) {
            // Appends rather than replaces, so repeated messages under one path accumulate.
            this[path] = (this[path] ?: emptyList()) + value.asString
        }
    }
}
