/*
 * Submits a public contact form as a callback object that takes name, email, phone and message.
 * The call first updates the UI states synchronously. It then launches a coroutine that builds a
 * SendInterestRequest carrying the form values and all shared states and runs it. Result and error
 * handling happen inside that request, which receives the states it needs.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto

/**
 * Because it implements the four-String function type, an instance can be passed wherever such a
 * lambda is expected.
 */
internal class SubmitContactFormAction(
    private val scope: CoroutineScope,
    private val sendingState: MutableState<Boolean>,
    private val formErrorState: MutableState<String?>,
    private val sentMessageState: MutableState<String?>,
    private val application: M131Application,
    private val showSubmitAndSupportButtons: Boolean,
    private val publicInterestTarget: PublicInterestTarget,
    private val nameState: MutableState<String?>,
    private val emailState: MutableState<List<PublicInterestSummaryDto>?>,
    private val phoneState: MutableState<PublicTab>,
    private val responseState: MutableState<String?>,
    private val sentState: MutableState<PublicRequestsDto>,
    private val contactState: MutableState<PublicProfileDto?>,
) : (String, String, String, String) -> Unit {
    override fun invoke(
        name: String,
        email: String,
        phone: String,
        message: String
    ) {
        // These resets run before launching, so the sending flag and the cleared error and sent
        // messages take effect immediately rather than after the request starts.
        sendingState.value = true
        formErrorState.value = null
        sentMessageState.value = null
        scope.launch {
            // The request is invoked with the launched coroutine's own scope as its receiver.
            SendInterestRequest(
                application,
                showSubmitAndSupportButtons,
                publicInterestTarget,
                name,
                email,
                phone,
                message,
                nameState,
                emailState,
                phoneState,
                responseState,
                sentState,
                contactState,
                formErrorState,
                sendingState,
            ).invoke(this)
        }
    }
}
