package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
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
 * The booking of one ride of a catalogue event, as the event detail's "Rezervovat" opens it: the
 * ride's ticket offers with their counts, the seats from its seat plan while one is active, the contact (surname, phone, e-mail when not signed in
 * as a public customer, note), the total with its price (the fare preview) and the privacy consent; "Odeslat rezervaci" runs the first-commit
 * bookingSubmitAction (SubmitReservation: the signed-in or the anonymous endpoint). The form that
 * called it (ReservationSummary with ReservationSubmitContent) is not in the build; this one is
 * written from bookingSubmitAction's callback. Its states are handed on in the positions
 * SubmitReservation reads them (reservations a list, the counter an Int), whatever the names
 * bookingSubmitAction's parameters were given.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PublicRideBooking(
    application: M131Application,
    event: PublicCatalogEventDto,
    ride: PublicCatalogRideDto,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val anonymous = !application.currentUser().isPublicCustomer
    // A full ride whose waitlist is open ("Přihlásit do fronty") is asked for in its queue: its
    // waitlist offers, the waitlist's price preview, and the first-commit joinQueue in place of the booking.
    val queue = !ride.bookable && ride.waitlistOpen
    val offers = if (queue) ride.waitlistOffers else ride.offers
    val counts = remember(ride.id) { mutableStateOf(offers.associate { it.ticketTypeId.toString() to 0 }) }
    val surname = remember(ride.id) { mutableStateOf("") }
    val phone = remember(ride.id) { mutableStateOf("") }
    val email = remember(ride.id) { mutableStateOf("") }
    val note = remember(ride.id) { mutableStateOf("") }
    val privacy = remember(ride.id) { mutableStateOf(false) }
    val busy = remember(ride.id) { mutableStateOf(false) }
    val failure = remember(ride.id) { mutableStateOf<String?>(null) }
    val fieldErrors = remember(ride.id) { mutableStateOf<Map<String, String>>(emptyMap()) }
    val submitResult = remember(ride.id) { mutableStateOf<String?>(null) }
    val errorMessage = remember(ride.id) { mutableStateOf<String?>(null) }
    val pending = remember(ride.id) { mutableStateOf<String?>(null) }
    val tab = remember(ride.id) { mutableStateOf<Any?>(null) }
    val message = remember(ride.id) { mutableStateOf<String?>(null) }
    val sentTo = remember(ride.id) { mutableStateOf<Any?>(null) }
    val reservations = remember(ride.id) { mutableStateOf<Any?>(emptyList<PublicReservationDto>()) }
    val profile = remember(ride.id) { mutableStateOf<Any?>(null) }
    val submitted = remember(ride.id) { mutableStateOf<Any?>(0) }
    val submit = remember(ride.id) {
        bookingSubmitAction(
            scope, busy, failure, fieldErrors, submitResult, anonymous, application, errorMessage, pending,
            tab as MutableState<String?>, message, sentTo as MutableState<Boolean>,
            reservations as MutableState<Int>, profile as MutableState<String?>, submitted as MutableState<String?>,
        )
    }
    val total = counts.value.values.sum()
    // The price of the chosen tickets (the first-commit FarePreviewCoroutine, POST public/rides/{rideId}/fare-preview/),
    // asked anew on each change of the counts; until it answers, or when it refuses, the total stands unverified.
    val quote = remember(ride.id) { mutableStateOf<FareQuoteDto?>(null) }
    // The ride's seat plan (GET public/rides/{rideId}/seat-plan/, the first-commit RideSeatPlanLoader, loaded by the
    // first-commit loadSeatPlans, keyed by the ride, a failure's text under it): while it is active the tickets'
    // seats are chosen in it (SeatPlanContent) and booked with them; a change of the counts asks for them anew.
    val seatPlans = remember(ride.id) { mutableStateOf<Map<Long, PublicRideSeatPlanAvailabilityDto>>(emptyMap()) }
    val seatPlanErrors = remember(ride.id) { mutableStateOf<Map<Long, String>>(emptyMap()) }
    LaunchedEffect(ride.id) {
        if (!queue) loadSeatPlans(mapOf(ride.id to emptyList<Any?>()), { RideSeatPlanLoader(application)(it) as PublicRideSeatPlanAvailabilityDto },
            seatPlans, seatPlanErrors, mutableStateOf(emptyMap()), emptySet())
    }
    val plan = seatPlans.value[ride.id]?.takeIf { it.enabled }?.seatPlan
    val picking = remember(ride.id) { mutableStateOf(false) }
    val pickedSeats = remember(ride.id) { mutableStateOf<Set<String>>(emptySet()) }
    val seats = remember(ride.id) { mutableStateOf<List<String>>(emptyList()) }
    val zoom = remember(ride.id) { mutableFloatStateOf(1f) }
    LaunchedEffect(counts.value) {
        quote.value = null
        seats.value = emptyList()
        val request = FarePreviewRequest(ride.fare?.configurationVersion.orEmpty(), ride.id,
            quantities = counts.value.filterValues { it > 0 }, channel = "public")
        if (total > 0) quote.value = runCatching {
            if (queue) capacityPreviewCoroutine(application, PublicReservationTarget(event, ride), ride, request)
            else (FarePreviewCoroutine(application, null) as suspend (Any?) -> Any?)(request) as FareQuoteDto
        }.getOrNull()
    }
    if (plan != null && picking.value) {
        // One seat a ticket, of any category.
        val categories = List(total) { SeatCategoryDto("", "", "") }
        SeatPlanContent("Vybrat místa", total, assignSeats(plan, pickedSeats.value, categories, emptySet(), true), pickedSeats, zoom, plan,
            LocalDensity.current, categories, emptySet(), { picking.value = false }) { seats.value = it; picking.value = false }
    } else RouteScreenFrame("Rezervace", onBack) {
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(event.title, style = MaterialTheme.typography.titleMedium)
            Text("${ride.serviceDate.orEmpty()} ${ride.timeRangeLabel} · ${ride.route} · ${ride.availabilityLabel}")
            offers.forEach { offer ->
                val key = offer.ticketTypeId.toString()
                val count = counts.value[key] ?: 0
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${offer.name} · ${offer.priceCzk} Kč", Modifier.weight(1f))
                    TextButton(onClick = { counts.value = counts.value + (key to (count - 1).coerceAtLeast(0)) }) { Text("−") }
                    Text("$count")
                    TextButton(onClick = { counts.value = counts.value + (key to (count + 1).coerceAtMost(offer.maxQuantity)) }) { Text("+") }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Celkem $total ks")
                Text(quote.value?.takeIf { it.availability.available }?.let { BookingScreenUtils.formatCzk(it.totalCzk) } ?: "Cena není ověřena")
            }
            quote.value?.errors?.values?.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
            seatPlanErrors.value[ride.id]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (plan != null) {
                Text("Volná místa: ${plan.availableCount} / ${plan.seatCount}")
                if (seats.value.isNotEmpty()) Text("Místa: ${seats.value.joinToString(", ")}")
                TextButton(onClick = { pickedSeats.value = seats.value.toSet(); picking.value = true }, enabled = total > 0) { Text("Vybrat místa") }
            }
            OutlinedTextField(surname.value, { surname.value = it }, Modifier.fillMaxWidth(), label = { Text("Příjmení") })
            OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("Telefon") })
            if (anonymous) OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text("E-mail") })
            OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("Poznámka") })
            Row(Modifier.toggleable(privacy.value) { privacy.value = it }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(privacy.value, null)
                Text("Souhlasím se zpracováním údajů pro vyřízení rezervace.")
            }
            failure.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            message.value?.let { Text(it) }
            (reservations.value as List<PublicReservationDto>).firstOrNull()?.let { r ->
                Text("Rezervace ${r.id} · ${r.statusLabel} · ${r.totalTickets} × · ${r.totalAmountCzk} Kč")
            }
            // After a signed-in booking SubmitReservation switches the tab to RESERVATIONS: the
            // customer's reservations (PublicReservationsLoader), their tickets (openIssuedTicket)
            // and the cancellation of one that allows it (cancelReservation).
            if (tab.value == BookingTab.RESERVATIONS) CustomerReservations(application, reservations as MutableState<List<PublicReservationDto>>)
            if (queue) Button(
                onClick = {
                    busy.value = true
                    failure.value = null
                    val selection = PublicReservationRideSelectionRequest(rideId = ride.id, quantities = counts.value.filterValues { it > 0 })
                    val result = NativeRideBookingResult(selection, total, quote.value?.totalCzk?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO,
                        quote.value?.availability?.available == true, 0, emptySet())
                    scope.launch {
                        joinQueue({ message.value = it }, application, PublicReservationTarget(event, ride), ride, event.slug, result,
                            surname, phone, email, note, privacy, failure, busy)
                    }
                },
                enabled = !busy.value && privacy.value && total > 0 && surname.value.isNotBlank() && message.value == null,
                modifier = Modifier.fillMaxWidth(),
            ) { ScreenContentLambda11.joinQueueButton(this, currentComposer, 0) }
            else Button(
                onClick = {
                    val selection = PublicReservationRideSelectionRequest(rideId = ride.id, quantities = counts.value.filterValues { it > 0 },
                        seatKeys = seats.value.takeIf { it.isNotEmpty() })
                    submit(event.slug, arrayListOf<Any?>(selection) as ArrayList<String>, surname.value.trim(), email.value.trim(),
                        phone.value.trim(), note.value.trim(), BookingAcceptance(), BookingMarketingOptIn())
                },
                enabled = !busy.value && privacy.value && total > 0 && surname.value.isNotBlank() && (plan == null || seats.value.size == total),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Odeslat rezervaci") }
        }
    }
}

