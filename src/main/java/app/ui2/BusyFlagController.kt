package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.SegmentPathDto

/** Busy flags and form values held in Compose states, and the texts shown on segment cards. */
object BusyFlagController {
    /**
     * Whether a route being created holds work that a change of rail network would drop
     * (ReservationEditorHandler): a bound set, or any stop, section or stretch added.
     */
    @JvmStatic
    fun hasUnsavedRouteChanges(lowerBound: Long?, upperBound: Long?, primaryItems: List<*>?, routes: List<*>, secondaryItems: List<*>?): Boolean =
        lowerBound != null || upperBound != null || !primaryItems.isNullOrEmpty() || routes.isNotEmpty() || !secondaryItems.isNullOrEmpty()

    @JvmStatic
    fun setBusy(state: MutableState<Boolean>, busy: Boolean) {
        state.value = busy
    }

    /**
     * Back to scanning (ScanScreenContent's dismiss and continue, ResetScannerAction): the two flags (a requested
     * confirmation, the running one) go off; the outcome, the frozen frame and the chosen correction are cleared.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resetScanner(requested: MutableState<*>, processing: MutableState<*>, outcome: MutableState<*>, frame: MutableState<*>, correction: MutableState<*>) {
        (requested as MutableState<Any?>).value = false
        (processing as MutableState<Any?>).value = false
        listOf(outcome, frame, correction).forEach { (it as MutableState<Any?>).value = null }
    }

    /**
     * An opened incoming message marked read (MailboxMessageHandler, the confirmation
     * MailboxReadConfirmation runs): [unreadCount] takes the mailbox's unread count from the answer and
     * [reload] counts up so the conversation is loaded again; a failure is left to the caller.
     */
    @JvmStatic
    suspend fun handleMailboxMessage(
        application: cz.valrator.kontrola.M131Application, busy: MutableState<Boolean>, unreadCount: MutableState<Int>, reload: v0.a0_2,
        message: cz.valrator.kontrola.data.SystemMailboxMessageDto,
    ) {
        busy.value = true
        try {
            unreadCount.value = application.repository.markMailboxMessageRead(message.id).unreadCount
            reload.intValue += 1
        } finally {
            busy.value = false
        }
    }

    /** A revision's publication (PublishRevisionAction): the same launch as PreviewMapper.launchSegmentLoad. */
    @JvmStatic
    fun launchRequest(
        scope: kotlinx.coroutines.CoroutineScope, shown: MutableState<Boolean>, error: MutableState<String?>, uncertain: MutableState<Boolean>,
        onFailure: (Any?, Any?) -> Any?, busy: MutableState<Boolean>, load: suspend () -> Unit,
    ) = PreviewMapper.launchSegmentLoad(scope, shown, error, uncertain, onFailure, busy, load)

    /** An allocation of queued requests (SegmentAllocationTask): [stageAllocation]; the scope is not needed. */
    @JvmStatic
    fun runAllocation(
        items: List<*>, remote: Any?, flow: String, scope: kotlinx.coroutines.CoroutineScope,
        busy: MutableState<*>, denied: MutableState<*>, conflict: MutableState<*>, error: MutableState<*>, notice: MutableState<*>,
        reason: String, onDone: (Any?) -> Any?, preview: MutableState<*>, image: MutableState<*>, confirm: Boolean,
    ) = stageAllocation(items, remote as cz.valrator.kontrola.data.SegmentAllocationRemote, flow, busy, denied, conflict, error, notice, reason, onDone, preview, image, confirm)

    /**
     * The summary on AddButtonContent's button: how many, then the labels of the chosen [items]
     * (a label looked up by the item, else by its option, else the item itself); [timestamp] is not shown.
     */
    fun formatSummary(count: Int, timestamp: Long, items: List<*>, options: Map<*, *>, labels: Map<*, *>): String =
        (listOf("$count×") + items.map { labels[it] ?: labels[options[it]] ?: it }).joinToString(" ")

    @JvmStatic
    fun setBusyFlag(state: MutableState<Boolean>, busy: Boolean) {
        state.value = busy
    }

    /** Stores [value] under [key] in the form map held by [state], keeping the other entries. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun putFormValue(state: MutableState<Any?>, key: String, value: String) {
        val current = state.value as? Map<String, Any?> ?: emptyMap()
        state.value = current + (key to value)
    }

    /** An ISO timestamp in local time, e.g. "5. 3. 2024 14:05"; unparsable text stays as it is. */
    @JvmStatic
    /** A button caption from [label]: trimmed, first letter upper case. */
    fun formatLabel(label: String): String = label.trim().replaceFirstChar { it.uppercaseChar() }

