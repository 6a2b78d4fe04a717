/*
 * Builds a money-decision JSON payload for a segment terminal resolution from form state and
 * publishes it through onResolved; SubmitMoneyDecision wraps the function as a suspend block
 * taking a CoroutineScope. Unless the decision is zero, the attachment is read on the IO
 * dispatcher, capped at the context's byte limit, and hashed. Every required attestation must be
 * confirmed and, unless allowNoShift is set, exactly one shift must match the selected id. Any
 * exception becomes the form error, and isSubmitting is cleared on every path.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun submitMoneyDecision(
    isZero: Boolean,
    ctx: SegmentTerminalResolutionContext,
    allowNoShift: Boolean,
    appContext: Context,
    attachmentUri: MutableState<Any?>,
    values: MutableState<Any?>,
    kind: String,
    amountMinor: Long,
    onResolved: MutableState<Any?>,
    formError: MutableState<Any?>,
    isSubmitting: MutableState<Any?>,
) {
    try {
        // A zero decision reads no attachment, so the empty array makes attachment_size 0.
        val bytes = if (isZero) ByteArray(0) else {
            val maxBytes = ctx.maxAttachmentBytes
            // The attachment is read off the main thread.
            withContext(Dispatchers.IO) { appContext.readBoundedDocumentBytes(Uri.parse(attachmentUri.value as String), maxBytes) }
        }
        val confirmations = if (isZero) ctx.zeroAttestations else ctx.attestations
        // Each attestation's field must hold exactly the string "true"; any missing or other value
        // aborts, and the message is shown as the form error.
        if (confirmations.any { values.fieldValue(it.name) != "true" }) throw IllegalArgumentException("Potvrďte všechny skutečnosti podle původního podkladu.")
        // singleOrNull yields null both when no shift matches and when more than one does.
        val shift = ctx.shifts.singleOrNull { it.id == values.fieldValue("shift_id") }
        if (!allowNoShift && shift == null) throw IllegalArgumentException("Vyberte skutečnou původní směnu.")
        val payload = JsonObject().apply {
            addProperty("schema", "M131SegmentTerminalMoneyDecisionV1"); addProperty("resolution_id", UUID.randomUUID().toString()); addProperty("operation_id", UUID.randomUUID().toString()); addProperty("source_sha256", ctx.sourceSha256); addProperty("kind", kind); addProperty("amount_minor", amountMinor); addProperty("currency", "CZK")
            // Blank timestamps, and all timestamps on a zero decision, become JSON null; the rest
            // are parsed as ISO offset date-times, so a malformed one throws and ends up as the
            // form error.
            listOf("received_at", "returned_at").forEach { key -> addProperty(key, if (isZero || values.fieldValue(key).isBlank()) null else OffsetDateTime.parse(values.fieldValue(key)).toString()) }
            listOf("merchant_identifier", "original_provider_reference", "settlement_reference", "return_reference", "document_reference").forEach { key -> addProperty(key, if (isZero || values.fieldValue(key).isBlank()) null else values.fieldValue(key)) }
            addProperty("attachment_sha256", if (isZero) "" else sha256Hex(bytes))
            addProperty("attachment_size", bytes.size)
            addProperty("attachment_media_type", if (isZero) null else appContext.contentResolver.getType(Uri.parse(attachmentUri.value as String)))
            // With allowNoShift, the shift, operator and receipt fields are written as null even
            // if a shift matched.
            addProperty("shift_id", if (allowNoShift) null else shift?.id)
            addProperty("operator_id", if (allowNoShift) null else shift?.operatorId)
            addProperty("receipt_business_date", if (allowNoShift) null else values.fieldValue("receipt_business_date"))
            // Unless allowNoShift is set, receipt_sequence must parse as an Int, or the
            // NumberFormatException ends up as the form error.
            if (allowNoShift) add("receipt_sequence", JsonNull.INSTANCE) else addProperty("receipt_sequence", values.fieldValue("receipt_sequence").toInt())
            addProperty("reason", values.fieldValue("reason")); addProperty("operator_override", false)
            // Echoes the attestations as an object that maps each confirmed name to true.
            add("attestations", JsonObject().apply { confirmations.forEach { addProperty(it.name, true) } })
        }
        onResolved.value = JsonObject().apply { addProperty("action", "money"); add("payload", payload) }
    } catch (error: Exception) {
        // Exceptions without a message fall back to a generic prompt.
        formError.value = error.message ?: "Doplňte původní podklady."
    } finally {
        isSubmitting.value = false
    }
}

/** [submitMoneyDecision] as the block StartResolutionAction launches (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
internal class SubmitMoneyDecision(
    private val isZero: Boolean,
    private val ctx: SegmentTerminalResolutionContext,
    private val allowNoShift: Boolean,
    private val appContext: Context,
    private val attachmentUri: MutableState<Any?>,
    private val values: MutableState<Any?>,
    private val kind: String,
    private val amountMinor: Long,
    private val onResolved: MutableState<Any?>,
    private val formError: MutableState<Any?>,
    private val isSubmitting: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope argument and delegates with the captured fields.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        submitMoneyDecision(isZero, ctx, allowNoShift, appContext, attachmentUri, values, kind, amountMinor, onResolved, formError, isSubmitting)
}
