/*
 * Sends one action for a capacity queue entry through the repository and reports the outcome into
 * Compose state holders. On success it builds a status message, then calls onComplete with null
 * and then onFinished. On failure it sets errorState, and for some HTTP codes it also completes
 * and clears retryState. The finally block sets busyState back to false on every path, including
 * cancellation.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueActionRetry
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

internal class CapacityQueueActionCoroutine2(
    private val application: M131Application,
    private val queueId: String,
    private val entryId: String,
    private val actionRequest: CapacityQueueActionRequest,
    private val onComplete: (Any?) -> Unit,
    private val onFinished: () -> Unit,
    private val messageState: MutableState<String?>,
    private val retryState: MutableState<CapacityQueueActionRetry?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val entry = application.repository.actOnCapacityQueue(queueId, entryId, actionRequest)
            val operation = entry.operation
            val notifications = operation?.notifications ?: emptyMap()
            // The first line is the overall operation status. Each notification then adds a
            // "Label: text" line, where "email" and "sms" get fixed labels and a delivery's own
            // label wins over its described state.
            messageState.value = buildList {
                add(describeSendStatus(operation?.state))
                notifications.mapTo(this) { (channel, delivery) ->
                    val channelLabel = when (channel) {
                        "email" -> "E-mail"
                        "sms" -> "SMS"
                        else -> channel
                    }
                    "$channelLabel: ${delivery.label ?: describeSendStatus(delivery.state)}"
                }
            }.joinToString("\n")
            onComplete(null)
            onFinished()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so it is never shown as an error; the finally block still
            // clears busyState.
            throw exception
        } catch (exception: Exception) {
            val code = (exception as? HttpException)?.code()
            // A non-HTTP exception gives a null code, which matches neither test. So only an HTTP
            // 400, 403, 404 or 2xx failure finishes the action; any other failure leaves
            // retryState so the same request can be repeated.
            if (code in listOf(400, 403, 404) || code in 200..299) {
                onComplete(null)
                retryState.value = null
            }
            errorState.value = extractErrorMessage(
                exception,
                "Výsledek není potvrzen. Zopakujte stejný požadavek; nový automaticky nevytváříme.",
                null
            )
        } finally {
            busyState.value = false
        }
    }
}
