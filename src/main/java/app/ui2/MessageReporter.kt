/*
 * Sends a report about an internal message and writes the outcome into caller-owned Compose state.
 * The class wraps the suspend function so it can be launched as a CoroutineScope block, casting
 * its star-projected states back to their concrete types. A volunteer report uses its own
 * repository call, and otherwise a user safety report is sent, targeting either the author's id or
 * the message id. On success the form is reset and a success text is set, and on failure an error
 * text is set. sending is cleared in every case.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalMessageDto
import androidx.compose.runtime.MutableState

private suspend fun sendMessageReport(
    application: M131Application,
    message: InternalMessageDto,
    authorReport: Boolean,
    volunteerReport: Boolean,
    selectedType: MutableState<String>,
    details: MutableState<String>,
    error: MutableState<String?>,
    success: MutableState<String?>,
    failure: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    try {
        if (volunteerReport) {
            application.repository.reportVolunteerMessage(
                message.id,
                details.value,
            )
        } else {
            // When authorReport is true, the target is the author id as text. requireNotNull
            // throws for a null authorId, and the Throwable branch turns that into a failure text.
            application.repository.reportUserSafetyContent(
                selectedType.value,
                if (authorReport) requireNotNull(message.authorId).toString() else message.id,
                details.value,
            )
        }
        error.value = null
        selectedType.value = "internal_message"
        details.value = ""
        success.value = when {
            authorReport -> "Uživatel byl předán správcům ke kontrole."
            volunteerReport -> "Zpráva byla předána správci dobrovolnictví ke kontrole."
            else -> "Zpráva byla předána správcům ke kontrole."
        }
    } catch (exception: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so that the launching coroutine stops without showing a
        // failure, and the finally block still clears sending.
        throw exception
    } catch (exception: Throwable) {
        failure.value = BookingScreenUtils.extractErrorMessage(
            exception as? Exception ?: Exception(exception),
            "Zprávu se nepodařilo nahlásit.",
            null,
        )
    } finally {
        sending.value = false
    }
}

/**
 * [sendMessageReport] as the coroutine block InternalMessageAction launches, with its arguments in
 * the decompiled constructor's order (the last one is the callers' continuation slot, null).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MessageReporter(
    private val authorReport: Boolean,
    private val application: M131Application,
    private val message: InternalMessageDto,
    private val volunteerReport: Boolean,
    private val selectedType: MutableState<*>,
    private val details: MutableState<*>,
    private val error: MutableState<*>,
    private val success: MutableState<*>,
    private val failure: MutableState<*>,
    private val sending: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendMessageReport(
        application, message, authorReport, volunteerReport,
        selectedType as MutableState<String>, details as MutableState<String>, error as MutableState<String?>,
        success as MutableState<String?>, failure as MutableState<String?>, sending as MutableState<Boolean>,
    )
}
