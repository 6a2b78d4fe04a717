/*
 * Wraps a SegmentAllocationGateway and keeps two maps per instance: owner tokens, stored under
 * "offer:<token>" or "join:<rideId>" by the read calls, and staged JSON bodies, stored by flow
 * name. Reads (offer, joinContext, management, lookup) run through guarded with no side effect.
 * Writes (accept, join, managementCommand) run through finish and send the body staged for their
 * flow, so stage must come first. accept and join also need the owner token from an earlier offer
 * or joinContext. Every failure becomes a SegmentAllocationFailure, and a staged body is kept only
 * when the outcome is uncertain.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.io.IOException
import retrofit2.HttpException

/**
 * Internal orchestration for identity-bound queue and seat-allocation endpoints.
 *
 * This layer owns per-ride segment-queue ownership, explicit retryable payloads, and uncertain-outcome reconciliation.
 */
internal class SegmentAllocationRemote internal constructor(
    private val gateway: SegmentAllocationGateway,
    val identitySessionKey: String,
) {
    /**
     * Owner tokens, keyed "offer:<token>" or "join:<rideId>", and sent back on later calls for the
     * same key.
     */
    private val owners = mutableMapOf<String, String>()
    /**
     * Staged bodies by flow name. While an entry is present, stage refuses that flow again.
     */
    private val pending = mutableMapOf<String, JsonObject>()

    init {
        // This runs at construction, outside guarded, so a blank key throws
        // IllegalArgumentException directly.
        require(identitySessionKey.isNotBlank())
    }

    suspend fun offer(token: String): SegmentQueueOfferDto = guarded(sideEffect = false) {
        val key = "offer:$token"
        val ownerToken = owners[key]
        val offer = gateway.offer(token, ownerToken, STABLE)
        require(offer.schema == "M131SegmentQueueOfferV1")
        // An inactive offer leaves any earlier token for this key in place.
        if (offer.active) {
            require(!offer.ownerToken.isNullOrBlank())
            owners[key] = offer.ownerToken!!
        }
        offer
    }

    /**
     * With no owner token, this throws a certain failure before any request, so finish drops the
     * staged body.
     */
    suspend fun accept(flow: String, token: String): SegmentBookingStatusDto = finish(flow) {
        val owner = owners["offer:$token"]
            ?: throw SegmentAllocationFailure("Nabídka není aktivní. Obnovte nabídku.", uncertain = false)
        val status = gateway.accept(token, owner, body(flow))
        // Failing this check after the call returned gives an uncertain failure, because
        // sideEffect is true, so the body stays staged.
        require(status.schema == "M131SegmentBookingV1" && !status.reservationId.isNullOrBlank())
        status
    }

    suspend fun joinContext(rideId: Long): SegmentQueueJoinContextDto = guarded(sideEffect = false) {
        val key = "join:$rideId"
        val ownerToken = owners[key]
        val context = gateway.joinContext(rideId, ownerToken, STABLE)
        require(context.schema == "M131SegmentQueueJoinContextV1" && context.ownerToken.isNotBlank())
        // Overwritten on every call with the latest token from the server.
        owners[key] = context.ownerToken
        context
    }

    suspend fun join(flow: String, rideId: Long): JsonObject = finish(flow) {
        val owner = owners["join:$rideId"]
            ?: throw SegmentAllocationFailure("Nabídka není aktivní. Obnovte nabídku.", uncertain = false)
        gateway.join(rideId, owner, body(flow))
    }

    suspend fun management(
        organizationId: String,
        eventId: String,
        rideId: Long,
        from: String?,
        to: String?,
        offset: Int,
    ): SegmentAllocationContextDto = guarded(sideEffect = false) {
        // The visit range is sent only when both ends are given. For example, from="a" with
        // to=null sends only offset.
        val query = buildMap<String, String> {
            put("offset", offset.toString())
            if (from != null && to != null) {
                put("from_visit_id", from)
                put("to_visit_id", to)
            }
        }
        val context = gateway.management(organizationId, eventId, rideId, query)
        require(context.schema == "M131SegmentAllocationManagementV1" && context.rideId == rideId)
        context
    }

    /** The ride sold under segment code [code]: its organisation, event, ride id and route code. */
    suspend fun lookup(code: String): JsonObject = guarded(sideEffect = false) { gateway.lookup(code) }

    suspend fun managementCommand(
        flow: String,
        organizationId: String,
        eventId: String,
        rideId: Long,
    ): JsonObject = finish(flow) {
        gateway.managementCommand(organizationId, eventId, rideId, body(flow))
    }

    fun seedJoinOwner(rideId: Long, ownerToken: String) {
        require(rideId > 0 && ownerToken.isNotBlank() && ownerToken.length <= 8192)
        val key = "join:$rideId"
        // Skipped only while a body is staged under a flow named exactly "join:<rideId>".
        if (key !in pending) {
            owners[key] = ownerToken
        }
    }

    fun stage(flow: String, body: JsonObject) {
        check(flow !in pending) { "Nejprve ověřte výsledek původní operace." }
        // Stores a copy via deepCopy(), and pending() and body() hand out further copies, so callers
        // cannot alter the staged payload.
        pending[flow] = body.deepCopy()
    }

    fun pending(flow: String): JsonObject? = pending[flow]?.deepCopy()

    /**
     * If nothing is staged for the flow, this throws IllegalStateException, which guarded does not
     * wrap.
     */
    private fun body(flow: String): JsonObject = checkNotNull(pending[flow]).deepCopy()

    /**
     * Success and certain failures clear the staged body. Uncertain failures keep it so the same
     * payload can be checked or resent. Any other exception leaves it untouched.
     */
    private suspend fun <T> finish(flow: String, operation: suspend () -> T): T = try {
        guarded(sideEffect = true, operation).also { pending.remove(flow) }
    } catch (failure: SegmentAllocationFailure) {
        if (!failure.uncertain) pending.remove(flow)
        throw failure
    }

    /**
     * With sideEffect true, connection, parse and schema errors are marked uncertain, since the
     * server may already have acted.
     */
    private suspend fun <T> guarded(sideEffect: Boolean, operation: suspend () -> T): T = try {
        operation()
    } catch (failure: SegmentAllocationFailure) {
        throw failure
    } catch (failure: HttpException) {
        throw httpFailure(failure, sideEffect)
    } catch (_: IOException) {
        throw SegmentAllocationFailure(
            "Spojení se přerušilo. Obnovte stav nebo opakujte pouze původní operaci.",
            uncertain = sideEffect,
        )
    } catch (_: JsonParseException) {
        throw SegmentAllocationFailure(
            "Server vrátil neúplný výsledek. Před dalším krokem ověřte původní operaci.",
            uncertain = sideEffect,
        )
    } catch (_: IllegalArgumentException) {
        throw SegmentAllocationFailure("Server vrátil nekompatibilní údaje.", uncertain = sideEffect)
    }

    private fun httpFailure(failure: HttpException, sideEffect: Boolean): SegmentAllocationFailure {
        val body = failure.response()?.errorBody()?.string().orEmpty()
        val json = runCatching { com.google.gson.JsonParser.parseString(body).asJsonObject }.getOrNull()
        val errors = linkedMapOf<String, List<String>>()
        collect(errors, json?.get("errors"), "")
        // The top-level "detail" wins. Otherwise all collected messages are joined by newlines, so
        // {"errors":{"seat":["taken"]}} yields "taken".
        val detail = json.text("detail") ?: errors.values.flatten().joinToString("\n")
            .ifBlank { "Operaci se nepodařilo dokončit." }
        val code = json.text("code").orEmpty()
        val status = failure.code()
        // Only side-effecting calls with status 500 or above are uncertain. A 409 on accept is
        // certain and clears the body, while a 503 keeps it.
        return SegmentAllocationFailure(detail, code, status, sideEffect && status >= 500, errors)
    }

    /**
     * Flattens nested errors into dotted paths, so {"seat":{"row":["x"]}} becomes "seat.row" ->
     * ["x"]. Array items share their parent's path, and non-string primitives are ignored.
     */
    private fun collect(target: LinkedHashMap<String, List<String>>, value: JsonElement?, path: String) {
        when (value) {
            null, is JsonNull -> return
            is JsonObject -> for ((key, child) in value.asJsonObject.asMap().entries) {
                collect(target, child, "$path.$key".trim('.'))
            }
            is JsonArray -> value.asJsonArray.asList().forEach { collect(target, it, path) }
            is JsonPrimitive -> if (value.asJsonPrimitive.isString) target[path] = target[path].orEmpty() + value.asString
            else -> Unit
        }
    }

    /**
     * Returns null when the object or key is missing or the value is not a primitive.
     */
    private fun JsonObject?.text(key: String): String? = (this?.get(key) as? JsonPrimitive)?.asString

    private companion object {
        /**
         * Passed to the gateway by offer and joinContext.
         */
        const val STABLE = "segment_seat_reservations_v1"
    }
}
