/*
 * Compose UI for moderating one volunteer opportunity. A main dialog loads the opportunity's
 * moderation data through the application's volunteerRepository and shows a chat-lock switch with
 * its reason, the messages with their attachments, and the open reports. A reason dialog opens
 * before anything is hidden, restored or resolved. All state lives in remembered holders keyed on
 * the opportunity id: loading gates the first fetch and the refresh button, and busy blocks every
 * action and dismissal while a request runs. Results flow back through applyModeration, or through
 * the shared state holders passed to toggleVisibilityJob and resolveReportJob.
 */
package app.moderation.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions2.ModerationVisibilityTarget
import app.ui.actions2.resolveReportJob
import app.ui.actions2.toggleVisibilityJob
import app.ui2.typed
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerChatModerationSaveRequest
import cz.valrator.kontrola.data.VolunteerModerationAttachmentDto
import cz.valrator.kontrola.data.VolunteerModerationDto
import cz.valrator.kontrola.data.VolunteerModerationMessageDto
import cz.valrator.kontrola.data.VolunteerModerationReportDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Shows the message body with a single toggle whose label follows hidden. The card changes nothing
 * itself and hands the message to onToggleHidden.
 */
@Composable
internal fun ModerationMessageCard(
    message: VolunteerModerationMessageDto,
    hidden: Boolean,
    onToggleHidden: (VolunteerModerationMessageDto) -> Unit
) {
    Surface(shape = MaterialTheme.shapes.small, tonalElevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(message.body)
            TextButton(onClick = { onToggleHidden(message) }) {
                Text(if (hidden) "Obnovit" else "Skrýt")
            }
        }
    }
}

/**
 * Reason prompt shared by the visibility and report confirmations. onConfirm gets the trimmed
 * text, so "  spam " arrives as "spam", and while busy neither dismissal nor confirmation goes
 * through.
 */
@Composable
private fun ModerationReasonDialog(
    title: String,
    label: String,
    confirmLabel: String,
    reasonRequired: Boolean,
    busy: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // The typed reason is reset whenever the dialog is shown with another title.
    var reason by remember(title) { mutableStateOf("") }
    // With reasonRequired, a blank or whitespace-only reason keeps the confirm button disabled.
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(reason.trim()) },
                enabled = !busy && (!reasonRequired || reason.isNotBlank())
            ) {
                Text(confirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !busy) {
                Text("Zrušit")
            }
        },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it },
                label = { Text(label) }
            )
        }
    )
}

/**
 * Puts first's IEEE bits in the high 32 bits and second's in the low 32. The mask stops a negative
 * float's sign-extended bits from overwriting the high half. Example: packFloats(1f, 2f) gives
 * 0x3F800000_40000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Hosts the moderation dialog and its two confirmation dialogs. onError and onNotice receive the
 * user-facing texts, and onClose runs only while no action is in flight.
 */
