package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.CoroutineScope

/**
 * "Fronta náhradníků" (FormLabelLambda.substituteQueueLabel) of a reservation event: the
 * CapacityQueueContent's queue (CapacityQueueLoader: GET …/waitlist/). An entry's action (offer, e-mail,
 * SMS, payments reviewed) opens its form and is sent through the QueueActionBar (CapacityQueueActionCoroutine, CapacityQueueActionCoroutine2);
 * an unconfirmed request stays pending and is repeated as it was. "Odvolat" asks first, CapacityQueueContent's
 * "Potvrdit" withdraws the entry (confirmDialogAction -> withdrawQueueEntry). An accepted entry's
 * "Otevřít rezervaci" hands the reservation it found to [onOpenReservation].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EventCapacityQueue(
    application: M131Application,
    event: ReservationEventSummaryDto,
    organization: OrganizationEntity?,
    onOpenReservation: (ManagedReservationDto) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val open = remember(event.id) { mutableStateOf(false) }
    // The label block takes the composer under the code's type; D0.i hands it over so.
    val label = remember { D0.i(FormLabelLambda.substituteQueueLabel, false, 1503226840) }
    OutlinedButton(onClick = { open.value = !open.value }) { label.invoke(currentComposer, 0) }
    if (!open.value) return
    val loading = remember(event.id) { mutableStateOf(false) }
    val summary = remember(event.id) { mutableStateOf<CapacityQueueSummary?>(null) }
    val entries = remember(event.id) { mutableStateOf<List<CapacityQueueEntry>>(emptyList()) }
    val withdrawTarget = remember(event.id) { mutableStateOf<Any?>(null) }
    val selectedEntry = remember(event.id) { mutableStateOf<Any?>(null) }
    val selectedAction = remember(event.id) { mutableStateOf<Any?>(null) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    // The action's refusal stays with its form (the queue's reload clears the queue's own error).
    val actionError = remember(event.id) { mutableStateOf<String?>(null) }
    val sending = remember(event.id) { mutableStateOf(false) }
    val retry = remember(event.id) { mutableStateOf<String?>(null) }
    val pendingPath = remember(event.id) { mutableStateOf("") }
    val reloads = remember(event.id) { v0.a0_2(0) }
    val withdrawals = remember(event.id) { v0.a0_2(0) }
    val pendingId = remember(event.id) { mutableStateOf<Any?>(null) }
    LaunchedEffect(event.id, reloads.intValue) {
        CapacityQueueLoader(application, event.organizationId, event.id, loading, entries, summary, error).load()
    }
    val pending = retry.value?.let { pendingPath.value + "\n" + it }.orEmpty()
    // An accepted entry's "Otevřít rezervaci": the OpenQueueReservationAction finds the reservation
    // (openQueueReservation) and resets the list states it holds; the opened detail is the reservations screen's.
    val reservationSearch = remember { PublicGalleryJobLauncher() }
    val queueReservation = remember(event.id) { mutableStateOf<ReservationEntity?>(null) }
    val reservationDialog = remember(event.id) { mutableStateOf<ReservationDialog?>(null) }
    val openReservation = remember(event.id, organization) {
        organization?.let {
            OpenQueueReservationAction(
                it, reservationSearch, scope, mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), queueReservation,
                mutableStateOf(""), mutableStateOf(0), mutableStateOf(ReservationSortOrder.NEWEST), mutableStateOf(LinkedHashSet()),
                application, error, reservationDialog, mutableStateOf(null),
            )
        }
    }
    LaunchedEffect(reservationDialog.value) {
        val found = queueReservation.value
        if (reservationDialog.value == ReservationDialog.DETAIL && found != null) {
            reservationDialog.value = null
            onOpenReservation(found)
        }
    }
    message.value?.let { Text(it) }
    CapacityQueueContent(
        loading, summary, entries, false, withdrawTarget, openReservation, event.organizationId, event.id, pending,
        selectedEntry, selectedAction, error,
    )()
    val entry = selectedEntry.value as CapacityQueueEntry?
    val action = selectedAction.value as String?
    if (entry != null && action != null) {
        val path = "${event.organizationId}/${event.id}/${entry.id}/$action"
        CapacityQueueActionForm(application, scope, event.organizationId, entry, action, parseActionRequest(pending, path), sending, actionError, message, {
            selectedEntry.value = null
            selectedAction.value = null
            actionError.value = null
        }, { request ->
            // The request about to be sent is kept until it is answered (null), then the queue loads anew.
            if (request == null) {
                retry.value = null
                reloads.intValue++
            } else {
                pendingPath.value = path
                retry.value = Gson().toJson(request)
            }
        }) {
            selectedEntry.value = null
            selectedAction.value = null
        }
    }
    val target = withdrawTarget.value as CapacityQueueEntry?
    if (target != null) {
        AlertDialog(
            onDismissRequest = { withdrawTarget.value = null },
            title = { Text("Odvolat přihlášku ${target.surname}?") },
            confirmButton = {
                CapacityQueueContent(
                    scope, application, ConfirmDialog(event.organizationId, event.id, target), loading, withdrawTarget,
                    error as MutableState<Any?>, pendingId, message as MutableState<Any?>, selectedEntry, reloads, withdrawals, false,
                )()
            },
            dismissButton = { TextButton(onClick = { withdrawTarget.value = null }) { Text("Zpět") } },
        )
    }
}

/**
 * The form of [action] on [entry] (the QueueActionContent): the offer's validity in hours and
 * its notices by e-mail and SMS, the channel, an e-mail's subject and text, an SMS's text; a payments review
 * its statement. Its states start from an unconfirmed [pending] request, else from
 * the entry (the CapacityQueueDefaults and CapacityQueueRequestField); the
 * QueueActionBar sends it (CapacityQueueActionCoroutine: checked, then a pending request repeated
 * unchanged, else a new one with its own request token), its answer in [message].
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CapacityQueueActionForm(
    application: M131Application,
    scope: CoroutineScope,
    organizationId: String,
    entry: CapacityQueueEntry,
    action: String,
    pending: CapacityQueueActionRequest?,
    sending: MutableState<Boolean>,
    error: MutableState<String?>,
    message: MutableState<String?>,
    onDismiss: () -> Unit,
    onRequest: (CapacityQueueActionRequest?) -> Unit,
    onFinished: () -> Unit,
) {
    val key = entry.id + "/" + action
    val hours = remember(key) { CapacityQueueDefaults(pending, entry, 0)() as MutableState<String> }
    val notifyEmail = remember(key) { CapacityQueueDefaults(pending, entry, 1)() as MutableState<Any?> }
    val subject = remember(key) { CapacityQueueRequestField(pending, 0).a() as MutableState<String> }
    val body = remember(key) { CapacityQueueRequestField(pending, 1).a() as MutableState<String> }
    val notifySms = remember(key) { CapacityQueueRequestField(pending, 2).a() as MutableState<Any?> }
    val channel = remember(key) { CapacityQueueRequestField(pending, 3).a() as MutableState<Any?> }
    val requestJson = remember(key) { CapacityQueueRequestField(pending, 4).a() as MutableState<Any?> }
    // QueueActionBar sends only while no answer is shown: the last action's answer goes as this form opens.
    LaunchedEffect(key) { message.value = null }
    // Shown below the queue (as the paid-message form): inside a dialog window the form did not get idle under Robolectric.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The QueueActionContent: the offer's validity, its e-mail and SMS notices (the entry's canEmail, canSms)
        // and channel (MessageChannelSelector over its messageChannels), an e-mail's or SMS's text, the payments review's
        // statement; an unconfirmed [pending] request is read-only, [sending] the request in flight, [message] its answer.
        QueueActionContent(entry, action, pending != null, sending.value, channel as MutableState<String>, hours, subject, body,
            notifyEmail as MutableState<Boolean>, notifySms as MutableState<Boolean>, isActionAllowed(entry, action), error, message)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss) { Text("Zavřít") }
            D0.i(
                QueueActionBar(
                    isActionAllowed(entry, action), pending != null, action, v0.V_2.of<Any?>(hours), v0.V_2.of<Any?>(subject),
                    v0.V_2.of<Any?>(body), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(requestJson), entry, v0.V_2.of<Any?>(notifyEmail),
                    v0.V_2.of<Any?>(notifySms), v0.V_2.of<Any?>(channel), M5.c_2 { onRequest(it as CapacityQueueActionRequest?) },
                    scope, application, organizationId, entry.id, v0.V_2.of<Any?>(message), object : M5.a_2 { override fun a(): Any = onFinished() }, v0.V_2.of<Any?>(sending),
                ),
                true, -1224400529,
            ).invoke(currentComposer, 0)
        }
    }
}
