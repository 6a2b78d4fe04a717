package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.state.PaidMessageStateSaver
import cz.valrator.kontrola.data.PaidMessageRequest
import java.util.UUID

class PaidMessageState(
    val organizationId: String,
    val eventId: String,
    subject: String
) {
    /**
     * Each new state starts with a fresh random UUID, so two drafts never share an identifier.
     */
    val requestState: MutableState<PaidMessageRequest> = mutableStateOf(
        PaidMessageRequest(
            null,
            true,
            false,
            subject,
            "",
            "",
            false,
            UUID.randomUUID().toString()
        )
    )

    /**
     * Starts as null, so hasRequest() is false until a request is stored.
     */
    @JvmField
    internal val currentRequest: MutableState<PaidMessageRequest?> = mutableStateOf(null)
    /**
     * Plain string status; it starts as "idle".
     */
    val status: MutableState<String> = mutableStateOf("idle")
    val draftSubject: MutableState<String> = mutableStateOf("")

    fun getCurrentRequest(): PaidMessageRequest? = currentRequest.value

    fun hasRequest(): Boolean = getCurrentRequest() != null

    /** The request held is one that this draft built (its token), or none is held (PaidMessageDraftStore keeps only such drafts). */
    val isConsistent: Boolean get() = getCurrentRequest().let { it == null || it.requestToken == requestState.value.requestToken }

    fun setStatus(value: String) {
        status.value = value
    }

    fun setRequestState(value: PaidMessageRequest) {
        requestState.value = value
    }

    /**
     * Stores a copy of [request] with the given fields changed; text over the limits of
     * [PaidMessageUpdater] (subject 240, message 20000, SMS text 2000 characters) leaves the
     * request as it was.
     */
    fun updateRequest(
        request: PaidMessageRequest,
        ride: Long? = request.ride,
        sendEmail: Boolean = request.sendEmail,
        sendSms: Boolean = request.sendSms,
        subject: String = request.subject,
        message: String = request.message,
        smsText: String = request.smsText,
        confirmSend: Boolean = request.confirmSend,
        messageChannel: String? = request.messageChannel,
    ) {
        if (subject.length > 240 || message.length > 20000 || smsText.length > 2000) return
        setRequestState(
            request.copy(
                ride = ride, sendEmail = sendEmail, sendSms = sendSms, subject = subject, message = message,
                smsText = smsText, confirmSend = confirmSend, messageChannel = messageChannel,
            )
        )
    }

    companion object {
        /**
         * JvmField exposes the saver as a static field rather than through a getter.
         */
        @JvmField
        val stateSaver = PaidMessageStateSaver()
    }
}
