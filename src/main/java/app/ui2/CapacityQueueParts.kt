package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.SeatPlanReassignmentDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names CapacityQueueContent calls and nothing else holds, written from its calls.

/** The queue's counts over CapacityQueueContent's entries: all, the waiting and offered ones with their places, then the closed states. */
@Composable
internal fun showQueueSummary(summary: CapacityQueueSummary) {
    fun places(count: Int?) = count?.let { " ($it míst)" }.orEmpty()
    Text(
        listOfNotNull(
            summary.total?.let { "Celkem $it" },
            summary.waiting?.let { "čeká $it" + places(summary.waitingPlaces) },
            summary.offered?.let { "nabídnuto $it" + places(summary.offeredPlaces) },
            summary.accepted?.let { "přijato $it" },
            summary.completed?.let { "dokončeno $it" },
            summary.expired?.let { "propadlo $it" },
            summary.cancelled?.let { "zrušeno $it" },
        ).joinToString(" · ")
    )
}

/** Whether [entry] offers [action] (its can_* flags: offer, email, sms, review_payments). */
internal fun isActionAllowed(entry: CapacityQueueEntry, action: String): Boolean = when (action) {
    "offer" -> entry.canOffer == true
    "email" -> entry.canEmail == true
    "sms" -> entry.canSms == true
    "review_payments" -> entry.canReviewPayments == true
    else -> false
}

/**
 * The unconfirmed request of the action at [actionPath], kept so that it is repeated as it was:
 * [pending] is that action's path and the request's JSON on the next line ("" when none is pending).
 */
internal fun parseActionRequest(pending: String, actionPath: String): CapacityQueueActionRequest? =
    pending.takeIf { it.substringBefore('\n') == actionPath }
        ?.let { Gson().fromJson(it.substringAfter('\n'), CapacityQueueActionRequest::class.java) }

/** Turns the seat plan of [ride] on (activateRideSeatPlan); its message to [message], the new seat plan to [onChanged]. */
internal fun enableSeatPlan(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    message: MutableState<Any?>,
    application: M131Application,
    organization: OrganizationEntity,
    ride: ReservationRideSummaryDto,
    onChanged: (Any?) -> Unit,
) {
    loading.value = true
    scope.launch {
        try {
            val answer = application.repository.activateRideSeatPlan(organization.id, ride.id)
            message.value = answer.message
            onChanged(answer.seatPlan)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            message.value = e.extractErrorMessage("Zasedací pořádek se nepodařilo zapnout.")
        } finally {
            loading.value = false
        }
    }
}

/** Saves the pending reassignment in [reassignment] (the SeatPlanReassignment); its message to [message] and [onChanged]. */
@Suppress("UNCHECKED_CAST")
internal fun applySeatPlanReassignment(
    scope: CoroutineScope,
    seatPlan: MutableState<*>,
    loading: MutableState<Boolean>,
    message: MutableState<Any?>,
    application: M131Application,
    organization: OrganizationEntity,
    ride: ReservationRideSummaryDto,
    reassignment: MutableState<Any?>,
    onChanged: (Any?) -> Unit,
) {
    val pending = reassignment.value as? SeatPlanReassignmentDto ?: return
    loading.value = true
    scope.launch {
        // The answer's seat plan is the public one, not the managed plan [seatPlan] holds: [onChanged] loads that anew.
        SeatPlanReassignment(application, organization, ride, pending, mutableStateOf<Any?>(null), { text ->
            message.value = text
            reassignment.value = null
            onChanged(text)
        }, message as MutableState<String?>, loading)
    }
}

/** The withdrawal of a queue [entry] that CapacityQueueContent's "Potvrdit" confirms. */
class ConfirmDialog(val organizationId: String, val eventId: String, val entry: CapacityQueueEntry)

/**
 * "Potvrdit" of a withdrawal: the withdrawQueueEntry (POST …/waitlist/ with the entry);
 * [target] (the entry asked about) is cleared, a failure goes to [error], and [reloads] is counted
 * up once the entry is withdrawn so that the queue loads anew.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun confirmDialogAction(
    dialog: ConfirmDialog,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    target: MutableState<Any?>,
    error: MutableState<Any?>,
    application: M131Application,
    pendingId: MutableState<Any?>,
    message: MutableState<Any?>,
    selected: MutableState<Any?>,
    reloads: v0.a0_2,
    attempts: v0.a0_2,
) {
    loading.value = true
    pendingId.value = dialog.entry.id
    target.value = null
    val refresh = mutableStateOf(0)
    scope.launch {
        withdrawQueueEntry(
            application, dialog.organizationId, dialog.eventId, dialog.entry, pendingId as MutableState<String?>,
            error as MutableState<String?>, loading, refresh,
        )
        if (refresh.value > 0) reloads.intValue++
    }
}
