package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.data.SegmentAllocationContextDto
import cz.valrator.kontrola.data.SegmentAllocationFailure
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentExchangeFailure
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentFareRequest
import cz.valrator.kontrola.data.SegmentManagementFailure
import cz.valrator.kontrola.data.SegmentManagementRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The segment management, allocation and exchange steps that the handlers call
// (ManagementCommandJob, SegmentCommandCoroutine, SegmentMessageSender, SegmentAllocationAction,
// SegmentAllocationTask, SegmentAllocationLambda2, BlockSeatsRequest, CashReceiptSubmitter,
// SegmentExchangeCoroutine), written from their calls.

private fun failureText(error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: "Operaci se nepodařilo dokončit."

/**
 * After a saved management command (ManagementCommandJob): the ride's allocation context is loaded
 * again, so the shown inventory is current; the command's form fields are cleared and [onSuccess]
 * gets the new acceptance epoch.
 */
internal suspend fun PreviewMapper.executeCommand(
    remote: SegmentAllocationRemote, organizationId: String, eventId: String, rideId: Long,
    referenceValue: MutableState<String>, containerCode: MutableState<String>, slot: MutableState<String>,
    trackId: MutableState<String>, onSuccess: MutableState<String>,
) {
    val context = remote.management(organizationId, eventId, rideId, null, null, 0)
    listOf(referenceValue, containerCode, slot, trackId).forEach { it.value = "" }
    onSuccess.value = context.availability.acceptanceEpoch.toString()
}

/**
 * A refused management command (ManagementCommandJob): its message is shown; a failure whose outcome
 * is unknown keeps the dialog open (the staged command can only be retried as it was), any other
 * closes it and runs [refresh].
 */
internal suspend fun PreviewMapper.reportError(
    remote: SegmentAllocationRemote, flow: String?, refresh: suspend CoroutineScope.() -> Unit,
    message: MutableState<String?>, dialogVisible: MutableState<Boolean>, error: Exception,
) {
    message.value = failureText(error)
    val pending = flow != null && remote.pending(flow) != null
    if ((error as? SegmentAllocationFailure)?.uncertain == true && pending) return
    dialogVisible.value = false
    coroutineScope { refresh() }
}

/** After an accepted segment fare command (runSegmentCommand): the management context is read again. */
internal suspend fun SegmentManagementRemote.runCommandAndRefresh(
    organizationId: String, eventId: String, rideId: Long, pending: MutableState<Boolean>,
    busy: MutableState<Boolean>, dirty: MutableState<Boolean>, refreshError: MutableState<String?>,
) {
    try {
        context(organizationId, eventId, rideId)
        pending.value = false
        dirty.value = false
        refreshError.value = null
    } catch (error: SegmentManagementFailure) {
        refreshError.value = error.message
    } finally {
        busy.value = false
    }
}

/** A refused segment fare command: its message shown, confirmation closed, [failure] told whether the outcome is unknown. */
internal fun handleCommandFailure(
    failure: (Throwable, Boolean) -> Unit, confirming: MutableState<Boolean>, message: MutableState<String?>,
    busy: MutableState<Boolean>, cause: Exception, uncertainByDefault: Boolean,
) {
    message.value = failureText(cause)
    busy.value = false
    confirming.value = false
    failure(cause, (cause as? SegmentManagementFailure)?.uncertain ?: uncertainByDefault)
}

/**
 * Loads a ride's segment fare management (SegmentMessageSender): its active revision, draft, latest
 * prepared revision and table edit version, as text ("" where there is none).
 */
internal suspend fun BusyFlagController.loadSegmentManagement(
    segmentRemote: SegmentManagementRemote, segmentCode: String, segmentLabel: String, timeoutMillis: Long,
    stateR: MutableState<String>, stateS: MutableState<String>, stateT: MutableState<String>, stateU: MutableState<String>,
) {
    val context = segmentRemote.context(segmentCode, segmentLabel, timeoutMillis)
    stateR.value = context.activeRevision?.id.orEmpty()
    stateS.value = context.draft?.id.orEmpty()
    stateT.value = context.latestPreparedRevision?.id.orEmpty()
    stateU.value = context.tableEditVersion?.toString().orEmpty()
}

/** A failed management load: the message shown, the draft cleared, [errorHandler] given the code. */
internal fun BusyFlagController.reportSegmentError(
    errorHandler: (String, Exception) -> Unit, loadingState: MutableState<Boolean>, statusMessage: MutableState<String>,
    stateS: MutableState<String>, error: Exception, defaultValue: Boolean,
) {
    loadingState.value = defaultValue
    statusMessage.value = failureText(error)
    stateS.value = ""
    errorHandler((error as? SegmentManagementFailure)?.code.orEmpty(), error)
}

internal fun setSubmitting(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Sends a cash command of a segment exchange (CashReceiptSubmitter) with the manager's proof and
 * shows the exchange it returns: its state, and whether the money is settled.
 */
internal suspend fun submitExchangeCommand(
    remote: SegmentExchangeRemote, organizationId: String, eventId: String, bookingId: String, proof: SegmentMoneyProof?,
    loading: MutableState<Boolean>, errorText: MutableState<String>, resultText: MutableState<String>,
    progress: MutableState<Boolean>, pending: MutableState<Boolean>, success: MutableState<Boolean>,
    errorSink: MutableState<String>, done: MutableState<Boolean>, cancel: MutableState<Boolean>, retry: MutableState<Boolean>,
    stateSink: MutableState<String>, command: JsonObject,
) {
    loading.value = true
    try {
        val exchange = remote.command(organizationId, eventId, bookingId, command, proof)
        errorText.value = ""
        errorSink.value = ""
        stateSink.value = ""
        resultText.value = exchange.state
        progress.value = false
        pending.value = false
        retry.value = false
        cancel.value = false
        success.value = true
        done.value = exchange.topupMinor == 0L || exchange.topupReceived
    } finally {
        loading.value = false
    }
}

/** A refused exchange command: the message shown, [handler] given the code, message and the proof's purpose. */
internal fun reportExchangeFailure(handler: (String, String?, String) -> Unit, state: MutableState<String>, error: Exception) {
    val failure = error as? SegmentExchangeFailure
    state.value = failureText(error)
    handler(failure?.code.orEmpty(), state.value, failure?.purpose.orEmpty())
}

/**
 * Runs an exchange command (SegmentExchangeCoroutine) and shows the exchange: its state, the new
 * price, the top-up and refund; the command text is cleared.
 */
internal suspend fun PreviewMapper.exchangeSegment(
    exchangeRemote: SegmentExchangeRemote, segmentCode: String, segmentLabel: String, segmentNote: String,
    moneyProof: SegmentMoneyProof, revisionIdState: MutableState<String?>, priceState: MutableState<String?>,
    currencyState: MutableState<String?>, errorState: MutableState<String?>, statusState: MutableState<String?>,
    amountState: MutableState<JsonElement?>, dueState: MutableState<JsonElement?>, payerState: MutableState<JsonElement?>,
    receiverState: MutableState<JsonElement?>, balanceState: MutableState<JsonElement?>, resultState: MutableState<String?>,
    payload: JsonObject,
) {
    val exchange = exchangeRemote.command(segmentCode, segmentLabel, segmentNote, payload, moneyProof)
    revisionIdState.value = null
    priceState.value = exchange.replacementMinor.toString()
    currencyState.value = "CZK"
    errorState.value = null
    statusState.value = exchange.state
    amountState.value = JsonPrimitive(exchange.originalMinor)
    dueState.value = JsonPrimitive(exchange.topupMinor)
    payerState.value = JsonPrimitive(exchange.topupReceived)
    receiverState.value = JsonPrimitive(exchange.refundMinor)
    balanceState.value = JsonPrimitive(exchange.refundState)
    resultState.value = exchange.exchangeId
}

/** A failed exchange command: the result cleared, the message put in its place for [errorHandler]. */
internal fun PreviewMapper.handleExchangeError(
    errorHandler: (MutableState<String?>, MutableState<String?>, Exception) -> Unit, resultState: MutableState<String?>, exception: Exception,
) {
    val message = androidx.compose.runtime.mutableStateOf<String?>(failureText(exception))
    resultState.value = null
    errorHandler(resultState, message, exception)
}

/**
 * A ride's allocation context (SegmentAllocationAction): loaded at [offset] (a page of 40), busy while
 * it loads, the error cleared; the states after it ([cleared]: choices made on the previous page)
 * are emptied. A failure shows its message and goes to [onFailure] with its code.
 */
internal fun loadAllocation(
    rideId: Long, onFailure: (Any?, Any?) -> Any?, scope: CoroutineScope, remote: SegmentAllocationRemote,
    organizationId: String, eventId: String, offset: MutableState<*>, busy: MutableState<*>,
    context: MutableState<*>, error: MutableState<*>, vararg cleared: MutableState<*>,
) {
    busy.set(true)
    error.set(null)
    scope.launch {
        try {
            context.set(remote.management(organizationId, eventId, rideId, null, null, offset.value as? Int ?: 0))
            cleared.forEach { it.set(if (it.value is String) "" else null) }
        } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
            throw cancel
        } catch (failure: Exception) {
            error.set(failureText(failure))
            onFailure((failure as? SegmentAllocationFailure)?.code.orEmpty(), failure)
        } finally {
            busy.set(false)
        }
    }
}

/** Seat blocks and allocations of a ride sold by segments: the requests that BlockSeatsRequest builds and sends. */
internal object SegmentAllocationScreen {
    /** The allocation form's switch row (ActionDispatcher4 kind 4): [switchRowIn]. */
    @JvmStatic
    fun SwitchRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        switchRowIn(composer, label, checked, enabled, onChange)

    /** The allocation form's checkbox row (ActionDispatcher4's other kinds): [checkboxRowIn]. */
    @JvmStatic
    fun CheckboxRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        checkboxRowIn(composer, label, checked, enabled, onChange)

    /**
     * Allocates queue request [requestId] on the ride sold under [segmentCode] (AllocateSegmentTask): the ride is
     * looked up into [segmentState]; a route code other than [routeCode] stops with a message in [errorState];
     * else an `allocate` request for the one request id is sent as the ride's management command (a retry sends
     * the staged one again) and its answer fills [statusState], [seatState] and [resultState].
     */
    @JvmStatic
    suspend fun allocateSegment(
        remote: SegmentAllocationRemote, segmentCode: String, routeCode: String, requestId: Long,
        segmentState: MutableState<SegmentLookupDto?>, statusState: MutableState<SegmentAllocationStatusDto?>,
        seatState: MutableState<SegmentAllocationSeatDto?>, errorState: MutableState<String?>,
        resultState: MutableState<SegmentAllocationResultDto?>,
    ) {
        errorState.value = null
        val found = remote.lookup(segmentCode)
        val segment = SegmentLookupDto(found.get("organization_id").asString, found.get("event_id").asString,
            found.get("ride_id").asLong, PreviewMapper.stringOrDefault(found, "route_code", ""))
        segmentState.value = segment
        if (segment.routeCode != routeCode) {
            errorState.value = "Trasa úseku se mezitím změnila. Obnovte přehled."
            return
        }
        val flow = "allocate:$segmentCode:$requestId"
        if (remote.pending(flow) == null) remote.stage(flow, newActionRequest("allocate").apply {
            add("request_ids", JsonArray().apply { add(requestId.toString()) })
            addProperty("dry_run", false)
        })
        val answer = remote.managementCommand(flow, segment.organizationId, segment.eventId, segment.rideId)
        statusState.value = SegmentAllocationStatusDto(PreviewMapper.stringOrDefault(answer, "status", "ok"), answer.get("message")?.takeIf { it.isJsonPrimitive }?.asString)
        seatState.value = SegmentAllocationSeatDto(answer.getAsJsonArray("seat_keys")?.map { it.asString }.orEmpty())
        resultState.value = SegmentAllocationResultDto(requestId, answer.get("block_id")?.takeIf { it.isJsonPrimitive }?.asString)
    }

    /**
     * A failed allocation (AllocateSegmentTask): [failureState] gets the task's [name], the message and [retryAction];
     * an uncertain outcome sets [allocationGuard], so no new allocation starts before the original one is checked.
     */
    @JvmStatic
    fun handleAllocationFailure(
        remote: SegmentAllocationRemote, name: String, retryAction: Function2<*, *, *>,
        failureState: MutableState<TerminalFailureState?>, allocationGuard: MutableState<Boolean>, error: Exception,
    ) {
        val uncertain = (error as? SegmentAllocationFailure)?.uncertain == true
        allocationGuard.value = uncertain
        failureState.value = TerminalFailureState(name, failureText(error), uncertain, retryAction)
    }

    /** A management request: the action and a new operation id. */
    @JvmStatic
    fun newActionRequest(action: String): JsonObject = createOperation(action)

    /**
     * Stages [request] under [flow] and sends it as the ride's management command: busy while it
     * runs; done, the selection is emptied, the answer shown and the context loaded again into
     * [rides]; a conflict (409) raises [conflict]; a failure shows its message and goes to [listener].
     */
    @JvmStatic
    fun submitRequest(
        remote: SegmentAllocationRemote, flow: String, scope: CoroutineScope, conflict: MutableState<*>, rides: MutableState<*>,
        organizationId: String, eventId: String, rideId: Long, status: MutableState<*>, message: MutableState<*>,
        loading: MutableState<*>, result: MutableState<*>, selectedSeats: MutableState<*>, error: MutableState<*>,
        listener: (Any?, Any?) -> Any?, request: JsonObject,
    ) {
        if (remote.pending(flow) == null) remote.stage(flow, request)
        loading.set(true)
        error.set(null)
        scope.launch {
            try {
                val answer = remote.managementCommand(flow, organizationId, eventId, rideId)
                result.set(answer)
                status.set(PreviewMapper.stringOrDefault(answer, "status", "ok"))
                message.set("Operace byla uložena.")
                selectedSeats.set(emptyList<String>())
                conflict.set(false)
                rides.set(remote.management(organizationId, eventId, rideId, null, null, 0))
            } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
                throw cancel
            } catch (failure: Exception) {
                val allocation = failure as? SegmentAllocationFailure
                conflict.set(allocation?.status == 409)
                error.set(failureText(failure))
                listener(allocation?.code.orEmpty(), failure)
            } finally {
                loading.set(false)
            }
        }
    }
}

