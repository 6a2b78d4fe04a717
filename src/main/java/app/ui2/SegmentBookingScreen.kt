/*
 * Runs the segment booking of one ride from a BookingSession kept per segment id. The screen moves
 * through choosing stops and passengers, a quote with a seat map per leg, a seat hold, and then
 * contact, answers and consents before submitting. Most changes go through small action objects
 * picked by a kind number. When the quote says the request is unavailable and an allocation remote
 * is passed, SegmentAllocationCard can set a queued request, and SegmentQueueJoin then replaces
 * the rest of the screen. The helper functions check and collect ticket answers keyed by question
 * slot.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentBookingRemote
import cz.valrator.kontrola.data.SegmentFareRequest
import cz.valrator.kontrola.data.SegmentQueueJoinContextDto
import cz.valrator.kontrola.data.SegmentQuoteLineDto
import cz.valrator.kontrola.data.TicketAnswerDto
import cz.valrator.kontrola.data.TicketAnswerKey
import cz.valrator.kontrola.data.TicketQuestionSlotDto
import cz.valrator.kontrola.data.segmentTicketQuestionSlots
import kotlinx.coroutines.launch

/** The request SegmentAllocationCard offers to the queue: the fare request it was quoted for (SeedJoinOwnerAction's value). */
internal typealias SegmentTimeOption = SegmentFareRequest

/** SegmentAllocationCard's queue button: seeds the queue's owner from the booking session and keeps [fareRequest] as the request to queue. */
internal fun ctaEnabled(
    segment: BookingSession, allocationRemote: SegmentAllocationRemote?, segmentId: Long, selectedOption: androidx.compose.runtime.MutableState<SegmentTimeOption?>,
    fareRequest: SegmentFareRequest?,
): () -> Unit = { if (allocationRemote != null && fareRequest != null) SeedJoinOwnerAction(segmentId, allocationRemote, fareRequest, segment, v0.V_2.of<SegmentTimeOption?>(selectedOption)).a() }

/**
 * The queue's join form for [request]: the context (joinSegmentQueueTask: its explanation, the contact prefilled from its
 * reservation form), the contact and consents (AllocationContact), then the request with its fare staged and sent by
 * SegmentJoinTask (`POST public/rides/{r}/segment-waitlist/`).
 */
