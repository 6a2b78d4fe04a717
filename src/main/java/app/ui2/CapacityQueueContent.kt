/*
 * Renders one of three Compose panels for a capacity queue screen: the list of queue entries with
 * their per-entry actions, the footer button of a seat-plan reassignment view, or a confirm button
 * for a dialog. Each of the three public constructors packs its own arguments into the same twelve
 * untyped slots of the private constructor, along with a variant number, and invoke() picks the
 * render method from that number. Each render method casts the slots back to the types its
 * constructor put there. If you change a public constructor's argument order, change the casts in
 * its render method to match. Callers share state through the MutableState objects: the panels
 * read loading, data and error values, write selections, and recompose when those states change.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionHistory
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CapacityQueueOffer
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.ManagedRideSeatPlanDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.SeatPlanReassignmentDto
import kotlinx.coroutines.CoroutineScope

/**
 * Slot names don't describe their content in every variant. The queue variant keeps the action
 * path prefix in dto and the queue id in reservationState. The reassign variant keeps the
 * coroutine scope in emailState and the close callback in reassignState.
 */
class CapacityQueueContent private constructor(
    private val variant: Int,
    private val isLoading: Any?,
    private val queueState: Any?,
    private val callback: Any?,
    private val entriesState: Any?,
    private val offerState: Any?,
    private val emailState: Any?,
    private val organizationState: Any?,
    private val source: Any?,
    private val dto: Any?,
    private val reservationState: Any?,
    private val reassignState: Any?,
    private val isReadOnly: Boolean
) {

    // renderActions
    constructor(
        scope: CoroutineScope, application: M131Application, dialog: ConfirmDialog,
        isLoading: MutableState<Boolean>,
        queueState: MutableState<Any?>,
        entriesState: MutableState<Any?>,
        offerState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        organizationState: MutableState<Any?>,
        reservationState: v0.a0_2,
        reassignState: v0.a0_2,
        isReadOnly: Boolean
    ) : this(2, isLoading, queueState, application, entriesState, offerState, emailState, organizationState, scope, dialog, reservationState, reassignState, isReadOnly)

    // renderReassign
    constructor(
        isLoading: MutableState<Boolean>,
        queueState: MutableState<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        dto: ReservationRideSummaryDto,
        callback: (Any?) -> Unit,
        reassignDto: SeatPlanReassignmentDto?,
        offerState: MutableState<ManagedRideSeatPlanDto?>,
        emailState: MutableState<Any?>,
        isReadOnly: Boolean,
        reassignCallback: () -> Unit
    ) : this(1, isLoading, queueState, callback, offerState, emailState, scope, application, entity, dto, reassignDto, reassignCallback, isReadOnly)

    // renderQueue
    constructor(
        isLoading: MutableState<Boolean>,
        queueState: MutableState<CapacityQueueSummary?>,
        entriesState: MutableState<List<CapacityQueueEntry>>,
        isReadOnly: Boolean,
        offerState: MutableState<Any?>,
        callback: ((String) -> Unit)?,
        actionPathPrefix: String,
        queueId: String,
        pendingAction: String,
        emailState2: MutableState<Any?>,
        organizationState: MutableState<Any?>,
        source: MutableState<String?>
    ) : this(0, isLoading, queueState, callback, entriesState, offerState, emailState2, organizationState, source, actionPathPrefix, queueId, pendingAction, isReadOnly)

    /**
     * Variant 0 comes from the queue constructor and 1 from the reassign constructor. Any other
     * value renders the confirm button; the actions constructor passes 2.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> renderQueue()
            1 -> renderReassign()
            else -> renderActions()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderQueue() {
        // These generic casts are unchecked, so only the MutableState or function type itself is
        // verified here. A slot holding the wrong element type fails later, where its value is
        // read.
        val loading = isLoading as MutableState<Boolean>
        val summary = queueState as MutableState<CapacityQueueSummary?>
        val entries = entriesState as MutableState<List<CapacityQueueEntry>>
        val withdrawTarget = offerState as MutableState<Any?>
        val selectedEntry = emailState as MutableState<Any?>
        val selectedAction = organizationState as MutableState<Any?>
        // In this variant the source slot carries the error message shown under the list.
        val errorMessage = source as MutableState<String?>
        // Null means no reservation opener was supplied, and linked reservations then show as
        // plain text instead of a button.
        val onOpenReservation = callback as ((String) -> Unit)?
        Column(
            modifier = Modifier
                .heightIn(max = 540.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The spinner sits above the entries instead of replacing them, so the previous list
            // stays visible while loading.
            if (loading.value) {
                CircularProgressIndicator()
            }
            summary.value?.let { showQueueSummary(it) }
            entries.value.forEach { entry ->
                Text("${entry.surname} · ${entry.people} osob · ${entry.displayStatusLabel}")
                entry.places?.let { places ->
                    Text("Požadováno $places míst")
                }
                // The label falls back from rideLabel to the formatted startsAt and then to
                // rideId's string form. For example, an entry with neither label nor start and
                // rideId 42 shows "Termín 42".
                val entryLabel = entry.rideLabel
                    ?: entry.startsAt?.let(::formatDateTime)
                    ?: entry.rideId.toString()
                Text("Termín $entryLabel")
                // Blank route and note strings are skipped like null ones, so no empty line
                // appears.
                entry.routeLabel?.takeIf(String::isNotBlank)?.let { Text(it) }
                Text("${entry.email} · ${entry.phone}")
                entry.note?.takeIf(String::isNotBlank)?.let { Text("Poznámka: $it") }
                // The offered seat count shows only while an offer is attached to the entry, even
                // if offeredSeats is set.
                if (entry.offer != null) {
                    entry.offeredSeats?.let { offeredSeats ->
                        Text("Nabídnuto $offeredSeats míst")
                    }
                }
                val offer: CapacityQueueOffer? = entry.offer
                offer?.let { response ->
                    Text("Nabídka a úhrada do ${formatDateTime(response.expiresAt)}")
                }
                // Comparing with true treats a null flag as false.
                if (entry.awaitingPaymentReview == true) {
                    Text("Lhůta uplynula. Místa zůstávají držená do potvrzení kontroly plateb dispečerem.")
                }
                // A supplied reviewUnavailableReason replaces the default protection message.
                if (entry.hasIncomingEmail == true) {
                    Text(
                        entry.reviewUnavailableReason
                            ?: "Přišla příchozí zpráva. Rezervace je chráněná před automatickým stornem."
                    )
                }
                entry.offer?.deliveryLabel?.let { deliveryLabel ->
                    Text("E-mail: $deliveryLabel")
                }
                // Blank delivery errors are skipped. In the history below, a null list renders
                // nothing, and null label, time or state parts are dropped before joining with " ·
                // ", so an item with only a label prints just the label.
                entry.offer?.deliveryError?.takeIf(String::isNotBlank)?.let { deliveryError ->
                    Text("Chyba odeslání: $deliveryError", color = MaterialTheme.colorScheme.error)
                }
                (entry.actionHistory ?: emptyList()).forEach { history: CapacityQueueActionHistory ->
                    Text(
                        listOfNotNull(
                            history.label,
                            history.createdAt?.let(::formatDateTime),
                            history.state?.let(::describeSendStatus)
                        ).joinToString(" · ")
                    )
                }
                // With an opener the link is a button tagged with the entry id and disabled while
                // loading; without one it is plain text.
                entry.linkedReservationId?.let { reservationId ->
                    if (onOpenReservation == null) {
                        Text("Navazující rezervace: $reservationId")
                    } else {
                        TextButton(
                            onClick = { onOpenReservation(reservationId) },
                            modifier = Modifier.testTag("queue-reservation-${entry.id}"),
                            enabled = !loading.value
                        ) {
                            Text("Otevřít rezervaci")
                        }
                    }
                }
                // Read-only mode hides all four action buttons here and also the withdraw button
                // below.
                if (!isReadOnly) {
                    // The path joins prefix, queue id, entry id and action with slashes. For
                    // example, prefix "q", queue "5", entry 9 and "sms" give "q/5/9/sms", which
                    // goes to parseActionRequest together with pendingAction.
                    listOf(
                        "offer" to "Nabídnout místa",
                        "email" to "Napsat e-mail",
                        "sms" to "Napsat SMS",
                        "review_payments" to "Platby zkontrolovány – pokračovat"
                    ).forEach { (action, label) ->
                        val actionPath = "${dto as String}/${reservationState as String}/${entry.id}/$action"
                        val actionRequest: CapacityQueueActionRequest? = parseActionRequest(
                            reassignState as String,
                            actionPath
                        )
                        // A non-null request for this path shows the button even when
                        // isActionAllowed refuses the action for the entry.
                        if (isActionAllowed(entry, action) || actionRequest != null) {
                            // A click only records the entry and the action key in the two shared
                            // selection states; this composable sends nothing itself.
                            TextButton(
                                onClick = {
                                    selectedEntry.value = entry
                                    selectedAction.value = action
                                },
                                modifier = Modifier.testTag("queue-$action-${entry.id}"),
                                enabled = !loading.value
                            ) {
                                Text(label)
                            }
                        }
                    }
                }
                // Withdrawal depends on the entry's canWithdraw flag rather than isActionAllowed,
                // and a click only stores the entry in withdrawTarget.
                if (!isReadOnly && entry.canWithdraw) {
                    TextButton(
                        onClick = { withdrawTarget.value = entry },
                        modifier = Modifier.testTag("queue-withdraw-${entry.id}"),
                        enabled = !loading.value
                    ) {
                        Text("Odvolat")
                    }
                }
                // The divider follows every entry, including the last one.
                Divider()
            }

            // The empty-queue text appears only when loading has finished, there is no error and
            // the list is empty, so a failed load shows just the error.
            if (!loading.value && errorMessage.value == null && entries.value.isEmpty()) {
                Text("Ve frontě nejsou žádné přihlášky.")
            }
            // The error is drawn after the entries, so it can appear under a stale list.
            errorMessage.value?.let { message ->
                Text(message, color = MaterialTheme.colorScheme.error)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderReassign() {
        val loading = isLoading as MutableState<Boolean>
        val messageState = queueState as MutableState<Any?>
        val seatPlanState = entriesState as MutableState<ManagedRideSeatPlanDto?>
        val load = seatPlanState.value
        // In this variant reservationState holds the optional reassignment result, and
        // entriesState holds the seat plan state.
        val reassignDto = reservationState as SeatPlanReassignmentDto?
        val scope = emailState as CoroutineScope
        val application = organizationState as M131Application
        val entity = source as OrganizationEntity
        val ride = dto as ReservationRideSummaryDto
        val onChanged = callback as (Any?) -> Unit
        // The branches are checked in order. A disabled plan shows only the enable button even
        // when a changed reassignment exists, and a null plan skips the first branch.
        when {
            load != null && !load.enabled -> {
                // The enable call gets the loading and message states plus onChanged, so it can
                // report progress and notify the caller.
                Button(
                    onClick = {
                        enableSeatPlan(scope, loading, messageState, application, entity, ride, onChanged)
                    },
                    enabled = !loading.value
                ) {
                    Text("Zapnout zasedací pořádek")
                }
            }

            // Saving appears only for a reassignment marked changed. It receives the seat plan
            // state and the offerState slot, which holds the reassign constructor's emailState
            // argument.
            reassignDto != null && reassignDto.changed -> {
                Button(
                    onClick = {
                        applySeatPlanReassignment(
                            scope,
                            seatPlanState,
                            loading,
                            messageState,
                            application,
                            entity,
                            ride,
                            offerState as MutableState<Any?>,
                            onChanged
                        )
                    },
                    enabled = !loading.value && isReadOnly
                ) {
                    Text("Uložit přesazení")
                }
            }

            else -> {
                // With nothing to enable or save, the button runs the reassignCallback stored in
                // reassignState.
                Button(
                    onClick = reassignState as () -> Unit,
                    enabled = !loading.value
                ) {
                    Text("Zavřít")
                }
            }
        }
    }

    /**
     * Every state slot goes to confirmDialogAction in the actions constructor's order, with the
     * two v0.a0_2 values last. The button has no enabled condition, so it stays clickable while
     * loading.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderActions() {
        val scope = source as CoroutineScope
        val application = callback as M131Application
        // In this variant the dto slot holds the ConfirmDialog, source holds the scope and
        // callback holds the application.
        val dialog = dto as ConfirmDialog
        Button(
            onClick = {
                confirmDialogAction(
                    dialog,
                    scope,
                    isLoading as MutableState<Boolean>,
                    queueState as MutableState<Any?>,
                    entriesState as MutableState<Any?>,
                    application,
                    offerState as MutableState<Any?>,
                    emailState as MutableState<Any?>,
                    organizationState as MutableState<Any?>,
                    reservationState as v0.a0_2,
                    reassignState as v0.a0_2
                )
            },
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF9B2D2D))
        ) {
            Text("Potvrdit")
        }
    }
}