/**
 * Stages an allocation of the queued requests [items] under [flow] (SegmentAllocationTask): the
 * request ids, the reason, and whether it is meant ([confirm]) or only previewed; the flags and
 * messages of a previous try are cleared and [onDone] gets the flow, which the management command
 * (ManagementCommandJob) sends.
 */
internal fun stageAllocation(
    items: List<*>, remote: SegmentAllocationRemote, flow: String, busy: MutableState<*>, denied: MutableState<*>,
    conflict: MutableState<*>, error: MutableState<*>, notice: MutableState<*>, reason: String,
    onDone: (Any?) -> Any?, preview: MutableState<*>, image: MutableState<*>, confirm: Boolean,
) {
    if (busy.value == true) return
    listOf(denied, conflict).forEach { it.set(false) }
    listOf(error, notice, preview, image).forEach { it.set(null) }
    try {
        remote.stage(flow, SegmentAllocationScreen.newActionRequest("allocate").apply {
            add("request_ids", JsonArray().apply { items.forEach { add(it.toString()) } })
            addProperty("reason", reason)
            addProperty("dry_run", !confirm)
        })
        onDone(flow)
    } catch (refused: IllegalStateException) {
        error.set(refused.message)
    }
}

/**
 * A queue request for a fare (SegmentAllocationLambda2): the fare is staged under [flow] unless a
 * request is still pending there ([fresh] false retries the staged one), then SegmentJoinTask sends it.
 */
