/*
 * Submits a public station reservation, either for a pickup or for a service, from the order
 * preview and the form states as they stand when the coroutine runs. On success, the reservation's
 * public URL goes to onPublicUrl. On failure, the parsed error fills errorMessage and errorDetail
 * and sets conflictState. In every outcome the loading flag ends false and onFinished receives
 * false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.StationPickupDto
import cz.valrator.kontrola.data.StationPickupReservationRequest
import cz.valrator.kontrola.data.StationServiceReservationDto
import cz.valrator.kontrola.data.StationServiceReservationRequest
import cz.valrator.kontrola.data.StationServiceSummaryDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ReservePickupCoroutine(
    private val state: StationOrderPreview,
    private val pickupDto: StationPickupDto?,
    private val application: M131Application,
    private val token: String,
    private val isPublic: Boolean,
    private val reference: String,
    private val serviceSummary: StationServiceSummaryDto?,
    private val onPublicUrl: Function1<String?, Any?>,
    private val onFinished: Function1<Boolean, Any?>,
    private val answersState: State<Map<String, String>>,
    private val returnFromState: State<String>,
    private val outboundDateState: State<String>,
    private val emailState: State<String>,
    private val phoneState: State<String>,
    private val privacyConsentState: State<Boolean>,
    private val termsConsentState: State<Boolean>,
    private val marketingConsentState: State<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val errorDetail: MutableState<String?>,
    private val conflictState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Both branches send the same answers, built from the preview's questions and the
            // current answer map.
            val answers = buildTicketAnswers(state.questions, answersState.value)
            // A non-null pickupDto selects the pickup route, which sends the whole selection.
            // Without one, the service summary must be present.
            val reservationDto: StationServiceReservationDto = if (pickupDto != null) {
                application.repository.reservePublicStationPickup(
                    token,
                    pickupDto,
                    isPublic,
                    StationPickupReservationRequest(
                        reference,
                        state.selection,
                        state.version,
                        returnFromState.value,
                        outboundDateState.value,
                        emailState.value,
                        phoneState.value,
                        privacyConsentState.value,
                        termsConsentState.value,
                        marketingConsentState.value,
                        state.conditions.version.orEmpty(),
                        answers
                    )
                )
            } else {
                // If both pickupDto and serviceSummary are null, this throws
                // IllegalArgumentException. The catch below handles it, so the failure appears as
                // an ordinary error message rather than a crash.
                val summary = requireNotNull(serviceSummary)
                // Only the first selection entry's quantity is sent here. An empty selection
                // throws NoSuchElementException, which also ends in the error branch.
                application.repository.reservePublicStationService(
                    token,
                    summary.rideId,
                    summary.id,
                    isPublic,
                    StationServiceReservationRequest(
                        reference,
                        state.selection.first().quantity,
                        state.version,
                        returnFromState.value,
                        outboundDateState.value,
                        emailState.value,
                        phoneState.value,
                        privacyConsentState.value,
                        termsConsentState.value,
                        marketingConsentState.value,
                        state.conditions.version.orEmpty(),
                        answers
                    )
                )
            }
            // The URL is forwarded as returned and may be null, since the callback accepts
            // String?.
            onPublicUrl.invoke(reservationDto.publicUrl)
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so the general Exception catch does not turn it into an
            // error message. The finally block still runs.
            throw cancelled
        } catch (ex: Exception) {
            // For example, an error coded "capacity_conflict" sets the message and detail and
            // turns conflictState on. Any other code turns it off.
            val parsed = PreviewMapper.parseError(ex)
            errorMessage.value = parsed.message
            errorDetail.value = parsed.detail
            // These error codes mean the booking conflicts with the current station state.
            conflictState.value = parsed.code in listOf(
                "configuration_conflict",
                "capacity_conflict",
                "station_service_unavailable"
            )
        } finally {
            // This runs after success, failure and cancellation alike, so the loading indicator
            // never stays on.
            loadingState.value = false
            onFinished.invoke(false)
        }
    }
}
