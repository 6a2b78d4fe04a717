package app.ui2

import androidx.compose.runtime.Composer
import kotlinx.coroutines.launch

/*
 * The toggle rows that the reservation screens' restart lambdas recompose (ActionDispatcher4 and
 * ActionDispatcher6), in the form they call: the changed flags, the change callback, the label,
 * the composer, then whether the row is on (and whether it can be used).
 */

/** A switch row: [label], on when [checked], usable while [enabled]; a toggle hands the new value to [onChange]. */
internal fun switchRowIn(composer: Composer, label: String, checked: Boolean, enabled: Boolean, onChange: (Any?) -> Any?) =
    composeIn(composer) { SwitchRow(label, null, checked, enabled, onChange) }

/** A checkbox row: [label], ticked when [checked], usable while [enabled]; a tick hands the new value to [onChange]. */
internal fun checkboxRowIn(composer: Composer, label: String, checked: Boolean, enabled: Boolean, onChange: (Any?) -> Any?) =
    composeIn(composer) { CheckboxRow(checked, label, enabled) { onChange(it) } }

/** The settings' rows (ActionDispatcher4 kinds 0 and 1). */
internal object SettingsRows {
    @JvmStatic
    fun SwitchRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        switchRowIn(composer, label, checked, enabled, onChange)

    @JvmStatic
    fun CheckboxRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        checkboxRowIn(composer, label, checked, enabled, onChange)
}

/** The editor's switch row (ActionDispatcher4 kind 2). */
internal object EditorRows {
    @JvmStatic
    fun SwitchRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        switchRowIn(composer, label, checked, enabled, onChange)
}

/** An option's switch row (ActionDispatcher4 kind 3). */
internal object OptionRows {
    @JvmStatic
    fun SwitchRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
        switchRowIn(composer, label, checked, enabled, onChange)
}

/** The reminder's time fields (ActionDispatcher6 mode 3): the ISO time [value], locked while [busy]; a picked time goes to [onChange]. */
internal object ReminderComposables {
    @JvmStatic
    fun ReminderTimeFields(changed: Int, onChange: (Any?) -> Any?, value: String, composer: Composer, busy: Boolean) =
        composeIn(composer) { app.ui2.ReminderTimeFields(value, busy) { onChange(it) } }
}

/**
 * A ride's admission change (AdmissionActionTask): [payload] (sales open or closed, its reason, the
 * expected epoch) is sent as the ride's segment command in [scope] and the management context read
 * again, as the fare revisions' runSegmentCommand does; [running] is on until it ends, a refusal
 * goes to [failure]. Guess: the states' roles in the order runSegmentCommand takes them.
 */
@Suppress("UNCHECKED_CAST")
internal fun launchAdmission(
    closeEditor: Boolean, scope: kotlinx.coroutines.CoroutineScope, editorOpen: androidx.compose.runtime.MutableState<*>,
    busy: androidx.compose.runtime.MutableState<*>, remote: cz.valrator.kontrola.data.SegmentManagementRemote,
    organizationId: String, eventId: String, rideId: Long, pending: androidx.compose.runtime.MutableState<*>,
    dirty: androidx.compose.runtime.MutableState<*>, refreshError: androidx.compose.runtime.MutableState<*>,
    message: androidx.compose.runtime.MutableState<*>, confirming: androidx.compose.runtime.MutableState<*>,
    running: androidx.compose.runtime.MutableState<*>, failure: (Any?, Any?) -> Any?, payload: com.google.gson.JsonObject,
) {
    (running as androidx.compose.runtime.MutableState<Boolean>).value = true
    scope.launch {
        remote.runSegmentCommand(
            organizationId, eventId, rideId, payload, closeEditor, editorOpen as androidx.compose.runtime.MutableState<Boolean>,
            busy as androidx.compose.runtime.MutableState<Boolean>, pending as androidx.compose.runtime.MutableState<Boolean>,
            dirty as androidx.compose.runtime.MutableState<Boolean>, refreshError as androidx.compose.runtime.MutableState<String?>,
            message as androidx.compose.runtime.MutableState<String?>, confirming as androidx.compose.runtime.MutableState<Boolean>,
            { cause, uncertain -> failure(cause, uncertain) }, running,
        )
    }
}

/** A button's label, as the content that the decompiled buttons take (FieldDescriptors' reservation detail buttons). */
internal fun buttonLabel(text: String): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
    { androidx.compose.material3.Text(text) }

/**
 * A reservation's state (ReservationDetailContent2, between its contacts and its payment deadline):
 * its status, when it was paid and its tickets sent, and a customer restriction in force.
 * Guess: which of the reservation's values these lines are.
 */
@androidx.compose.runtime.Composable
internal fun ReservationExtraDetails(reservation: cz.valrator.kontrola.data.ManagedReservationDto) {
    androidx.compose.material3.Text("Stav: " + reservation.statusLabel)
    reservation.paymentReceivedAt?.let { androidx.compose.material3.Text("Zaplaceno " + ReservationManagementScreen.formatDateTime(it)) }
    reservation.ticketsSentAt?.let { androidx.compose.material3.Text("Vstupenky odeslány " + ReservationManagementScreen.formatDateTime(it)) }
    if (reservation.customerRestrictionActive) androidx.compose.material3.Text("Omezení zákazníka: " + reservation.customerRestrictionReason)
}

/** A refusal whose message is shown to the user as it stands (SendEmailAction clears the draft's submission on it). */
class UserMessageException(message: String) : Exception(message)

/** Gives the e-mail's text from its editor (SendEmailAction, for a draft not yet submitted). */
fun interface EmailSender {
    suspend fun send(): String
}

/** Whether an e-mail's HTML [html] has any text beside its tags, entities' spaces and whitespace. */
fun hasVisibleText(html: String): Boolean = html.replace(Regex("<[^>]*>"), "").replace("&nbsp;", " ").isNotBlank()
