/*
 * Reloads one fundraising payment by its token. It stores the fresh copy in paymentState, or a
 * message in errorState on failure, and clears busy in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingPaymentDto

suspend fun refreshFundraisingPayment(
  application: M131Application,
  payment: FundraisingPaymentDto,
  paymentState: MutableState<FundraisingPaymentDto?>,
  errorState: MutableState<String?>,
  busy: MutableState<Boolean>
) {
  kotlin.runCatching { application.repository.fundraisingPayment(payment.token) }
    .onSuccess { paymentState.value = it }
    .onFailure { errorState.value = failureMessage("Stav platby se nepodařilo obnovit.", it) }
  busy.value = false
}