@Composable
fun VolunteerModerationDialog(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    onClose: () -> Unit,
    onError: (String) -> Unit,
    onNotice: (String) -> Unit
) {
    // Loads and actions are launched here, so they are cancelled when the dialog leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Each piece of dialog state is keyed on the opportunity id, so switching to another
    // opportunity starts again from an empty, loading state.
    // The states themselves are kept too: toggleVisibilityJob and resolveReportJob write the reloaded moderation into them.
    val moderationState = remember(opportunity.id) { mutableStateOf<VolunteerModerationDto?>(null) }
    var moderation by moderationState
    var loading by remember(opportunity.id) { mutableStateOf(true) }
    val busyState = remember(opportunity.id) { mutableStateOf(false) }
    var busy by busyState
    val chatLockedState = remember(opportunity.id) { mutableStateOf(false) }
    var chatLocked by chatLockedState
    val lockedReasonState = remember(opportunity.id) { mutableStateOf("") }
    var lockedReason by lockedReasonState
    val mutedUserIdsState = remember(opportunity.id) { mutableStateOf(emptySet<Long>()) }
    var mutedUserIds by mutedUserIdsState
    // Like the fields above, the pending confirmations are keyed on the opportunity id, so
    // an open confirmation is dropped on a switch of opportunity.
    var pendingVisibility by remember(opportunity.id) { mutableStateOf<ModerationVisibilityTarget?>(null) }
    var pendingReport by remember(opportunity.id) { mutableStateOf<VolunteerModerationReportDto?>(null) }

    // Copies the loaded moderation state into the dialog's editable fields.
    fun applyModeration(result: VolunteerModerationDto) {
        // Server state overwrites the local fields, so an unsaved edit of the lock reason is lost
        // on every reload or action.
        moderation = result
        chatLocked = result.chat.isLocked
        lockedReason = result.chat.lockedReason
        mutedUserIds = result.chat.mutedUserIds.toSet()
    }

    fun reload() {
        scope.launch {
            loading = true
            try {
                applyModeration(application.volunteerRepository.volunteerModeration(organization.id, opportunity.id))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(moderationErrorMessage(e, "Moderaci se nepodařilo načíst."))
            } finally {
                // Clears loading on success, failure and cancellation alike, which re-enables the
                // refresh button and the switch.
                loading = false
            }
        }
    }

    // Runs one save. On success it applies the returned moderation, then calls onDone, then shows
    // the notice, in that order. Any Exception, including one thrown by onDone, ends in onError,
    // and busy is cleared either way.
    fun runAction(successNotice: String, onDone: () -> Unit, action: suspend () -> VolunteerModerationDto) {
        scope.launch {
            busy = true
            try {
                applyModeration(action())
                onDone()
                onNotice(successNotice)
            } catch (e: Exception) {
                onError(moderationErrorMessage(e, "Akci se nepodařilo dokončit."))
            } finally {
                busy = false
            }
        }
    }

    // Closing by an outside tap, by back, or by the Zavřít button is blocked while busy, so the
    // dialog does not close while a save runs.
    AlertDialog(
        onDismissRequest = { if (!busy) onClose() },
        confirmButton = {
            TextButton(onClick = onClose, enabled = !busy) {
                Text("Zavřít")
            }
        },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Moderace", Modifier.weight(1f))
                // Disabled during a load or an action, so a refresh cannot race a save's returned
                // result.
                TextButton(onClick = { reload() }, enabled = !loading && !busy) {
                    Text("Obnovit")
                }
            }
        },
        text = {
            // The first load runs when the dialog's content appears (so the loaded state lands in a
            // composition that already reads it) and again whenever the opportunity id changes.
            LaunchedEffect(opportunity.id) {
                // reload() launches into the remembered scope, so this effect returns at once and
                // a key change does not cancel a fetch that has already started.
                reload()
            }
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (loading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Chat uzamčen", Modifier.weight(1f))
                    // The switch is not flipped locally. checked follows chatLocked, which changes
                    // only when the server's reply passes through applyModeration.
                    Switch(
                        checked = chatLocked,
                        enabled = !busy && !loading,
                        onCheckedChange = { locked ->
                            runAction(if (locked) "Chat byl uzamčen." else "Chat byl odemčen.", {}) {
                                // The request sends the new lock flag together with the current
                                // trimmed reason and the muted user ids, so muted users are resent
                                // unchanged.
                                application.volunteerRepository.updateVolunteerModeration(
                                    organization.id,
                                    opportunity.id,
                                    VolunteerChatModerationSaveRequest(locked, lockedReason.trim(), mutedUserIds.toList())
                                )
                            }
                        }
                    )
                }
                // Edits stay local until the switch is toggled. The field stays editable during
                // loading, unlike the switch.
                OutlinedTextField(
                    value = lockedReason,
                    onValueChange = { lockedReason = it },
                    enabled = !busy,
                    label = { Text("Důvod uzamčení") },
                    modifier = Modifier.fillMaxWidth()
                )
                // Messages appear only after a load succeeds, since moderation starts as null. A
                // message toggle targets the message itself, so the attachment is null and hidden
                // carries the message's current visibility.
                moderation?.messages?.forEach { message ->
                    ModerationMessageCard(message, message.hidden) { selected ->
                        pendingVisibility = ModerationVisibilityTarget(selected.id, null, selected.hidden)
                    }
                    // Its attachments, each hidden or restored on its own (the ActionCallbackRunnable hands it on).
                    message.attachments.forEach { attachment ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(attachment.name, Modifier.weight(1f))
                            TextButton(onClick = {
                                app.ui2.ActionCallbackRunnable(2, { picked: VolunteerModerationAttachmentDto ->
                                    pendingVisibility = ModerationVisibilityTarget(message.id, picked, picked.hidden)
                                }, attachment).a()
                            }, enabled = !busy) {
                                Text(if (attachment.hidden) "Obnovit přílohu" else "Skrýt přílohu")
                            }
                        }
                    }
                }
                // Each report is resolved through the confirmation below; this button only records
                // which report is meant.
                moderation?.reports?.forEach { report ->
                    Text(report.reason)
                    TextButton(onClick = { pendingReport = report }, enabled = !busy) {
                        Text("Vyřídit")
                    }
                }
            }
        }
    )

    // Copied to a local val so the null check smart-casts and the confirm lambda keeps this target
    // even if pendingVisibility changes later.
    val target = pendingVisibility
    if (target != null) {
        // hidden is the current state. A hidden item gets the restore wording with an optional
        // reason; a visible one gets the hide wording with a required reason.
        val hidden = target.hidden
        ModerationReasonDialog(
            title = if (hidden) "Obnovit obsah?" else "Skrýt obsah?",
            label = "Důvod skrytí",
            confirmLabel = if (hidden) "Obnovit" else "Skrýt",
            reasonRequired = !hidden,
            busy = busy,
            onDismiss = { pendingVisibility = null },
            onConfirm = { reason ->
                // The toggleVisibilityJob: a message's or an attachment's visibility, then the moderation reloaded
                // (its error state goes unread: the dialog's errors go to onError).
                busy = true
                scope.launch {
                    // busy is set before the coroutine starts, so the buttons disable at once. The
                    // job receives the state holders themselves, busyState among them, and nothing
                    // here resets busy after the launch. Its onDone also closes the confirmation
                    // before passing the notice on.
                    toggleVisibilityJob(
                        target, reason, application, organization, opportunity, { pendingVisibility = null; onNotice(it) }, onError,
                        mutableStateOf(null), moderationState.typed(), chatLockedState.typed(), lockedReasonState, mutedUserIdsState.typed(), busyState,
                    )
                }
            }
        )
    }

    // Follows the same pattern as the visibility confirmation, but a resolution text is always
    // required, and the report captured here is the one handed to the job.
    val report = pendingReport
    if (report != null) {
        ModerationReasonDialog(
            title = "Vyřídit hlášení",
            label = "Jak bylo hlášení vyřízeno",
            confirmLabel = "Vyřídit",
            reasonRequired = true,
            busy = busy,
            onDismiss = { pendingReport = null },
            onConfirm = { resolution ->
                // The resolveReportJob: the report resolved, then the moderation reloaded.
                busy = true
                scope.launch {
                    // pendingReport is cleared only through onDone or dismissal, not here, so the
                    // confirmation stays open until the job calls onDone.
                    resolveReportJob(
                        application, organization, opportunity, report, resolution, { pendingReport = null; onNotice(it) }, onError,
                        mutableStateOf(null), moderationState.typed(), chatLockedState.typed(), lockedReasonState, mutedUserIdsState.typed(), busyState,
                    )
                }
            }
        )
    }
}

// Falls back to the given text when the exception carries no usable message.
private fun moderationErrorMessage(error: Exception, fallback: String): String {
    // A blank message counts as missing: an exception whose message is "  " yields the fallback
    // text.
    val message = error.message?.takeUnless { it.isBlank() }
    return message ?: fallback
}
