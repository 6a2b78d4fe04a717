/*
 * Turns one integer-keyed two-argument callback into many UI actions: the kind fixed at
 * construction picks a branch, which casts both arguments to the types that branch expects and
 * writes a new value into the shared MutableState. Most branches replace the state with a target
 * or action object that names what to edit or review. Kinds 8 to 10 instead treat the state as an
 * answer map and store a copy with one entry set. Arguments of the wrong type fail the cast with
 * ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.TicketAnswerKey
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto

/**
 * The kind is fixed for the object's life, so each call site needs its own instance; the state is
 * whatever the reading composable observes.
 */
class ActionCallbacks(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Any kind outside 0 to 11, including negative values, falls through to the else branch
        // and behaves like 11.
        when (kind) {
            0 -> {
                val eventId = p1 as String
                val title = p2 as String
                // The third argument is always null on this path.
                state.value = CollaborationTarget(eventId, title, null)
            }
            1 -> {
                val event = p1 as ManagedEventDto
                val ride = p2 as ManagedEventRideDto
                // Only the event id is kept, not the event object, while the ride is stored whole.
                state.value = RideEditorTarget(event.id, ride)
            }
            2 -> {
                val event = p1 as ManagedEventDto
                val ride = p2 as ManagedEventRideDto
                state.value = RideEditorTarget(event.id, ride)
            }
            3 -> {
                val campaign = p1 as FundraisingCampaignDto
                val action = p2 as String
                // Only the campaign slot and action are passed by name; the other slots take the
                // defaults ReviewAction declares.
                state.value = ReviewAction(campaign = campaign, action = action)
            }
            4 -> {
                val profile = p1 as FundraisingBankProfileDto
                val action = p2 as String
                state.value = ReviewAction(bankProfile = profile, action = action)
            }
            5 -> {
                val report = p1 as FundraisingReportDto
                val action = p2 as String
                state.value = ReviewAction(report = report, action = action)
            }
            6 -> {
                val campaign = p1 as FundraisingCampaignDto
                val reward = p2 as FundraisingRewardDto
                state.value = RewardEditorTarget(campaign.id, reward)
            }
            7 -> {
                val item = p1 as FundraisingReviewItemDto
                val action = p2 as String
                state.value = ReviewAction(revision = item, action = action)
            }
            8 -> {
                val key = p1 as TicketAnswerKey
                val value = p2 as String
                // The current value must be a non-null Map, or the cast fails; plus builds a new
                // map, so {k1="a"} with (k1 to "b") becomes {k1="b"}, and the new instance is what
                // notifies observers.
                state.value = (state.value as Map<TicketAnswerKey, String>) + (key to value)
            }
            9 -> {
                val key = p1 as TicketAnswerKey
                val answer = p2 as String
                state.value = (state.value as Map<TicketAnswerKey, String>) + (key to answer)
            }
            10 -> {
                val key = p1 as TicketAnswerKey
                val value = p2 as String
                state.value = (state.value as Map<TicketAnswerKey, String>) + (key to value)
            }
            11 -> {
                val event = p1 as TicketWorkshopEventDto
                val ticketType = p2 as TicketWorkshopTicketTypeDto
                // Unlike the ride and reward targets, this keeps the whole event object rather
                // than its id.
                state.value = TicketTypeEditorTarget(event, ticketType)
            }
            else -> {
                val event = p1 as TicketWorkshopEventDto
                val ticketType = p2 as TicketWorkshopTicketTypeDto
                state.value = TicketTypeEditorTarget(event, ticketType)
            }
        }
    }
}
