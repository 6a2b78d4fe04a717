/*
 * Submits a booking and reflects the outcome in caller-owned Compose state. In rides mode it uses
 * the anonymous repository calls, which also send the contact email; otherwise it uses the
 * non-anonymous calls. submit first calls reserve, which picks a journey call for more than one
 * selection and a single-ride call otherwise. On success it clears the error and pending values,
 * switches the tab, sets a confirmation message and bumps countState. Any exception becomes a
 * failure message instead, and loadingState is set to false either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BookingAcceptance
import cz.valrator.kontrola.data.BookingMarketingOptIn
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.PublicReservationRideSelectionRequest

/**
 * The state holders are only written here, except reservationsState, messageState and countState,
 * whose current values are also read.
 */
internal class SubmitReservation(
    private val ridesMode: Boolean,
    private val selections: List<PublicReservationRideSelectionRequest>,
    private val application: M131Application,
    private val label: String,
    private val contactPhone: String,
    private val contactEmail: String,
    private val voucherCode: String,
    private val note: String,
    private val acceptance: BookingAcceptance,
    private val marketingOptIn: BookingMarketingOptIn,
    private val errorMessageState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val reservationsState: MutableState<List<PublicReservationDto>>,
    private val profileState: MutableState<Any?>,
    private val countState: MutableState<Int>,
    private val retryState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>
) {
    suspend fun submit() {
        try {
            val result = reserve()
            // These are cleared only after reserve returns, so a failed attempt leaves the earlier
            // error and pending values as they were.
            errorMessageState.value = null
            pendingState.value = null

            if (ridesMode) {
                tabState.value = BookingTab.RIDES
                messageState.value =
                if (result.paymentRequiredByBlacklist) {
                    "Rezervace je pouze evidovaná. Kapacita ani místo nejsou zajištěné; " +
                        "pořadatel je znovu ověří po přijetí platby. Podrobnosti jsme poslali e-mailem."
                } else {
                    "Rezervace byla přijata. Potvrzení jsme poslali e-mailem."
                }
                // The email is stored trimmed, while reserve sent contactEmail untrimmed.
                emailState.value = contactEmail.trim()
            } else {
                // The new reservation goes first and any older entry with the same id is dropped,
                // so [B, A] plus a result with A's id gives [A, B].
                reservationsState.value =
                listOf(result) + reservationsState.value.filterNot { it.id == result.id }
                tabState.value = BookingTab.RESERVATIONS
                // When paymentRequiredByBlacklist is set, the message says the reservation is only
                // recorded and that capacity and place are not secured.
                messageState.value =
                if (result.paymentRequiredByBlacklist) {
                    "Rezervace je pouze evidovaná. Kapacita ani místo nejsou zajištěné " +
                        "a ověří se znovu po přijetí platby."
                } else {
                    "Rezervace byla přijata. Potvrzení najdete také v e-mailu."
                }
                // A failed profile refresh does not fail the reservation.
                runCatching { profileState.value = application.repository.publicProfile() }
            }

            // A non-blank marketing status from the response is appended, after a blank line, to
            // whichever message was set above; a null or blank status leaves the message
            // unchanged.
            result.marketingOptIn?.message
                ?.takeIf(String::isNotBlank)
                ?.let { marketingStatus ->
                    messageState.value =
                    listOf(messageState.value, marketingStatus).joinToString("\n\n")
                }

            // This counts successful submissions only, because an exception skips this line.
            countState.value += 1
        } catch (error: Exception) {
            // The text from extractErrorMessage goes to failureState, and its context lambda
            // writes whatever value it receives into retryState.
            failureState.value =
            BookingScreenUtils.extractErrorMessage(
                exception = error,
                fallback = "Rezervaci se nepodařilo vytvořit.",
                context = { value: Any? -> retryState.value = value }
            )
        } finally {
            // This runs after success and after a caught failure alike, so the loading flag is
            // cleared whenever reserve has finished.
            loadingState.value = false
        }
    }

    /**
     * One of four calls is chosen: ridesMode picks anonymous or not, and the selection count picks
     * journey or single ride. Every call sends acceptedTerms as true.
     */
    private suspend fun reserve(): PublicReservationDto =
    if (ridesMode) {
        if (selections.size > 1) {
            application.repository.createAnonymousPublicJourneyReservation(
                slug = label,
                requests = selections,
                contactPhone = contactPhone,
                contactEmail = contactEmail,
                promoCode = voucherCode,
                note = note,
                acceptedTerms = true,
                acceptance = acceptance,
                marketingOptIn = marketingOptIn
            )
        } else {
            // single() throws when selections is empty, and submit reports that as a failure.
            // Missing quantities are sent as an empty map.
            val selection = selections.single()
            application.repository.createAnonymousPublicReservation(
                slug = label,
                rideId = selection.rideId,
                passengerCounts = selection.quantities.orEmpty(),
                seatId = selection.farePayload,
                seatName = selection.seatKeys,
                returnSeatNames = selection.returnSeatKeys,
                contactPhone = contactPhone,
                contactEmail = contactEmail,
                promoCode = voucherCode,
                note = note,
                acceptedTerms = true,
                acceptance = acceptance,
                marketingOptIn = marketingOptIn,
                stopId = selection.boardingKey,
                ticketAnswers = selection.ticketAnswers
            )
        }
    } else {
        if (selections.size > 1) {
            application.repository.createPublicJourneyReservation(
                slug = label,
                requests = selections,
                contactPhone = contactPhone,
                promoCode = voucherCode,
                note = note,
                acceptedTerms = true,
                acceptance = acceptance,
                marketingOptIn = marketingOptIn
            )
        } else {
            // This uses the same field mapping as the anonymous single-ride call, without
            // contactEmail.
            val selection = selections.single()
            application.repository.createPublicReservation(
                slug = label,
                rideId = selection.rideId,
                passengerCounts = selection.quantities.orEmpty(),
                seatId = selection.farePayload,
                seatName = selection.seatKeys,
                returnSeatNames = selection.returnSeatKeys,
                contactPhone = contactPhone,
                promoCode = voucherCode,
                note = note,
                acceptedTerms = true,
                acceptance = acceptance,
                marketingOptIn = marketingOptIn,
                stopId = selection.boardingKey,
                ticketAnswers = selection.ticketAnswers
            )
        }
    }
}
