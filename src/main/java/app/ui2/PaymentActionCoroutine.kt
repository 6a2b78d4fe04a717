/*
 * Sends one action on a managed fundraising payment to the repository and reports the outcome
 * through UI state. If the call succeeds, the function clears errorState, shows a success message
 * and starts a reload through launchSubmit. If it fails, it writes a message into errorText. In
 * both cases busyState is cleared at the end, but this function never sets it to true.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedFundraisingPaymentActionRequest
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import kotlinx.coroutines.CoroutineScope

suspend fun paymentActionCoroutine(
    application: M131Application,
    organizationId: String,
    payment: ManagedFundraisingPaymentDto,
    request: ManagedFundraisingPaymentActionRequest,
    errorState: MutableState<String?>,
    successMessage: MutableState<String?>,
    tag: String,
    actionScope: CoroutineScope,
    reloadState: MutableState<Boolean>,
    errorText: MutableState<String?>,
    title: String,
    listState: MutableState<ManagedFundraisingPaymentsDto?>,
    refreshTrigger: MutableState<Int>,
    paymentKind: String,
    dialogState: MutableState<ManagedFundraisingPaymentDto?>,
    busyState: MutableState<Boolean>,
) {
    runCatching {
        // The kind and id come from the payment, while the organization and request body come from
        // the parameters.
        application.repository.managedFundraisingPaymentAction(
            organizationId,
            payment.kind,
            payment.id,
            request
        )
    }.onSuccess {
        errorState.value = null
        successMessage.value = "Finanční operace byla zapsána."
        launchSubmit(
            tag,
            actionScope,
            reloadState,
            errorText,
            application,
            title,
            listState,
            refreshTrigger,
            paymentKind,
            dialogState
        )
    }.onFailure { error ->
        errorText.value = errorMessage("Operaci se nepodařilo uložit.", error)
    }
    // This line runs after either branch, so the busy flag is released whether or not the action
    // was saved.
    busyState.value = false
}
