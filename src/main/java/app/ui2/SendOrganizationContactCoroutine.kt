/*
 * Sends an organization contact form built from the current field states and records the outcome
 * in Compose state. sendingState is raised before the repository call and lowered after it,
 * whatever the result. Success stores the response detail, and failure stores a message from
 * BookingScreenUtils.extractErrorMessage with a fixed fallback text.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationContactRequest
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal suspend fun CoroutineScope.sendOrganizationContact(
    sendingState: MutableState<Boolean>,
    application: M131Application,
    organizationId: String,
    form: OrganizationContactIntent,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    messageState: MutableState<String>,
    consentState: MutableState<Boolean>,
    detailState: MutableState<String?>,
    errorState: MutableState<String?>,
) {
        sendingState.value = true
        // runCatching turns any thrown Throwable into a failure result, so the sending flag is
        // reset even after a failed send.
        runCatching {
            application.repository.contactPublicOrganization(
                organizationId,
                PublicOrganizationContactRequest(
                    form.kind, nameState.value, emailState.value, phoneState.value,
                    messageState.value, consentState.value,
                ),
            )
        }
            .onSuccess { detailState.value = it.detail }
            .onFailure {
                errorState.value = BookingScreenUtils.extractErrorMessage(
                    it as Exception, "Zprávu se nepodařilo odeslat.", null,
                )
            }
        sendingState.value = false
}
