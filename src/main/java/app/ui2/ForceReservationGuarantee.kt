/*
 * Sends a forced guarantee request for one reservation in an organization branch as a suspend
 * action. The repository response goes to onResult. Any other exception becomes a message in
 * errorState, built with a fallback text. Cancellation is rethrown. The loading flag is cleared in
 * finally, so it drops on success, failure and cancellation alike.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationActionResponseDto
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ForceReservationGuarantee(
    private val application: M131Application,
    private val organizationId: String,
    private val branchId: String,
    private val reservation: ManagedReservationDto,
    private val onResult: (ReservationActionResponseDto) -> Unit,
    private val errorState: MutableState<String?>,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // onResult runs inside the try, so an exception thrown by the callback itself is also
            // caught and shown as an error message.
            onResult(application.repository.forceReservationGuarantee(organizationId, branchId, reservation.id))
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            errorState.value = BookingScreenUtils.extractErrorMessage(throwable, "Výsledek vynucení se nepodařilo ověřit. Můžete zopakovat stejný požadavek.")
        } finally {
            loading.value = false
        }
    }
}
