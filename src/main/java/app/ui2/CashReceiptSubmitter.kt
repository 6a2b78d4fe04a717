/*
 * Builds a cash confirmation command for a segment exchange and sends it while a busy flag is
 * raised. The JSON data always carries the reason. The two cash actions also add the CASH method,
 * the amount in minor units and a matching confirmation flag. The command, stamped with the
 * exchange id, is handed to submitExchangeCommand together with the UI state holders. Any
 * Exception thrown on the way goes to reportExchangeFailure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentExchangeDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof

internal class CashReceiptSubmitter(
    private val action: String,
    private val busyFlag: MutableState<Boolean>,
    private val amountMinor: Long,
    private val reason: MutableState<String>,
    private val exchange: SegmentExchangeDto,
    private val remote: SegmentExchangeRemote,
    private val segmentId: String,
    private val exchangeKey: String,
    private val clientRef: String,
    private val moneyProof: SegmentMoneyProof?,
    private val loadingFlag: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val resultText: MutableState<String>,
    private val progressFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val successFlag: MutableState<Boolean>,
    private val errorSink: MutableState<String>,
    private val doneFlag: MutableState<Boolean>,
    private val cancelFlag: MutableState<Boolean>,
    private val retryFlag: MutableState<Boolean>,
    private val stateSink: MutableState<String>,
    private val errorHandler: (String, String?, String) -> Unit
) {
    suspend fun submit() {
        // The finally block lowers this flag again, whether the submission returns or throws.
        setSubmitting(busyFlag, true)
        try {
            val data = JsonObject().apply {
                addProperty("reason", reason.value)
                // The two cash branches differ only in the confirmation key: confirm_received here
                // and confirm_paid for a refund. Any other action sends the reason alone.
                if (action == "cash-received") {
                    addProperty("method", "CASH")
                    addProperty("amount_minor", amountMinor)
                    addProperty("confirm_received", true)
                }
                if (action == "cash-refund-paid") {
                    addProperty("method", "CASH")
                    addProperty("amount_minor", amountMinor)
                    addProperty("confirm_paid", true)
                }
            }
            // exchange_id sits on the command itself, beside the data object rather than inside
            // it.
            val command = createOperation(action).apply {
                addProperty("exchange_id", exchange.exchangeId)
                add("data", data)
            }

            submitExchangeCommand(
                remote, segmentId, exchangeKey, clientRef, moneyProof,
                loadingFlag, errorText, resultText, progressFlag, pendingFlag,
                successFlag, errorSink, doneFlag, cancelFlag, retryFlag, stateSink,
                command
            )
        } catch (error: Exception) {
            // Errors are reported here rather than rethrown, so the caller's coroutine continues
            // after a failed submission.
            reportExchangeFailure(errorHandler, stateSink, error)
        } finally {
            setSubmitting(busyFlag, false)
        }
    }
}