    fun formatDateTime(value: String): String = value.toLocalDisplayTime()

    @JvmStatic
    fun formatLastSeen(value: String): String = "Naposledy " + value.toLocalDisplayTime()

    /** The leg as "from → to", by the names of its first and last visit. */
    @JvmStatic
    fun formatPath(path: SegmentPathDto): String {
        val from = path.visits.firstOrNull { it.id == path.fromVisitId }?.name ?: path.fromVisitId
        val to = path.visits.firstOrNull { it.id == path.toVisitId }?.name ?: path.toVisitId
        return "$from → $to · " + path.departureAt.toLocalDisplayTime()
    }

    /** A ticket layer's title: its name, else its text, else its type (text, variable, image, qr). */
    @JvmStatic
    fun layerTitle(layer: JsonObject): String {
        fun text(name: String): String? =
            layer.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        return text("name") ?: text("text") ?: text("type") ?: "Vrstva"
    }


    /** A row with title, subtitle and a switch (see [SwitchRow]). */
    @JvmStatic
    fun ContentRow(changed: Int, onChange: (Any?) -> Any?, title: String, subtitle: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { SwitchRow(title, subtitle, checked, enabled, onChange) }


    /** A confirmation dialog (see [ChoiceDialog]): true on confirm, false on cancel. */
    @JvmStatic
    fun showDialog(title: String, subtitle: String, cancellable: Boolean, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ChoiceDialog(title, subtitle, cancellable, onResult) }

    @JvmStatic
    fun showDialogContent(title: String, subtitle: String, cancellable: Boolean, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ChoiceDialog(title, subtitle, cancellable, onResult) }

    /** The downloaded ride's summary (see [RideSummary]). */
    @JvmStatic
    fun rideContent(application: cz.valrator.kontrola.M131Application, ride: cz.valrator.kontrola.data.RideEntity, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RideSummary(ride) }

    /**
     * Runs [job] in [scope] with [busy] raised; the old [error] is cleared first and a failure puts
     * its text there. On success a non-blank [successText] goes into [notice]. [busy] is lowered
     * after either outcome. Guess: the states come in the order busy, error, notice.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWithBusy(
        scope: kotlinx.coroutines.CoroutineScope,
        busy: MutableState<*>,
        error: MutableState<*>,
        notice: MutableState<*>,
        successText: String,
        job: suspend () -> Unit,
    ) {
        val busyState = busy as MutableState<Any?>
        val errorState = error as MutableState<Any?>
        busyState.value = true
        errorState.value = null
        scope.launch {
            try {
                job()
                if (successText.isNotBlank()) (notice as MutableState<Any?>).value = successText
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = extractErrorMessage(e, "Operaci se nepodařilo dokončit.")
            } finally {
                busyState.value = false
            }
        }
    }

    /** A switched action of a reservation (ActionDispatcher6 mode 4): [label] on when [checked]; a toggle goes to [onChange]. */
    @JvmStatic
    fun showBusyAction(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean) =
        switchRowIn(composer, label, checked, true, onChange)

    /** The same row for ActionDispatcher6's other modes, with [label] as its text. */
    @JvmStatic
    fun showBusyStatus(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean) =
        showBusyAction(changed, onChange, label, composer, checked)

    /** AdmissionActionTask's admission change and SegmentSyncAction's reviewed price command: [launchAdmission] (a segment command); the last flag is not read. */
    @JvmStatic
    fun performAdmission(
        closeEditor: Boolean, scope: kotlinx.coroutines.CoroutineScope, editorOpen: MutableState<*>, busy: MutableState<*>,
        remote: cz.valrator.kontrola.data.SegmentManagementRemote, organizationId: String, eventId: String, rideId: Long,
        pending: MutableState<*>, dirty: MutableState<*>, refreshError: MutableState<*>, message: MutableState<*>,
        confirming: MutableState<*>, running: MutableState<*>, failure: (Any?, Any?) -> Any?, payload: JsonObject, retry: Boolean,
    ) = launchAdmission(closeEditor, scope, editorOpen, busy, remote, organizationId, eventId, rideId, pending, dirty, refreshError, message, confirming, running, failure, payload)
}