internal fun launchQueueRequest(
    remote: SegmentAllocationRemote, flow: String, scope: CoroutineScope, busy: MutableState<*>, joined: MutableState<*>,
    error: MutableState<*>, request: SegmentFareRequest, rideId: Long, onDone: () -> Any?, fresh: Boolean,
) {
    if (fresh && remote.pending(flow) == null) {
        remote.stage(flow, JsonObject().apply {
            addProperty("operation_id", UUID.randomUUID().toString())
            add("fare_payload", com.google.gson.Gson().toJsonTree(request))
        })
    }
    scope.launch { SegmentJoinTask(remote, flow, rideId, { onDone() }, busy.typed(), joined.typed(), error.typed()).join() }
}

/**
 * A ride's segment in the management list (SegmentManagementContentLambda): its route and
 * description, [content] below, whether it is picked ([onChange]), 'Uložit' while it is active
 * ([onSave] with its time) and 'Zrušit'.
 */
@Composable
internal fun SegmentRow(
    routeName: String, description: String, timestamp: Long, active: Boolean, selected: Boolean,
    onCancel: () -> Any?, content: (Any?, Any?) -> Any?, onChange: (Any?) -> Any?, onSave: (Any?) -> Any?, composer: Composer,
) {
    Column {
        Row {
            Checkbox(selected, { onChange(it) })
            Text(routeName)
        }
        Text(description)
        content(composer, 0)
        Row {
            TextButton({ onSave(timestamp) }, enabled = active) { Text("Uložit") }
            TextButton({ onCancel() }) { Text("Zrušit") }
        }
    }
}

