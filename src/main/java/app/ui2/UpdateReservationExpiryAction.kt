/*
 * Builds a ReservationExpiryPolicyWrite from two Compose states and three optional numbers, sends
 * it for the given reservation and policy code, and then runs onSuccess. Any failure other than
 * cancellation becomes a message in errorState.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationExpiryPolicyWrite
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

/**
 * Submits the reservation-expiry-policy update. Wrapped in try/finally so the loading
 * flag clears on every exit path.
 */
internal class UpdateReservationExpiryAction(
    private val onSuccess: () -> Unit,
    private val application: M131Application,
    private val expiryDays: Int?,
    private val expiryHours: Int?,
    private val expiryMinutes: Int?,
    private val reservationId: String,
    private val policyCode: String,
    private val paymentFlag: MutableState<Any?>,
    private val noteState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The !! checks and casts run before the request, so a null expiry value throws
            // NullPointerException, which the Exception branch turns into the error message.
            application.repository.updateReservationExpiryPolicy(
                reservationId,
                policyCode,
                ReservationExpiryPolicyWrite(paymentFlag.value as Boolean, noteState.value as String, expiryDays!!, expiryHours!!, expiryMinutes!!),
            )
            // An exception thrown by onSuccess is also caught and shown as a save error.
            onSuccess.invoke()
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being shown as a save
            // error.
            throw error
        } catch (error: Exception) {
            errorState.value = extractErrorMessage(error, "Hlídání nezaplacených rezervací se nepodařilo uložit.", null)
        } finally {
            loadingState.value = false
        }
    }
}
