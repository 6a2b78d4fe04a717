/*
 * Packs the inputs of one of two screen actions into a single object whose a() runs that action
 * when it is invoked. Both public constructors set a label and forward every argument to the
 * private primary constructor, so what a field holds depends on the label. For label 0, a() checks
 * the form states synchronously, builds or reuses a CapacityQueueActionRequest, stores it as JSON
 * and launches CapacityQueueActionCoroutine2. Any other label launches
 * SegmentExchangeQuoter.quote() instead. The MutableState arguments are written in place, so the
 * caller sees errors, the stored request and the done flag through them.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Label 0 submits a capacity queue action, label 1 starts a segment exchange request.
internal class CapacityQueueActionCoroutine private constructor(
    val label: Int,
    val scope: CoroutineScope,
    val entry: Any,
    val callback: Any,
    val action: String,
    val queueId: String,
    val rowId: String,
    val hours: MutableState<*>,
    val subject: MutableState<*>,
    val body: MutableState<*>,
    val errorOutput: MutableState<*>,
    val skipValidation: Boolean,
    val requestJson: MutableState<*>,
    val firstFlag: MutableState<*>,
    val secondFlag: MutableState<*>,
    val note: MutableState<*>,
    val doneSignal: MutableState<*>,
    val completion: Function<*>,
    val loading: MutableState<*>,
    val context: Any,
) : M5.a_2 {

    /**
     * Segment exchange form: sets label 1 and moves context to the end of the argument list. Here
     * hours, firstFlag, secondFlag and note carry the state types that the else branch of a()
     * casts them to, not form text.
     */
    constructor(
        scope: CoroutineScope,
        entry: LinkedHashMap<String, Any>,
        callback: SegmentExchangeRemote,
        action: String,
        queueId: String,
        rowId: String,
        hours: MutableState<*>,
        context: SegmentExchangeContextDto,
        subject: MutableState<*>,
        body: MutableState<*>,
        errorOutput: MutableState<*>,
        skipValidation: Boolean,
        requestJson: MutableState<*>,
        firstFlag: MutableState<*>,
        secondFlag: MutableState<*>,
        note: MutableState<*>,
        doneSignal: MutableState<*>,
        completion: (Any?, Any?, Any?) -> Unit,
        loading: MutableState<*>,
    ) : this(1, scope, entry, callback, action, queueId, rowId, hours, subject, body, errorOutput, skipValidation, requestJson, firstFlag, secondFlag, note, doneSignal, completion, loading, context)

    /**
     * Capacity queue form: sets label 0. completion takes no arguments here, while the segment
     * exchange form takes three.
     */
    constructor(
        skipValidation: Boolean,
        action: String,
        entry: CapacityQueueEntry,
        callback: (CapacityQueueActionRequest) -> Unit,
        scope: CoroutineScope,
        hours: MutableState<*>,
        subject: MutableState<*>,
        body: MutableState<*>,
        errorOutput: MutableState<*>,
        requestJson: MutableState<*>,
        firstFlag: MutableState<*>,
        secondFlag: MutableState<*>,
        note: MutableState<*>,
        doneSignal: MutableState<*>,
        context: M131Application,
        queueId: String,
        rowId: String,
        completion: () -> Unit,
        loading: MutableState<*>,
    ) : this(0, scope, entry, callback, action, queueId, rowId, hours, subject, body, errorOutput, skipValidation, requestJson, firstFlag, secondFlag, note, doneSignal, completion, loading, context)

    @Suppress("UNCHECKED_CAST")
    // QueueActionBar remembers it as its button's M5.a_2 action.
    override fun a(): Any {
        // Runs synchronously on the caller's thread; only the launched coroutines run later, in
        // scope.
        when (label) {
            0 -> {
                entry as CapacityQueueEntry
                callback as (CapacityQueueActionRequest) -> Unit
                context as M131Application
                errorOutput as MutableState<String?>
                requestJson as MutableState<String?>
                doneSignal as MutableState<Boolean>
                // With skipValidation true, none of the checks run, including the unknown-action
                // check.
                val error = if (skipValidation) null else {
                    val hourText = hours.value as String
                    val subjectText = subject.value as String
                    val messageText = body.value as String
                    when {
                        // A blank hours field passes. For "0" or "200", toIntOrNull gives a number
                        // outside 1..168, takeIf yields null and the error is shown. For "abc",
                        // toIntOrNull is already null.
                        action == "offer" && hourText.isNotBlank() && hourText.toIntOrNull()?.takeIf { it in 1..168 } == null ->
                            "Platnost nabídky musí být 1 až 168 hodin."
                        // With subject blank and message "hi", this fires. With both blank,
                        // neither e-mail check fires.
                        action == "email" && (subjectText.isNotBlank() || messageText.isNotBlank()) && subjectText.isBlank() ->
                            "Vyplňte předmět e-mailu."
                        action == "email" && subjectText.isNotBlank() && messageText.isBlank() ->
                            "Vyplňte text zprávy."
                        // Checked last, so an unknown action only reaches it when the checks above
                        // did not match.
                        action !in listOf("offer", "email", "sms", "review_payments") ->
                            "Neznámá akce."
                        else -> null
                    }
                }
                // On an error nothing is sent and doneSignal keeps its value.
                if (error != null) {
                    errorOutput.value = error
                    return Unit
                }
                val json = requestJson.value
                // If an earlier call left JSON in requestJson, that request is parsed and reused
                // with its requestToken, and the current hours, flags, subject and body are not
                // read. Only when requestJson is null is a fresh request built with a new random
                // UUID token.
                val request = json?.let { Gson().fromJson(it, CapacityQueueActionRequest::class.java) }
                    ?: CapacityQueueActionRequest(
                        action = action, entryId = entry.id, requestToken = UUID.randomUUID().toString(),
                        hours = if (action == "offer") (hours.value as String).toIntOrNull() else null,
                        notifyEmail = if (action == "offer") firstFlag.value as Boolean else null,
                        notifySms = if (action == "offer") secondFlag.value as Boolean else null,
                        subject = if (action == "email") subject.value as String? else null,
                        bodyText = if (action in listOf("email", "sms")) body.value as String? else null,
                        messageChannel = note.value as String?,
                    )
                // Writing the request back means the next call takes the reuse path above until
                // something clears requestJson.
                requestJson.value = Gson().toJson(request)
                // The callback gets the request before doneSignal and errorOutput change, and
                // again, under a widened cast, inside CapacityQueueActionCoroutine2.
                callback(request)
                doneSignal.value = true
                errorOutput.value = null
                completion as () -> Unit
                // a() returns before this coroutine runs, so its writes to loading, requestJson,
                // errorOutput and doneSignal come later.
                scope.launch {
                    CapacityQueueActionCoroutine2(context, queueId, rowId, request, callback as (Any?) -> Unit, completion, loading as MutableState<String?>,
                        requestJson, errorOutput, doneSignal)()
                }
                return Unit
            }
            else -> {
                // Every label other than 0 ends up here. The arguments are not checked before
                // launch, and each cast matches the segment exchange constructor's declared types.
                scope.launch {
                    SegmentExchangeQuoter(entry as LinkedHashMap<String, Int>, callback as SegmentExchangeRemote, action, queueId, rowId, hours as MutableState<Boolean>,
                        context as SegmentExchangeContextDto, subject as MutableState<String?>, body as MutableState<String?>, errorOutput as MutableState<String>,
                        skipValidation, requestJson as MutableState<String>, firstFlag as MutableState<Long>,
                        secondFlag as MutableState<cz.valrator.kontrola.data.SegmentExchangeQuoteDto?>, note as MutableState<com.google.gson.JsonObject?>,
                        doneSignal as MutableState<String>, completion as (Any?, Any?, Any?) -> Unit, loading as MutableState<String?>).quote()
                }
                return Unit
            }
        }
    }
}