/** A fare request of a ride (SegmentFareContent): its leg and passengers, 'Potvrdit' and 'Zrušit'. */
@Composable
internal fun SegmentFareRequestView(rideId: Long, request: SegmentFareRequest, onConfirm: () -> Any?, onCancel: () -> Any?) {
    Column {
        Text("Jízda $rideId: ${request.fromVisitId} → ${request.toVisitId}")
        Row {
            TextButton({ onConfirm() }) { Text("Potvrdit") }
            TextButton({ onCancel() }) { Text("Zrušit") }
        }
    }
}

/** The label of an exchange's money operation button (SegmentExchangeScreen). */
internal object ExchangeButtonContent {
    @JvmField val label: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Potvrdit operaci") }
}

/** A JSON answer as a map for the screen's state (nested objects and arrays as gson reads them). */
private fun JsonObject.asMap(): Map<String, Any?> =
    com.google.gson.Gson().fromJson(this, Map::class.java).entries.associate { (key, value) -> key.toString() to value }

/**
 * Sends a segment fare management command (SegmentManagementAction2): without a remote or ride
 * nothing is sent and [error] says so; a mutation gets an operation id when it has none. The
 * answer is kept in [answer] and its status in [status]; [forceRefresh] runs [onDone] after it.
 * A failure puts its message in [error].
 */