@Composable
private fun SegmentQueueJoin(remote: SegmentAllocationRemote, rideId: Long, request: SegmentFareRequest) {
    val target = remember { androidx.compose.runtime.mutableStateOf<SegmentQueueJoinContextDto?>(null) }
    val loading = remember { androidx.compose.runtime.mutableStateOf(false) }
    val contact = remember { androidx.compose.runtime.mutableStateOf(AllocationContact()) }
    val error = remember { androidx.compose.runtime.mutableStateOf("") }
    val message = remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val joined = remember { androidx.compose.runtime.mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The load runs again only when rideId changes. joinSegmentQueueTask is handed the context,
    // loading, contact and error states.
    LaunchedEffect(rideId) { joinSegmentQueueTask(remote, rideId, target, loading, contact, error) }
    // Nothing of the form is drawn until the join context is set.
    val context = target.value ?: return
    Text(context.explanation)
    val form = context.reservationForm
    // c is read once per recomposition for display. Each onValueChange copies from contact.value
    // instead, so it builds on the newest contact.
    val c = contact.value
    OutlinedTextField(c.surname, { contact.value = contact.value.copy(surname = it) }, Modifier.fillMaxWidth(), label = { Text("Příjmení / skupina") })
    OutlinedTextField(c.email, { contact.value = contact.value.copy(email = it) }, Modifier.fillMaxWidth(), label = { Text("E-mail") })
    OutlinedTextField(c.phone, { contact.value = contact.value.copy(phone = it) }, Modifier.fillMaxWidth(), label = { Text("Telefon") })
    // The consents are held apart from contact and merged into given, the copy that is checked and
    // sent.
    val privacy = remember { androidx.compose.runtime.mutableStateOf(false) }
    val cancellation = remember { androidx.compose.runtime.mutableStateOf(false) }
    ConsentRow("Souhlasím se zpracováním údajů pro vyřízení rezervace.", privacy)
    // The cancellation box appears only when the form's conditions are enabled; otherwise
    // cancellation stays false in given.
    if (form.conditions.enabled) ConsentRow("Souhlasím se storno podmínkami.", cancellation)
    val given = c.copy(privacy = privacy.value, cancellation = cancellation.value)
    if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
    message.value?.let { Text(it) }
    // The button disappears once message is set, which the success callback passed to
    // SegmentJoinTask does, so the form cannot send a second request.
    if (message.value == null) Button({
        error.value = ""
        val body = com.google.gson.JsonObject().apply {
            // Each tap makes a new operation id, but the new body is staged only when nothing is
            // pending under the flow key; an already staged body stays as it was.
            addProperty("operation_id", java.util.UUID.randomUUID().toString())
            add("fare_payload", com.google.gson.Gson().toJsonTree(request))
            add("reservation", given.buildPayload(form, true))
        }
        scope.launch {
            // The flow key is per ride, for example "join:42" for ride 42, so requests for
            // different rides never share a staged body.
            val flow = "join:$rideId"
            if (remote.pending(flow) == null) remote.stage(flow, body)
            SegmentJoinTask(remote, flow, rideId, { message.value = "Požadavek je ve frontě. Nabídku míst vám pošleme e-mailem." }, loading, joined, error as androidx.compose.runtime.MutableState<String?>).join()
        }
    }, enabled = !loading.value && given.isSubmittable(form, true)) { ActionButtons.queueFullRequest(this) }
}

/** Every required question answered, and no answer longer than its question allows (SegmentBookingSubmitLambda's check). */
internal fun ticketAnswersValid(slots: List<TicketQuestionSlotDto>, answers: Map<TicketAnswerKey, String>): Boolean =
    slots.all { slot ->
        val answer = answers[slot.key].orEmpty().trim()
        (!slot.required || answer.isNotEmpty()) && (slot.maxLength <= 0 || answer.length <= slot.maxLength)
    }

/** The answers given, one per slot, as the confirmation sends them. */
internal fun ticketAnswerRequests(slots: List<TicketQuestionSlotDto>, answers: Map<TicketAnswerKey, String>): List<TicketAnswerDto> =
    slots.mapNotNull { slot ->
        answers[slot.key]?.trim()?.takeIf { it.isNotEmpty() }?.let { TicketAnswerDto(slot.selectionKey, slot.passengerIndex, slot.questionId, it) }
    }

/**
 * A seat tapped on a leg: for the line that holds it, else for the first line needing seats that has fewer than
 * its quantity and may sit there (the seat's eligible lines); ActionHandler2 kind 13 then takes it off or gives it.
 */
private fun toggleSeat(session: BookingSession, direction: String, lines: List<SegmentQuoteLineDto>, seatKey: String, eligible: List<String>?) {
    // leg maps each quote line's selectionKey to the seat keys chosen for it on this direction; an
    // unknown direction gives an empty map.
    val leg = session.legSelections.value[direction].orEmpty()
    // A tapped seat first goes to the line that already holds it, so tapping a chosen seat acts on
    // its own line. Otherwise it goes to the first line that needs seats, has room and lists the
    // seat as eligible; null eligible allows any line. A line with quantity 2 and one seat has
    // room, but with two seats it is skipped. If no line fits, the tap is ignored.
    val line = lines.firstOrNull { seatKey in leg[it.selectionKey].orEmpty() }
        ?: lines.firstOrNull { it.requiresSeat && (leg[it.selectionKey]?.size ?: 0) < it.quantity && (eligible == null || it.selectionKey in eligible) }
        ?: return
    // The kind 13 handler gets the session, direction and line; the seat key is its argument.
    ActionHandler2(session, direction, line, 13).invoke(seatKey)
}

/**
 * The segment booking of one ride (PreviewMapper.mapSegmentBooking, which SegmentBookingContent draws), written from the
 * view model it runs (booking.ViewModel, kept per ride in [sessions] by SegmentBookingUpdater): the boarding and
 * alighting stops, the passengers by category with their seat category and optional services (ActionHandler2 kind 14), "Spočítat cenu a načíst místa"
 * (LaunchActionDispatcher 4: PollingContinuation, requestQuote), the quote with the seats of each leg, "Držet vybraná místa na 10 minut"
 * (prepareMutation: the hold), then the contact, the answers and consents and "Dokončit rezervaci" (LaunchActionDispatcher 3:
 * SegmentBookingSubmitLambda); "Uvolnit místa a odejít" releases a
 * hold and leaves ([onCancel]); a confirmed booking hands its status to [onSelect] ("Hotovo", ActionCallbacks2).
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SegmentBookingScreen(
    segmentId: Long, remote: SegmentBookingRemote, onCancel: () -> Any?, onSelect: (Any?) -> Any?, modifier: Modifier, label: String,
    allocation: Any?, onConfirm: () -> Any?, sessions: MutableMap<Any?, Any?>?,
) {
    // remember(segmentId) keeps one session per segment, and SegmentBookingUpdater fetches or
    // creates it through the shared sessions map; the result is used as a BookingSession.
    val session = remember(segmentId) { SegmentBookingUpdater(sessions, segmentId, remote, 1).invoke() as BookingSession }
    // The request the queue takes once "Zařadit celý požadavek do fronty" is chosen (SeedJoinOwnerAction sets it).
    val queued = remember(segmentId) { androidx.compose.runtime.mutableStateOf<SegmentTimeOption?>(null) }
    // This scope belongs to the composition, so work it launches is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The context loads once per session object and only while missing, so a session kept in
    // sessions is not reloaded.
    LaunchedEffect(session) { if (session.context == null) session.loadContext() }
    val busy = session.isBusy
    val context = session.context
    val catalog = context?.catalog
    val booking = session.booking
    val quote = session.quoteState.value
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, style = MaterialTheme.typography.titleLarge)
        session.failure?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        // A missing catalog also hides the stop and passenger choices below, since they need the
        // catalog.
        if (context != null && (catalog == null || !context.inventory.salesOpen)) Text("Prodej úseků této jízdy není otevřen.")
        // A confirmed booking ends at this summary: the return from Column skips every later part,
        // including the leave buttons.
        if (booking?.state == "confirmed") {
            Text("Rezervace ${booking.reservationId.orEmpty()} je potvrzena.")
            booking.quote?.let { SegmentQuoteUpdater(it, 0, 0).invoke(v0.n_2.of(currentComposer), 0) }
            Button(onClick = { ActionCallbacks2(session) { onSelect(it) }.invoke() }) { Text("Hotovo") }
            return@Column
        }
        if (catalog != null && booking == null) {
            // Visits are ordered by position; from is the chosen boarding visit, or null when none
            // is chosen.
            val visits = catalog.route.visits.sortedBy { it.position }
            val from = visits.firstOrNull { it.id == session.fromVisitId }
            Text("Nástup", style = MaterialTheme.typography.titleMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only visits that allow boarding are offered, and a tap sets the boarding visit
                // through ScanFormSetter kind 9.
                visits.filter { it.canBoard }.forEach { visit ->
                    FilterChip(visit.id == session.fromVisitId, { ScanFormSetter(session, 9).invoke(visit.id) }, { Text(visit.name) }, enabled = !busy)
                }
            }
            Text("Výstup", style = MaterialTheme.typography.titleMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Alighting is offered only after the boarding stop. Boarding at position 2 offers
                // positions 3 and later, and with no boarding stop every visit that allows
                // alighting is shown.
                visits.filter { it.canAlight && (from == null || it.position > from.position) }.forEach { visit ->
                    FilterChip(visit.id == session.toVisitId, { ScanFormSetter(session, 10).invoke(visit.id) }, { Text("Výstup " + visit.name) }, enabled = !busy)
                }
            }
            catalog.categories.forEach { category ->
                val count = session.selectedQuantities[category.id] ?: 0
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(category.name, Modifier.weight(1f))
                    // The button built with 0 is disabled at a count of zero. The one built with 1
                    // has no upper limit here.
                    OutlinedButton({ CategoryIndexStep(session, category, count, 0).a() }, enabled = !busy && count > 0) { ActionButtons.minus(this) }
                    Text("$count")
                    OutlinedButton({ CategoryIndexStep(session, category, count, 1).a() }, enabled = !busy) { ActionButtons.plus(this) }
                }
                // The optional services of the category (the required ones are not sent); a tap adds or removes one.
                val optional = catalog.services.orEmpty().filter { !it.required && it.appliesTo(category.id) }
                // Services are offered only once the category has at least one passenger.
                if (count > 0 && optional.isNotEmpty()) FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    optional.forEach { service ->
                        val chosen = session.servicesByCategory.value[category.id].orEmpty()
                        // The price suffix appears only when the service has a price for this
                        // category; a price of 50 gives "(+50 Kč)".
                        FilterChip(service.id in chosen, { ActionHandler2(session, category, service, 14).invoke(service.id !in chosen) }, { Text(service.name + (service.prices?.get(category.id)?.let { " (+$it Kč)" } ?: "")) }, enabled = !busy)
                    }
                }
                // Seat categories are offered only for categories with passengers that require a
                // seat, and only when the catalog lists any; the chip whose id the session stores
                // for this category shows as selected.
                if (count > 0 && category.requiresSeat && catalog.seatCategories.isNotEmpty()) FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    catalog.seatCategories.forEach { seat ->
                        FilterChip(session.seatCategories.value[category.id] == seat.id, { SegmentFieldUpdater(session, category, 1).invoke(seat.id) },
                            { Text(seat.name) }, enabled = !busy)
                    }
                }
            }
            // Quoting is blocked while the session is busy or a request's outcome is still
            // pending.
            Button({ LaunchActionDispatcher(scope, session, 4).invoke() }, enabled = !busy && session.pending == null) { ActionButtons.checkPriceAndLoadSeats(this) }
        }
        val joining = queued.value
        // Once a request is queued and allocation is a SegmentAllocationRemote, the join form
        // replaces everything below, including the leave buttons.
        if (joining != null && allocation is SegmentAllocationRemote) {
            SegmentQueueJoin(allocation, segmentId, joining)
            return@Column
        }
        // Only an explicit false counts; a null requestAvailable does not show the allocation
        // card.
        if (quote?.requestAvailable == false && booking == null && allocation is SegmentAllocationRemote) {
            with(SegmentAllocationCard(segmentId, allocation, session.fareRequestState.value, session, queued)) { invoke() }
        }
        if (quote != null && booking == null) {
            SegmentQuoteUpdater(quote.quote, 0, 0).invoke(v0.n_2.of(currentComposer), 0)
            // The key "outbound" maps to false, which sorts before true, so the outbound leg comes
            // first; the stable sort keeps other legs in their order.
            quote.availability.entries.sortedBy { it.key != "outbound" }.forEach { (direction, availability) ->
                val chosen = session.legSelections.value[direction].orEmpty().values.flatten().toSet()
                // eligible maps each seat key to the lines allowed there; a seat missing from it
                // passes null to toggleSeat, which then allows any line.
                val eligible = availability.seats.associate { it.seatKey to it.eligibleLineKeys }
                PreviewMapper.showSegmentAvailability(availability, availability.seats, chosen, if (direction == "outbound") "Místa – cesta tam" else "Místa – cesta zpět",
                    !busy, { key -> toggleSeat(session, direction, quote.quote.lines, key as String, eligible[key]) }, v0.n_2.of(currentComposer), 0)
            }
            // The hold is launched on the composition scope and is blocked like the quote.
            Button({ scope.launch { session.applyMutationLambda() } }, enabled = !busy && session.pending == null) { Text("Držet vybraná místa na 10 minut") }
        }
        if (booking?.state == "held") {
            // The hold's expiry is shown in local time.
            Text("Místa jsou držena do ${booking.holdExpiresAt.toLocalDisplayTime()}.")
            booking.legs.forEach { leg ->
                Text((if (leg.direction == "returning") "Zpět: " else "Tam: ") + leg.assignments.joinToString { it.seatLabel ?: it.seatKey })
            }
            booking.quote?.let { SegmentQuoteUpdater(it, 0, 0).invoke(v0.n_2.of(currentComposer), 0) }
            ContactAndConsents(session, booking.quote?.lines.orEmpty())
            Button({ LaunchActionDispatcher(scope, session, 3).invoke() }, enabled = !busy) { ActionButtons.completeBooking(this) }
        }
        // With a booking or a pending outcome, leaving goes through runLoadState instead of a
        // plain back, and the text says which case applies.
        if (booking != null || session.pending != null) {
            Text(if (session.pending != null) "Výsledek požadavku není známý. Nejdříve ho ověřte opakováním stejného požadavku."
                else "Držená místa se nejprve uvolní na serveru. Pokud spojení selže, zůstane možnost ověřit stejný požadavek.")
            OutlinedButton({ scope.launch { runLoadState(session, { onCancel() }, androidx.compose.runtime.mutableStateOf(true)) } }, enabled = !busy) {
                (if (session.pending != null) ActionButtons.verifyAndRetryRequest else ActionButtons.releaseSeatsAndLeave)(this)
            }
        } else OutlinedButton({ onCancel() }) { ActionButtons.goBack(this) }
    }
}

/** The held booking's contact (ScanFormSetter kinds 0 to 3), its ticket questions and the consents the reservation form asks for. */
@Composable
private fun ContactAndConsents(session: BookingSession, lines: List<SegmentQuoteLineDto>) {
    // Without a context or form, conditions is null and only the privacy consent is shown.
    val conditions = session.context?.reservationForm?.conditions
    // The list index is also the ScanFormSetter kind, 0 surname to 3 note; reordering the list
    // would change which field each edit writes.
    listOf("Příjmení / skupina" to session.surname, "E-mail" to session.email,
        "Telefon" to session.phone, "Poznámka pro pořadatele" to session.note).forEachIndexed { kind, (name, state) ->
        OutlinedTextField(state.value, { ScanFormSetter(session, kind).invoke(it) }, Modifier.fillMaxWidth(), label = { Text(name) })
    }
    // One field per question slot of the quote lines. The label counts passengers from 1, so
    // passengerIndex 0 shows as 1.
    segmentTicketQuestionSlots(lines).forEach { slot ->
        OutlinedTextField(session.ticketAnswers.value[slot.key].orEmpty(), { session.ticketAnswers.value = session.ticketAnswers.value + (slot.key to it) },
            Modifier.fillMaxWidth(), label = { Text("${slot.name} ${slot.passengerIndex + 1}: ${slot.text}") })
    }
    ConsentRow("Souhlasím se zpracováním údajů pro vyřízení rezervace.", session.privacyConsent)
    if (conditions?.enabled == true) {
        // The conditions HTML is shown as plain text.
        conditions.html?.let { Text(it) }
        ConsentRow("Souhlasím se storno podmínkami.", session.conditionsAccepted)
    }
    // The terms consent depends only on termsEnabled, whether or not the cancellation conditions
    // are enabled.
    if (conditions?.termsEnabled == true) ConsentRow("Souhlasím s obchodními podmínkami.", session.termsAccepted)
}

/**
 * The whole row toggles the state when tapped, and the checkbox sets it directly; both write the
 * same MutableState.
 */
@Composable
internal fun ConsentRow(text: String, state: androidx.compose.runtime.MutableState<Boolean>) {
    Row(Modifier.clickable { state.value = !state.value }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(state.value, { state.value = it })
        Text(text)
    }
}
