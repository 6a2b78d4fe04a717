package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * "Fronta náhradníků" (FormLabelLambda.substituteQueueLabel) of a reservation event: the first-commit
 * CapacityQueueContent's queue (CapacityQueueLoader: GET …/waitlist/). An entry's action (offer, e-mail,
 * SMS, payments reviewed) opens its form and is sent through the first-commit CapacityQueueActionCoroutine2;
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
    // An accepted entry's "Otevřít rezervaci": the first-commit OpenQueueReservationAction finds the reservation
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
        CapacityQueueActionForm(entry, action, parseActionRequest(pending, path), sending.value, actionError.value, {
            selectedEntry.value = null
            selectedAction.value = null
            actionError.value = null
        }) { request ->
            sending.value = true
            actionError.value = null
            pendingPath.value = path
            retry.value = X4.d_2().j(request)
            scope.launch {
                CapacityQueueActionCoroutine2(application, event.organizationId, entry.id, request, { reloads.intValue++ }, {
                    selectedEntry.value = null
                    selectedAction.value = null
                    retry.value = null
                }, message, retry, actionError, sending)()
            }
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
 * The form of [action] on [entry]: the offer's validity in hours (the entry's default), an e-mail's
 * subject and text, an SMS's text; a payments review needs none. An unconfirmed [pending] request is
 * sent again unchanged, else a new one with its own request token.
 */
@Composable
private fun CapacityQueueActionForm(
    entry: CapacityQueueEntry,
    action: String,
    pending: CapacityQueueActionRequest?,
    busy: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onSend: (CapacityQueueActionRequest) -> Unit,
) {
    val hours = remember(entry.id, action) { mutableStateOf((entry.defaultOfferHours ?: 24).toString()) }
    val subject = remember(entry.id, action) { mutableStateOf("") }
    val body = remember(entry.id, action) { mutableStateOf("") }
    // Shown below the queue (as the paid-message form): inside a dialog window the form did not get idle under Robolectric.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(entry.surname + " · " + entry.displayStatusLabel)
        if (pending != null) Text("Předchozí požadavek není potvrzen; odešle se znovu beze změny.")
        when (action) {
            "offer" -> OutlinedTextField(hours.value, { hours.value = it }, label = { Text("Platnost nabídky (hodin)") }, singleLine = true)
            "email" -> {
                OutlinedTextField(subject.value, { subject.value = it }, label = { Text("Předmět") }, singleLine = true)
                OutlinedTextField(body.value, { body.value = it }, label = { Text("Text") }, minLines = 3)
            }
            "sms" -> OutlinedTextField(body.value, { body.value = it }, label = { Text("Text") }, minLines = 2)
        }
        error?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss) { Text("Zavřít") }
            TextButton(enabled = !busy, onClick = {
                onSend(pending ?: CapacityQueueActionRequest(
                    action = action, entryId = entry.id, requestToken = UUID.randomUUID().toString(),
                    hours = if (action == "offer") hours.value.trim().toIntOrNull() ?: 0 else null,
                    notifyEmail = if (action == "offer") true else null,
                    subject = if (action == "email") subject.value else null,
                    bodyText = if (action == "email" || action == "sms") body.value else null,
                ))
            }) { Text("Odeslat") }
        }
    }
}