internal fun PreviewMapper.sendActionWithFlag(
    forceRefresh: Boolean, scope: CoroutineScope, stateN: MutableState<String?>, stateO: MutableState<Map<String, Any?>?>,
    management: SegmentManagementRemote?, segmentId: String?, segmentName: String, version: Long,
    stateT: MutableState<String?>, stateU: MutableState<Long?>, stateV: MutableState<String?>, stateW: MutableState<Map<String, Any?>?>,
    stateX: MutableState<String?>, stateY: MutableState<Long?>, onDone: suspend CoroutineScope.() -> Unit, body: JsonObject,
    requireMutation: Boolean,
) {
    if (management == null || segmentId == null) {
        stateN.value = "Správa úseků není k dispozici."
        return
    }
    if (requireMutation && !body.has("operation_id")) body.addProperty("operation_id", UUID.randomUUID().toString())
    stateN.value = null
    scope.launch {
        try {
            val answer = management.command(segmentId, segmentName, version, body)
            stateO.value = answer.asMap()
            stateT.value = PreviewMapper.stringOrDefault(answer, "status", "ok")
            if (forceRefresh) onDone()
        } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
            throw cancel
        } catch (failure: Exception) {
            stateN.value = failureText(failure)
        }
    }
}

/**
 * An allocation management action of a queue request (SegmentReviewPaymentsAction, with the states SegmentCardContent
 * hands it): without a remote, flow or organisation nothing is sent and the error line says so; else [sendSegmentAction].
 */
