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

    fun setStatus(value: String) {
        status.value = value
    }

    fun setRequestState(value: PaidMessageRequest) {
        requestState.value = value
    }

    companion object {
        /**
         * JvmField exposes the saver as a static field rather than through a getter.
         */
        @JvmField
        val stateSaver = PaidMessageStateSaver()
    }
}
