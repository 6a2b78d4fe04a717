/*
 * Resubmits a terminal money-resolution decision for an exchange, optionally with a document whose
 * size and SHA-256 must match what the request payload recorded. resolve deep-copies the session
 * request. When segmentId is present, it loads the attachment (empty for zero_complete, otherwise
 * the picked document capped at the context's maxAttachmentBytes), verifies it and adds it as
 * Base64. After the remote command returns, it sets a message, resets the form state and reloads
 * the resolution context. Failures set errorText, and a 403 passes manager verification to
 * failureHandler.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import java.security.MessageDigest
import android.util.Base64
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import cz.valrator.kontrola.data.SegmentTerminalResolutionFailure
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal class TerminalResolutionRunner(
    private val session: JsonObject,
    private val segmentId: String?,
    private val remote: SegmentTerminalResolutionRemote,
    private val exchangeKey: String,
    private val action: String,
    private val moneyProof: SegmentMoneyProof?,
    private val failureHandler: M5.f_2,
    private val contextState: MutableState<SegmentTerminalResolutionContext?>,
    private val context: Context,
    private val attachmentState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val okFlag: MutableState<String?>,
    private val jsonState: MutableState<String>,
    private val resultFlag: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val busyFlag: MutableState<Boolean>
) {
    suspend fun resolve() {
        try {
            // The deep copy keeps attachment_base64 out of the session object held by the caller.
            val request = session.deepCopy()
            // Only a request with a segment carries an attachment; otherwise the copy is sent
            // unchanged.
            if (segmentId != null) {
                val payload = request.getAsJsonObject("payload")
                // zero_complete sends an empty attachment, which passes only if the payload
                // recorded size 0 and an empty hash.
                val attachment = if (segmentId == "zero_complete") {
                    ByteArray(0).also { verifyAttachment(payload, it) }
                } else {
                    // The context supplies the size cap, so the document cannot be read without
                    // it.
                    val metadata = contextState.value ?: throw IllegalArgumentException("Required value was null.")
                    withContext(Dispatchers.IO) {
                        readDocumentBytes(context, attachmentState, metadata.maxAttachmentBytes)
                    }.also { verifyAttachment(payload, it) }
                }
                // NO_WRAP keeps the Base64 on one line, with no newlines inside the JSON string.
                request.addProperty("attachment_base64", Base64.encodeToString(attachment, Base64.NO_WRAP))
            }

            val result = remote.command(exchangeKey, action, request, moneyProof)
            messageState.value = if (result.terminalFulfillmentResolved != null) {
                "Původní garance byla obnovena a původní jízdenky vydány."
            } else {
                "Doložená skutečnost byla uložena. Případné vydání jízdenek potvrďte samostatně po kontrole míst."
            }
            // These resets clear the form after success; the context is then fetched again for the
            // same exchange and action.
            okFlag.value = ""

            jsonState.value = "{}"
            attachmentState.value = ""
            resultFlag.value = false
            contextState.value = remote.context(exchangeKey, action)
        } catch (failure: SegmentTerminalResolutionFailure) {
            errorText.value = failure.message
            // Example: status 409 with uncertain false gives true, while status 500 or any
            // uncertain failure gives false.
            resultFlag.value = !failure.uncertain && failure.status in setOf(400, 409)
            // For a 403 with a segment, a blank code falls back to manager_mfa_required and a
            // blank purpose to defaultPurpose.
            if (failure.status == 403 && segmentId != null) {
                failureHandler.e(
                    failure.code.ifBlank { "manager_mfa_required" },
                    failure.message,
                    failure.purpose.ifBlank { defaultPurpose(action, segmentId) },
                )
            }
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch so the coroutine still cancels;
            // finally still clears busyFlag.
            throw cancelled
        } catch (error: Exception) {
            errorText.value = error.message ?: "Rozhodnutí nebylo potvrzeno."
        } finally {
            busyFlag.value = false
        }
    }

    // The attachment must match the size and hash recorded in the original request.
    private fun verifyAttachment(payload: JsonObject, attachment: ByteArray) {
        // Example: a 3-byte document needs attachment_size 3 and its lowercase hex SHA-256, while
        // an empty one needs size 0 and an empty string.
        if (payload.get("attachment_size").asLong != attachment.size.toLong() ||
            payload.get("attachment_sha256").asString != if (attachment.isEmpty()) "" else sha256Hex(attachment)
        ) {
            throw IllegalArgumentException("Dokument se změnil. Původní požadavek nelze odeslat s jiným dokladem.")
        }
    }
}

/** The bytes of the picked document (a content URI), refused when larger than [maxBytes]. */
private fun readDocumentBytes(context: Context, uriState: MutableState<String>, maxBytes: Int): ByteArray {
    val uri = Uri.parse(uriState.value)
    // Reading one byte past the cap makes an oversized document detectable: with maxBytes 10,
    // reading 11 bytes fails the check below.
    val bytes = context.contentResolver.openInputStream(uri)?.use { input ->
        input.readNBytesCompat(maxBytes + 1)
    } ?: throw IllegalArgumentException("Dokument se nepodařilo načíst.")
    require(bytes.size <= maxBytes) { "Dokument je příliš velký." }
    return bytes
}

/** The bytes of the document at [uri], refused when larger than [maxBytes]. */
internal fun Context.readBoundedDocumentBytes(uri: Uri, maxBytes: Int): ByteArray {
    // This is the same bounded read as readDocumentBytes, but it takes the URI directly rather
    // than from a state holder.
    val bytes = contentResolver.openInputStream(uri)?.use { input ->
        input.readNBytesCompat(maxBytes + 1)
    } ?: throw IllegalArgumentException("Dokument se nepodařilo načíst.")
    require(bytes.size <= maxBytes) { "Dokument je příliš velký." }
    return bytes
}

/**
 * Reads until limit bytes or end of stream, asking each time for at most the remaining count, so
 * it never returns more than limit.
 */
private fun java.io.InputStream.readNBytesCompat(limit: Int): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    val buffer = ByteArray(8192)
    while (out.size() < limit) {
        val read = read(buffer, 0, minOf(buffer.size, limit - out.size()))
        // A negative count marks end of stream, while a zero count just loops again.
        if (read < 0) break
        out.write(buffer, 0, read)
    }
    return out.toByteArray()
}

/**
 * Each byte becomes two lowercase hex digits, giving 64 characters for a SHA-256 digest.
 */
internal fun sha256Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

/** The purpose the manager verifies for this decision, as the resolution remote expects it. */
internal fun defaultPurpose(bookingId: String, kind: String): String =
    "segment.terminal.money-resolution.${kind.replace('_', '-')}:$bookingId"