internal fun PreviewMapper.sendAction(
    allocation: SegmentAllocationRemote?, allocationId: String?, scope: CoroutineScope, statusState: MutableState<*>,
    pendingState: MutableState<*>, segmentId: String?, segmentName: String, version: Long,
    stateV: MutableState<*>, stateW: MutableState<*>, stateX: MutableState<*>, stateY: MutableState<*>, stateZ: MutableState<*>,
    stateA: MutableState<*>, onDone: (Any?, Any?) -> Any?, body: JsonObject,
) {
    if (allocation == null || allocationId == null || segmentId == null) return pendingState.set("Správa úseků není k dispozici.")
    sendSegmentAction(allocation, allocationId, scope, statusState, pendingState, segmentId, segmentName, version,
        stateV, stateW, stateX, stateY, stateZ, stateA, onDone, body)
}

/**
 * A seat block's or queue request's action (SegmentActionCallback, with the states SegmentCardContent
 * hands it): staged under [flow] and sent as the ride's management command, [busy] while it runs and
 * its [error] cleared; done, the card's open dialogs and choices ([u] to [z]) are closed; a failure
 * shows its message and goes to [callback] with its code.
 */
internal fun sendSegmentAction(
    allocation: SegmentAllocationRemote, flow: String, scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
    organizationId: String, eventId: String, rideId: Long, u: MutableState<*>, v: MutableState<*>,
    w: MutableState<*>, x: MutableState<*>, y: MutableState<*>, z: MutableState<*>,
    callback: (Any?, Any?) -> Any?, payload: JsonObject,
) {
    if (allocation.pending(flow) == null) allocation.stage(flow, payload)
    busy.set(true)
    error.set(null)
    scope.launch {
        try {
            allocation.managementCommand(flow, organizationId, eventId, rideId)
            listOf(u, v, w, x, y, z).forEach { it.set(false) }
        } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
            throw cancel
        } catch (failure: Exception) {
            error.set(failureText(failure))
            callback((failure as? SegmentAllocationFailure)?.code.orEmpty(), failure)
        } finally {
            busy.set(false)
        }
    }
}

/** Reservation dialogs that ActionBarLambda draws. */
internal object ReservationManagementScreens {
    /**
     * A confirmation dialog: [title], [text] and the confirming button [confirmLabel], which runs
     * [action]; [busy] disables it while the action runs.
     */
    @JvmStatic
    fun S_reservation_release_dialog(
        application: cz.valrator.kontrola.M131Application, action: () -> Any?, title: String, text: String, confirmLabel: String,
        busy: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton({ action() }, enabled = !busy) { Text(confirmLabel) } },
            title = { Text(title) },
            text = { Text(text) },
        )
    }
}
