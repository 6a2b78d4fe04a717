/*
 * Wraps the gateway with reply checks and error mapping for a booking's terminal resolution.
 * context fetches a context and rejects it unless it matches the requested organization and
 * booking, with sane limits and known action kinds. command checks the money proof locally, sends
 * a copy that carries the proof identifiers, and requires the reply to name the same booking. Both
 * run inside guarded, which turns failures into SegmentTerminalResolutionFailure.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal class SegmentTerminalResolutionRemote(private val gateway: SegmentTerminalResolutionGateway) {
    suspend fun context(organizationId: String, bookingId: String): SegmentTerminalResolutionContext = guarded {
        val context = gateway.context(organizationId, bookingId)
        // Both levels must echo the requested organization and booking, so a reply for another
        // booking is rejected.
        require(context.schema == "M131SegmentTerminalResolutionContextV1" && context.organizationId == organizationId && context.bookingId == bookingId)
        require(context.source.schema == "M131SegmentTerminalResolutionSourceV1" && context.source.bookingId == bookingId && context.source.organizationId == organizationId)
        // The attachment limit must lie in 1..1048576 bytes, and the amounts must not be negative.
        require(context.maxAttachmentBytes in 1..(1024 * 1024) && context.source.totalMinor >= 0 && context.source.outstandingObservedMinor >= 0)
        // A null action list passes.
        context.actions.orEmpty().forEach {
            require(it.kind in listOf("received", "full_return", "zero_complete", "fulfill"))
        }
        context
    }

    suspend fun command(organizationId: String, bookingId: String, original: JsonObject, proof: SegmentMoneyProof? = null): SegmentTerminalResolutionResult {
        // Only a "money" action needs a proof; any other action leaves kind null and skips the
        // check below.
        val kind = if (original.get("action")?.asString == "money") original.getAsJsonObject("payload")?.get("kind")?.asString else null
        val expectedPurpose = kind?.let { "segment.terminal.money-resolution.${it.replace('_', '-')}:$bookingId" }
        // A money payload kind with no matching proof fails before any network call, returning the
        // purpose the manager must verify, e.g. kind "full_return" on booking "B1" needs
        // "segment.terminal.money-resolution.full-return:B1".
        if (expectedPurpose != null && proof?.purpose != expectedPurpose) throw SegmentTerminalResolutionFailure("Ověřte správce pro zobrazené konkrétní rozhodnutí.", 403, code = "manager_mfa_required", purpose = expectedPurpose)
        return guarded {
            // The deep copy keeps device_id and proof_id out of the caller's object.
            val copy = original.deepCopy()
            if (copy.get("action").asString == "money") {
            // A missing payload or non-string kind throws here, and guarded maps that to a
            // failure.
            val expected = "segment.terminal.money-resolution.${copy.getAsJsonObject("payload").get("kind").asString.replace('_', '-')}:$bookingId"
            val activeProof = requireNotNull(proof)
            require(activeProof.purpose == expected)
            copy.addProperty("device_id", activeProof.deviceId)
            copy.addProperty("proof_id", activeProof.proofId)
            }
            gateway.command(organizationId, bookingId, copy).also {
                // The money object wins when both are present.
                val resolved = it.terminalMoneyResolved ?: it.terminalFulfillmentResolved
                require(resolved != null && resolved["bookingId"].asString == bookingId)
                require(resolved["schema"].asString in listOf("M131SegmentTerminalMoneyResolvedV1", "M131SegmentTerminalFulfillmentResolvedV1"))
            }
        }
    }

    /**
     * Failures from require end with status 0 and the outcome marked unknown.
     * CancellationException is caught before RuntimeException, so it is rethrown, not wrapped.
     */
    private suspend fun <T> guarded(block: suspend () -> T): T = try {
        block()
    } catch (failure: HttpException) {
        // Error bodies longer than 8192 bytes are not parsed.
        val root = runCatching { failure.response()?.errorBody()?.source()?.use { source -> if (source.request(8193)) null else Gson().fromJson(source.readUtf8(), JsonObject::class.java) } }.getOrNull()
        fun JsonObject?.summaryText(name: String): String = (this?.get(name) as? JsonPrimitive)?.asString ?: ""
        val detail = (root?.get("detail") as? JsonPrimitive)?.asString
        val code = root.summaryText("code")
        // For example, a 409 with idempotency_conflict counts as unknown, but a 403 with
        // manager_mfa_required does not.
        val unknown = failure.code() >= 500 || code in listOf("operation_incomplete", "idempotency_conflict")
        throw SegmentTerminalResolutionFailure(detail ?: "Rozhodnutí nebylo potvrzeno. Obnovte původní stav.", failure.code(), unknown, code = code, purpose = root.summaryText("purpose"))
    } catch (failure: SegmentTerminalResolutionFailure) { throw failure } catch (failure: IOException) { throw SegmentTerminalResolutionFailure("Výsledek není známý. Zachovejte původní požadavek a neopakujte převzetí ani vrácení peněz.", 0, true) } catch (failure: CancellationException) { throw failure } catch (failure: RuntimeException) { throw SegmentTerminalResolutionFailure("Server nevrátil úplný ověřitelný výsledek. Obnovte stav původního prodeje.", 0, true) }
}
