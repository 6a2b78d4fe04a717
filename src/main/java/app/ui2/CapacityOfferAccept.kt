/*
 * Sends the user's acceptance of a public capacity offer and reports the outcome through Compose
 * state. It gathers the three confirmation flags, the offer's versions and total, and the ticket
 * answers from buildTicketAnswers into one PublicCapacityAccept. The repository result goes to
 * onAccepted, and any failure becomes errorState text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCapacityAccept
import cz.valrator.kontrola.data.PublicCapacityOffer

internal suspend fun CapacityOfferAccept2(onAccepted: (Any?) -> Unit, application: M131Application, offerId: String, offer: PublicCapacityOffer, shownState: MutableState<Boolean>, priceState: MutableState<Boolean>, acknowledgedState: MutableState<Boolean>, slotValues: MutableState<Map<String, String>>, conflictState: MutableState<Boolean>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    try {
        val repository = application.repository
        val answers = buildTicketAnswers(offer.ticketQuestionSlots ?: emptyList(), slotValues.value)
        val accept = PublicCapacityAccept(
            shownState.value,
            priceState.value,
            acknowledgedState.value,
            offer.conditions.version ?: "",
            offer.configurationVersion,
            offer.totalCzk!!,
            // An empty answer list is sent as null.
            if (answers.isEmpty()) null else answers
        )
        val result = repository.acceptCapacityOffer(offerId, accept)
        onAccepted(result)
    } catch (e: Exception) {
        // A null totalCzk makes the !! above throw, and that also ends up here as an error
        // message. The callback given to safeErrorMessage is the only place that sets
        // conflictState.
        errorState.value = safeErrorMessage(
            e,
            "Nabídku nelze přijmout. Načtěte její aktuální cenu a stav.",
            { conflictState.value = true }
        )
    } finally {
        // This runs after success and failure alike. The function only clears loadingState, so
        // setting it is left to the caller.
        loadingState.value = false
    }
}

/**
 * The filled-in answers of the offer's ticket questions; [values] holds each answer under its
 * slot's field name (TicketAnswerKey.fieldName). Blank answers are left out.
 */
internal fun buildTicketAnswers(slots: List<cz.valrator.kontrola.data.TicketQuestionSlotDto>, values: Map<String, String>): List<cz.valrator.kontrola.data.TicketAnswerDto> =
    slots.mapNotNull { slot ->
        val answer = values[slot.key.fieldName]?.trim().orEmpty()
        // Answers are trimmed first. With values {name: " 12 "}, the slot whose fieldName is name
        // gets "12". A missing or whitespace-only value drops that slot, and the output keeps the
        // slots' order.
        if (answer.isEmpty()) null else cz.valrator.kontrola.data.TicketAnswerDto(slot.selectionKey, slot.passengerIndex, slot.questionId, answer)
    }
