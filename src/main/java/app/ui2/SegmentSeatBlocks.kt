package app.ui2

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SegmentAllocationContextDto

/**
 * A ride's seat blocks, beside its segment bookings in the event's segment report:
 * "Blokace a úseková fronta · <start>" (ReservationRideContent) loads the ride's allocation context with the SegmentAllocationAction (step 3,
 * then step 2 to load again) through SegmentAllocationRemote.management (GET …/events/{e}/rides/{r}/segment-allocations/).
 * The free seats of the whole route are chips to pick; with a reason (and a deadline, only shown) "Blokovat vybraná
 * místa" runs the BlockSeatsRequest; each block is the SegmentCardContent, whose
 * "Výslovně uvolnit blokaci" asks for a reason and runs the SegmentActionCallback (kind 0). Both send the ride's management command
 * (POST the same) under one flow per ride, and the context is loaded again. Below, the ride's queue of requests for legs
 * whose seats were short, each allocated its seats on demand.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RideSeatBlocks(application: M131Application, event: ReservationEventSummaryDto, rideId: Long) {
    val scope = rememberCoroutineScope()
    val remote = remember(rideId) { application.repository.segmentAllocationRemote(java.util.UUID.randomUUID().toString()) }
    val flow = "allocation:$rideId"
    val offset = remember(rideId) { mutableStateOf(0) }
    val loading = remember(rideId) { mutableStateOf(false) }
    val context = remember(rideId) { mutableStateOf<SegmentAllocationContextDto?>(null) }
    val error = remember(rideId) { mutableStateOf<String?>(null) }
    val selected = remember(rideId) { mutableStateOf(emptyList<String>()) }
    val reason = remember(rideId) { mutableStateOf("") }
    val expiresAt = remember(rideId) { mutableStateOf("") }
    val message = remember(rideId) { mutableStateOf<String?>(null) }
    val sending = remember(rideId) { SendingState() }
    val cleared = List(4) { remember(rideId) { mutableStateOf<Any?>(null) } }
    val dialogs = List(6) { remember(rideId) { mutableStateOf<Any?>(false) } }
    val allocation = remember(rideId) { QueueAllocation() }
    val ignoreFailure = remember { object : M5.e { override fun invoke(code: Any?, failure: Any?): Any? = Unit } }
    fun states(): List<v0.V_2<Any?>> = (listOf<MutableState<*>>(offset, loading, context, error) + cleared).map { v0.V_2.of(it.typed<Any?>()) }
    fun load(step: Int) = states().let { s ->
        if (step == 3) SegmentAllocationAction(rideId, ignoreFailure, scope, remote, event.organizationId, event.id, "", s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7]).a()
        else SegmentAllocationAction(scope, s[0], s[1], remote, event.organizationId, event.id, rideId, s[2], s[3], s[4], s[5], s[6], s[7], "", ignoreFailure, step).a()
    }
    // A card's action (SegmentActionCallback, OfferSubmitAction) ends with its busy flag down: the context is loaded again.
    sending.onDone = { if (context.value != null) load(2) }
    // The ride's button label: the ReservationRideContent ("Blokace a úseková fronta · <start>").
    val ride = event.rides.firstOrNull { it.id == rideId }
    OutlinedButton(onClick = { load(3) }, enabled = !loading.value) { ride?.let { ReservationRideContent(it).TextButtonBlocks(it) } ?: Text("Blokace míst") }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    message.value?.let { Text(it) }
    val shown = context.value ?: return
    Text("Volná místa na celé trase:")
    FlowRow {
        shown.availability.seats.filter { it.available }.forEach { seat ->
            val picked = seat.seatKey in selected.value
            FilterChip(picked, { selected.value = if (picked) selected.value - seat.seatKey else selected.value + seat.seatKey },
                label = { Text("${seat.vehicleLabel} ${seat.seatLabel}") })
        }
    }
    OutlinedTextField(reason.value, { reason.value = it }, label = { Text("Důvod") })
    OutlinedTextField(expiresAt.value, { expiresAt.value = it }, label = { Text("Lhůta (RRRR-MM-DDTHH:MM)") })
    if (shown.permissions.manageAllocations) OutlinedButton(onClick = {
        BlockSeatsRequest(reason, rideId, shown.availability.path, shown, selected, expiresAt, remote, flow, scope, dialogs[0], context,
            event.organizationId, event.id, cleared[0], message, loading, cleared[1], error, { _: Any?, _: Any? -> Unit }).invoke()
    }, enabled = !loading.value && selected.value.isNotEmpty() && reason.value.isNotBlank()) { Text("Blokovat vybraná místa") }
    if (shown.blocks.isEmpty()) Text("Žádné blokace.")
    // Each block is the SegmentCardContent (kind 0): its texts, and for an active operator block
    // "Výslovně uvolnit blokaci", which asks for the reason and runs the SegmentActionCallback.
    val composer = v0.n_2.of(currentComposer)
    shown.blocks.forEach { block ->
        SegmentCardContent(block, shown, shown.permissions.manageAllocations && !sending.value, error.typed(), remote, flow, scope, event.organizationId, event.id,
            rideId, dialogs[0].typed(), dialogs[1].typed(), dialogs[2].typed(), dialogs[3].typed(), dialogs[4].typed(), { _, _ -> Unit }, sending, dialogs[5].typed())
            .invoke(null, composer, 0)
    }
    // The queue's requests are the SegmentCardContent (kind 1); "Přidělit místa" gives a waiting one the
    // first free seats of its leg: the AllocateSegmentTask finds the ride by its segment code (GET
    // segment-allocations/{code}/), checks its route and sends an `allocate` management command; the context is loaded again.
    if (shown.queue.isNotEmpty()) Text("Fronta")
    shown.queue.forEach { request ->
        SegmentCardContent(request, shown.permissions.manageAllocations && !sending.value, error.typed(), remote, flow, scope, event.organizationId,
            event.id, rideId, dialogs[0].typed(), dialogs[1].typed(), dialogs[2].typed(), dialogs[3].typed(), dialogs[4].typed(), { _, _ -> Unit },
            shown, sending, dialogs[5].typed()).invoke(null, composer, 0)
        if (shown.permissions.manageAllocations && request.state == "waiting") OutlinedButton(onClick = {
            allocation.failure.value = null
            scope.launch {
                AllocateSegmentTask(allocation.guard, allocation.busy, remote, rideId.toString(), shown.route.fingerprint, request.id.toLong(),
                    allocation.segment, allocation.status, allocation.seats, error, allocation.result, "Přidělení míst", { _: Any?, _: Any? -> Unit },
                    allocation.failure).run()
                load(2)
            }
        }, enabled = !allocation.busy.value && !allocation.guard.value) { Text("Přidělit místa") }
    }
    allocation.status.value?.message?.let { Text(it) }
    allocation.failure.value?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
    // All waiting requests at once: the SegmentAllocationTask (mode 1, meant, not a dry run) stages one `allocate`
    // of their ids with the reason under the queue's flow, and the managementCommandJob sends it, loads the context again.
    val waiting = shown.queue.filter { it.state == "waiting" }.map { it.id }
    if (shown.permissions.manageAllocations && waiting.isNotEmpty()) OutlinedButton(onClick = {
        val queueFlow = "allocate-queue:$rideId"
        val onStaged = object : M5.c_2 {
            override fun invoke(staged: Any?): Any? = scope.launch {
                // Saved, the job hands on the ride's new acceptance epoch: the shown context is loaded again.
                val epoch = mutableStateOf("")
                managementCommandJob(staged as String, remote, event.organizationId, event.id, rideId, allocation.busy, mutableStateOf(true),
                    mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), epoch, message) { load(2) }
                if (epoch.value.isNotEmpty()) load(2)
            }
        }
        val s = listOf<MutableState<*>>(allocation.busy, allocation.guard, cleared[2], error, message, cleared[3], cleared[3]).map<MutableState<*>, v0.V_2<Any?>> { v0.V_2.of(it.typed<Any?>()) }
        SegmentAllocationTask(waiting, remote, queueFlow, scope, s[0], s[1], s[2], s[3], s[4], reason.value, onStaged, s[5], s[6], 1).a()
    }, enabled = !allocation.busy.value && !allocation.guard.value) { Text("Přidělit místa celé frontě") }
}

/**
 * The busy flag that the cards' actions raise and lower: lowered after a send, [onDone] runs at once (a flag watched
 * from the composition could go up and down between two frames, and the reload would be missed).
 */
private class SendingState : MutableState<Boolean> {
    private val state = mutableStateOf(false)
    var onDone: () -> Unit = {}
    override var value: Boolean
        get() = state.value
        set(busy) {
            val was = state.value
            state.value = busy
            if (was && !busy) onDone()
        }
    override fun component1() = value
    override fun component2(): (Boolean) -> Unit = { value = it }
}

/** The states of a queue request's allocation (AllocateSegmentTask): its guard and busy flag, the ride found, the answer, the failure. */
private class QueueAllocation {
    val guard = mutableStateOf(false)
    val busy = mutableStateOf(false)
    val segment = mutableStateOf<SegmentLookupDto?>(null)
    val status = mutableStateOf<SegmentAllocationStatusDto?>(null)
    val seats = mutableStateOf<SegmentAllocationSeatDto?>(null)
    val result = mutableStateOf<SegmentAllocationResultDto?>(null)
    val failure = mutableStateOf<TerminalFailureState?>(null)
}
