/*
 * Cancels an unpaid fundraising payment through the repository and writes the outcome into Compose
 * state holders: the updated payment and a confirmation on success, a failure text otherwise.
 * Campaign payments then hand the campaign and payment states on to mapCampaignAction.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingPaymentDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun cancelFundraisingPaymentTask(
    application: M131Application,
    payment: FundraisingPaymentDto,
    paymentResult: MutableState<FundraisingPaymentDto?>,
    paymentMessage: MutableState<String?>,
    selectedCampaignId: String,
    campaignsLoading: MutableState<Boolean>,
    campaignsError: MutableState<String?>,
    campaignsRefreshTick: String,
    scope: CoroutineScope,
    payScope: MutableState<PaymentStartRequest?>,
    paymentError: MutableState<String?>,
    currentPayment: MutableState<FundraisingPaymentDto?>,
    organizationId: String,
    paymentReference: String,
    paymentStarting: MutableState<Boolean>,
    refundReference: MutableState<String?>,
    refundReason: MutableState<String>,
    refundInProgress: MutableState<RefundRequest?>,
    refundLoading: MutableState<Boolean>
) {
    // runCatching turns any error thrown by the repository into the failure branch, so the
    // function returns normally in both cases.
    runCatching {
        application.repository.cancelFundraisingPayment(payment.token)
    }.onSuccess { updated ->
        paymentResult.value = updated
        paymentMessage.value = "Nezaplacené platební zadání bylo zrušeno."
        // Only payments whose kind is exactly "campaign" trigger the follow-up; other kinds stop
        // after the message.
        if (payment.kind == "campaign") {
            mapCampaignAction(
                selectedCampaignId,
                campaignsLoading,
                campaignsError,
                campaignsRefreshTick,
                scope,
                payScope,
                paymentError,
                application,
                currentPayment,
                organizationId,
                paymentReference,
                paymentStarting,
                refundReference,
                refundReason,
                refundInProgress
            )
        }
    }.onFailure { failure ->
        paymentError.value = paymentFailureText("Platbu se nepodařilo zrušit.", failure)
    }
    // Runs after either branch, so refundLoading is cleared whether the cancel succeeded or
    // failed.
    refundLoading.value = false
}
