package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import app.functions.SelectionCallback
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BookingAcceptance
import cz.valrator.kontrola.data.BookingMarketingOptIn
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.FareQuoteDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.PublicReservationRideSelectionRequest
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import cz.valrator.kontrola.data.SeatCategoryDto

/**
 * The booking of a catalogue event's ride, as the event detail's "Rezervovat" opens it, and of the event's other rides chosen
 * beside it: the ReservationSummary shows each ride's card (its ticket offers with their counts, BookingScreenUtils.PublicRideCard), the
 * ride's seat plan while one is active (its preview opens SeatPlanContent), the total with its price (the fare preview),
 * the contact (name, e-mail when not signed in as a public customer, phone, note), the consents and the event's booking
 * conditions and marketing opt-ins; the ReservationSubmitContent's "Rezervovat" hands it all through
 * RideSeriesSubmission to bookingSubmitAction (SubmitReservation: the signed-in or the anonymous endpoint). A full ride
 * whose waitlist is open ("Přihlásit do fronty") asks in its queue instead: its waitlist offers, the waitlist's price
 * preview, and the joinQueue in place of the booking. Opened from the customer's own page, [tab] and
 * [reservations] are that page's tab and reservations, which SubmitReservation switches and fills.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PublicRideBooking(
    application: M131Application,
    event: PublicCatalogEventDto,
    ride: PublicCatalogRideDto,
    tab: MutableState<Any?> = remember(ride.id) { mutableStateOf(null) },
    reservations: MutableState<Any?> = remember(ride.id) { mutableStateOf(emptyList<PublicReservationDto>()) },
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val anonymous = !application.currentUser().isPublicCustomer
    val queue = !ride.bookable && ride.waitlistOpen
    // The event's other rides open to booking, which the RideListContent ("Navazující jízdy") adds to this one:
    // each chosen ride has its own card, tickets, seat plan and price, and all are booked together (ride_selections).
    val others = event.occurrences.filter { !queue && it.id != ride.id && it.bookable && it.bookingMode == ride.bookingMode }
    val connected = remember(ride.id) { mutableStateOf<Set<String>>(emptySet()) }
    val rides = listOf(ride) + others.filter { it.id.toString() in connected.value }
    val counts = remember(ride.id) { mutableStateOf<Map<Long, Map<String, Int>>>(emptyMap()) }
    val selections = remember(ride.id) { mutableStateOf<Map<Long, NativeRideBookingResult>>(emptyMap()) }
    val passengers = remember(ride.id) { mutableStateOf<Map<Long, RidePassengerSummary>>(emptyMap()) }
    val (slug, surname, phone, email, note) = List(5) { remember(ride.id) { mutableStateOf(if (it == 0) event.slug else "") } }
    val (privacy, storno, terms, emailOptIn, smsOptIn) = List(5) { remember(ride.id) { mutableStateOf(false) } }
    val document = remember(ride.id) { mutableStateOf<Int?>(null) }
    val busy = remember(ride.id) { mutableStateOf(false) }
    val failure = remember(ride.id) { mutableStateOf<String?>(null) }
    val fieldErrors = remember(ride.id) { mutableStateOf<Map<String, String>>(emptyMap()) }
    val submitResult = remember(ride.id) { mutableStateOf<String?>(null) }
    val errorMessage = remember(ride.id) { mutableStateOf<String?>(null) }
    val pending = remember(ride.id) { mutableStateOf<String?>(null) }
    val message = remember(ride.id) { mutableStateOf<String?>(null) }
    val sentTo = remember(ride.id) { mutableStateOf<Any?>(null) }
    val profile = remember(ride.id) { mutableStateOf<Any?>(null) }
    val submitted = remember(ride.id) { mutableStateOf<Any?>(0) }
    // Its states are handed on in the positions SubmitReservation reads them (reservations a list, the counter an Int),
    // whatever the names bookingSubmitAction's parameters were given.
    val submit = remember(ride.id) {
        val action = bookingSubmitAction(
            scope, busy, failure, fieldErrors, submitResult, anonymous, application, errorMessage, pending,
            tab as MutableState<String?>, message, sentTo as MutableState<Boolean>,
            reservations as MutableState<Int>, profile as MutableState<String?>, submitted as MutableState<String?>,
        )
        object : SelectionCallback {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?): Any? = action(
                p1 as String, ArrayList(p2 as List<Any?>) as ArrayList<String>, p3 as String, p4 as String, p5 as String, p6 as String,
                p7 as BookingAcceptance, p8 as BookingMarketingOptIn?)
        }
    }
    // A card's counts, each change handed on as its ride's selection.
    val onRideSelected = remember(ride.id) {
        { rideId: Long, quantities: Map<String, Int> ->
            counts.value = counts.value + (rideId to quantities)
            CatalogRideUpdate((others + ride).first { it.id == rideId }, selections as MutableState<Any?>, 0)(NativeRideBookingResult(PublicReservationRideSelectionRequest(rideId = rideId,
                quantities = quantities.filterValues { it > 0 }), quantities.values.sum(), java.math.BigDecimal.ZERO, true, quantities.values.sum(), emptySet()))
        }
    }
    val total = rides.sumOf { counts.value[it.id].orEmpty().values.sum() }
    // The price of the chosen tickets (the FarePreviewCoroutine, POST public/rides/{rideId}/fare-preview/),
    // asked anew on each change of the counts (FarePreviewLoader2); until it answers, or when it refuses, the total stands unverified.
    val quote = remember(ride.id) { mutableStateOf<FareQuoteDto?>(null) }
    // The ride's seat plan (GET public/rides/{rideId}/seat-plan/, the RideSeatPlanLoader, loaded by the
    // loadSeatPlans, keyed by the ride, a failure's text under it, loaded again on the summary's retry):
    // while it is active the tickets' seats, one a ticket of any category, are chosen in it and booked with them.
    val seatPlans = remember(ride.id) { mutableStateOf<Map<Long, PublicRideSeatPlanAvailabilityDto>>(emptyMap()) }
    val seatPlanErrors = remember(ride.id) { mutableStateOf<Map<Long, String>>(emptyMap()) }
    val loadingPlans = remember(ride.id) { mutableStateOf<Set<Long>>(emptySet()) }
    val retries = remember(ride.id) { mutableStateOf<Map<Long, Int>>(emptyMap()) }
    val seats = remember(ride.id) { mutableStateOf<Map<Long, Set<String>>>(emptyMap()) }
    val openPlan = remember(ride.id) { mutableStateOf<Long?>(null) }
    val categories = rides.associate { r -> r.id to List(counts.value[r.id].orEmpty().values.sum()) { SeatCategoryDto("", "", "") } }
    // Loaded again on each change of the tickets, which keeps the chosen seats that still fit them.
    LaunchedEffect(categories, retries.value) {
        if (queue) return@LaunchedEffect
        loadingPlans.value = categories.keys - seatPlans.value.keys
        loadSeatPlans(categories, { RideSeatPlanLoader(application)(it) as PublicRideSeatPlanAvailabilityDto },
            seatPlans, seatPlanErrors, seats, emptySet())
        loadingPlans.value = emptySet()
    }
    fun planOf(id: Long?) = seatPlans.value[id]?.takeIf { it.enabled }?.seatPlan
    val zoom = remember(ride.id) { mutableFloatStateOf(1f) }
    // FarePreviewLoader2 clears the old quote, waits a moment for further changes and asks (its loading, error and quoted request kept here).
    val fareLoading = remember(ride.id) { mutableStateOf(false) }
    val fareError = remember(ride.id) { mutableStateOf<String?>(null) }
    val quoted = remember(ride.id) { mutableStateOf<FarePreviewRequest?>(null) }
    // Each ride's price in turn; the total is their sum once every ride has one.
    val prices = remember(ride.id) { mutableStateOf<Map<Long, java.math.BigDecimal?>>(emptyMap()) }
    LaunchedEffect(counts.value, connected.value) {
        prices.value = emptyMap()
        for (booked in rides) {
            val quantities = counts.value[booked.id].orEmpty().filterValues { it > 0 }
            val request = FarePreviewRequest(booked.fare?.configurationVersion.orEmpty(), booked.id,
                quantities = quantities, channel = "public").takeIf { quantities.isNotEmpty() }
            FarePreviewLoader2(request, { r ->
                if (queue) capacityPreviewCoroutine(application, PublicReservationTarget(event, ride), ride, r)
                else (FarePreviewCoroutine(application, null) as suspend (Any?) -> Any?)(r) as FareQuoteDto
            }, fareLoading, fareError, quote, quoted).run()
            prices.value = prices.value + (booked.id to quote.value?.takeIf { it.availability.available }?.totalCzk?.toBigDecimalOrNull())
        }
    }
    val priced = rides.map { prices.value[it.id] }.takeIf { null !in it }?.sumOf { it!! }
    val conditions = event.bookingConditions
    val open = openPlan.value
    val plan = planOf(open)
    if (open != null && plan != null) {
        val picked = remember(open) { mutableStateOf(seats.value[open].orEmpty()) }
        val wanted = categories.getValue(open)
        SeatPlanContent("Vybrat místa", wanted.size, assignSeats(plan, picked.value, wanted, emptySet(), true), picked, zoom, plan,
            LocalDensity.current, wanted, emptySet(), { openPlan.value = null }) { seats.value = seats.value + (open to it.toSet()); openPlan.value = null }
    } else RouteScreenFrame("Rezervace", onBack, scrolls = true) {
        ReservationSummary(PublicReservationTarget(event, ride), emptyList<Any?>(), ArrayList(rides), LinkedHashMap(), busy.value, surname, anonymous,
            email, phone, note, conditions, event.marketingOptIn, failure.value, rides.any { planOf(it.id) != null }, seats, onRideSelected, passengers, selections.value,
            openPlan, loadingPlans, seatPlanErrors, retries, seatPlans, seats, priced != null, mutableStateOf(emptyMap()), total, priced, privacy,
            document, storno, terms, emailOptIn, smsOptIn)()
        val compatible = runCatching { rides.map { java.time.OffsetDateTime.parse(it.startsAt) to java.time.OffsetDateTime.parse(it.endsAt) }
            .sortedBy { it.first }.zipWithNext().all { (a, b) -> !a.second.isAfter(b.first) } }.getOrDefault(true)
        if (others.isNotEmpty()) RideListContent(others, compatible, connected, busy.value)
        // The booking conditions with their refund rules, or the marketplace terms, that the summary's buttons open: the
        // dialog title (ScreenContentLambda6 21) and text (DashboardContent 15) for the section "storno" or "obchodni".
        document.value?.let { shown ->
            val section = remember(shown) { mutableStateOf<Any?>(if (shown == 0) "storno" else "obchodni") }
            AlertDialog({ document.value = null }, { TextButton({ document.value = null }) { Text("Zavřít") } },
                title = { ScreenContentLambda6(21, section).invoke(currentComposer, 0) },
                text = { DashboardContent(15, conditions, v0.V_2.of<Any?>(section)).invoke(v0.n_2.of(currentComposer), 0) })
        }
        message.value?.let { Text(it) }
        (reservations.value as List<PublicReservationDto>).firstOrNull()?.takeIf { submitted.value != 0 }?.let { r ->
            Text("Rezervace ${r.id} · ${r.statusLabel} · ${r.totalTickets} × · ${r.totalAmountCzk} Kč")
        }
        // After a signed-in booking SubmitReservation switches the tab to RESERVATIONS: the
        // customer's reservations (PublicReservationsLoader), their tickets (IssueTicketAction)
        // and the cancellation of one that allows it (cancelReservation).
        if (tab.value == BookingTab.RESERVATIONS) CustomerReservations(application, reservations as MutableState<List<PublicReservationDto>>)
        val ready = privacy.value && categories.values.all { it.isNotEmpty() } && surname.value.isNotBlank()
        if (queue) Button(
            onClick = {
                // ScreenAction kind 3: busy set, the failure cleared, then the queue joined (JoinQueueContinuation, joinQueue).
                val result = selections.value.getValue(ride.id).copy(totalCzk = priced ?: java.math.BigDecimal.ZERO, valid = priced != null)
                fun held(state: MutableState<*>) = v0.V_2.of<Any?>(state)
                ScreenAction(M5.c_2 { message.value = it as String?; Unit }, scope, application, ride, event.slug, PublicReservationTarget(event, ride),
                    held(mutableStateOf(result)), held(busy), held(failure), held(surname), held(phone), held(email), held(note), held(privacy)).a()
            },
            enabled = !busy.value && ready && message.value == null,
            modifier = Modifier.fillMaxWidth(),
        ) { ScreenContentLambda11.joinQueueButton(this, currentComposer, 0) }
        else {
            // Valid once the conditions that the event shows are accepted, ready once every ticket has its seat in an active plan.
            val valid = ready && (conditions?.enabled != true || storno.value) && (conditions?.termsEnabled != true || terms.value)
            val none = LinkedHashMap<Long, Any?>()
            fun <T> held(state: MutableState<T>) = v0.V_2.of<Any?>(state)
            ReservationSubmitContent(busy.value, valid, rides.all { planOf(it.id) == null || seats.value[it.id].orEmpty().size == categories.getValue(it.id).size },
                ArrayList<Any?>(rides), none,
                held(seatPlans), held(mutableStateOf(emptyMap<Long, Set<String>>())), none, none, held(selections), held(seats),
                LinkedHashMap<Long, Any?>(categories), none, submit, held(slug), held(surname), held(email), held(phone), held(note),
                held(storno), held(terms), conditions, event.marketingOptIn, held(emailOptIn), held(smsOptIn))
                .invoke(v0.n_2.of(currentComposer), 0)
        }
    }
}

/**
 * The customer's reservations, loaded once shown (GET public/reservations/): each with its event,
 * route, start, status, items and total; "Jízdenka …" opens a ticket's PDF, "Všechny jízdenky"
 * (once the tickets are issued) shares them in one archive (AsyncActionRunner: ShareTicketsJob), "Zrušit rezervaci"
 * (when the reservation allows it) asks over its refund rules, then cancels it (the ScreenActionTask 10).
 * The booking form and the customer's own page show it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CustomerReservations(application: M131Application, reservations: MutableState<List<PublicReservationDto>>) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val modifyToken = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<PublicReservationDto?>(null) }
    val busy = remember { mutableStateOf(false) }
    val ticketBusy = remember { mutableStateOf<String?>(null) }
    val archiveBusy = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val reload = remember { mutableStateOf(0) }
    LaunchedEffect(reload.value) {
        runCatching { PublicReservationsLoader(application, reservations as MutableState<List<*>>).invoke(this) }
            .onFailure { error.value = BookingScreenUtils.messageOf(it, "Rezervace se nepodařilo načíst.") }
    }
    Text("Moje rezervace", style = MaterialTheme.typography.titleMedium)
    notice.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    reservations.value.forEach { r ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("${r.id} · ${r.eventTitle} · ${r.statusLabel}")
                Text("${r.route} · ${r.startsAt}")
                Text(r.items.joinToString(", ") { "${it.quantity}× ${it.ticketType}" } + " · ${r.totalAmountCzk} Kč")
                r.tickets.forEach { ticket ->
                    TextButton(onClick = { UiActionRunner(25, IssueTicketAction(r, scope, ticketBusy, error, application, context), ticket).invoke() },
                        enabled = ticketBusy.value == null) { Text("Jízdenka ${ticket.backupCode}") }
                }
                if (r.ticketsReady) TextButton(onClick = {
                    AsyncActionRunner(r, scope, v0.V_2.of<Any?>(archiveBusy), v0.V_2.of<Any?>(error), application, context).run()
                }, enabled = archiveBusy.value == null) { Text("Všechny jízdenky ${r.id}") }
                if (r.canCancel) TextButton(onClick = { selected.value = r }, enabled = !busy.value) { Text("Zrušit rezervaci ${r.id}") }
            }
        }
    }
    // Cancelled once confirmed over its refund rules (as Můj účet's "Zrušit" asks).
    selected.value?.let { r ->
        CancelConfirmation(r, { selected.value = null }) {
            selected.value = null
            ScreenActionTask(10, scope, application, r, busy, error, modifyToken, reservations, selected, notice, reload)()
        }
    }
}

/**
 * The question before a reservation is cancelled: the dialog title (ScreenContentFactory 25) over the refund rules of
 * its booking conditions (DashboardContent 15, its "storno" section).
 */
@Composable
internal fun CancelConfirmation(reservation: PublicReservationDto, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val refundSection = remember { mutableStateOf<Any?>("storno") }
    AlertDialog(onDismiss,
        confirmButton = { TextButton(onConfirm) { Text("Zrušit rezervaci") } },
        dismissButton = { TextButton(onDismiss) { Text("Zpět") } },
        title = { ScreenContentFactory.ScreenTwentyFive.invoke(v0.n_2.of(currentComposer), 0) },
        text = { DashboardContent(15, reservation.bookingConditions, v0.V_2.of<Any?>(refundSection)).invoke(v0.n_2.of(currentComposer), 0) })
}
