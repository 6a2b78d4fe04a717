package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One consent of the newsletter form: a checkbox with the consent text beside it. */
@Composable
fun ConsentCheckboxRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, text: String) =
    CheckboxRow(checked = checked, label = text, onCheckedChange = onCheckedChange)

/**
 * Sends the newsletter signup of the news card on [scope]: [sendingState] is raised while it
 * runs, the server's message (or the failure text) goes to [resultState] and [pendingState] tells
 * whether the signup still waits for its e-mail confirmation.
 */
fun submitNewsletterSignup(
    scope: CoroutineScope,
    sendingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    resultState: MutableState<String?>,
    application: M131Application,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    privacyConsentState: MutableState<Boolean>,
    marketingConsentState: MutableState<Boolean>,
) {
    sendingState.value = true
    resultState.value = null
    scope.launch {
        try {
            // Repository.subscribePublicNewsletter hands its three texts on in the order of the
            // request's fields: name, e-mail, phone.
            val dto = application.repository.subscribePublicNewsletter(
                nameState.value,
                emailState.value,
                phoneState.value,
                privacyConsentState.value,
                marketingConsentState.value,
            )
            resultState.value = dto.message
            pendingState.value = dto.confirmationRequired
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            resultState.value = BookingScreenUtils.errorMessage(error, "Odběr se nepodařilo uložit.", null)
        } finally {
            sendingState.value = false
        }
    }
}