/**
 * The customer's reservations, loaded once shown (GET public/reservations/): each with its event,
 * route, start, status, items and total; "Jízdenka …" opens a ticket's PDF, "Všechny jízdenky"
 * (once the tickets are issued) shares them in one archive (ShareTicketsJob), "Zrušit rezervaci"
 * (when the reservation allows it) cancels it. The booking form and the customer's own page show it.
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
    val archiveBusy = remember { mutableStateOf<Boolean?>(null) }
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
                    TextButton(onClick = {
                        ticketBusy.value = ticket.id
                        scope.launch { openIssuedTicket(application, ticket, r, context, error, ticketBusy) }
                    }, enabled = ticketBusy.value == null) { Text("Jízdenka ${ticket.backupCode}") }
                }
                if (r.ticketsReady) TextButton(onClick = {
                    archiveBusy.value = true
                    scope.launch { ShareTicketsJob(application, r, context, error, archiveBusy).run() }
                }, enabled = archiveBusy.value == null) { Text("Všechny jízdenky ${r.id}") }
                if (r.canCancel) TextButton(onClick = {
                    busy.value = true
                    selected.value = r
                    scope.launch { cancelReservation(application, r, modifyToken, reservations, selected, busy, error, notice, reload) }
                }, enabled = !busy.value) { Text("Zrušit rezervaci ${r.id}") }
            }
        }
    }
}
