package app.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

// The event detail's sections that EventDetailContent2 names, written from that call: each shows
// the data given and offers the callbacks given as buttons.

/**
 * The event's next departure (its first ride not elapsed): date, time, route and the seats left;
 * "Rezervovat" (a bookable ride only) passes the ride to [onBookingClick], "Trasa" (a ride with a
 * map) its map address to [onInfoClick], as the ride cards do; [onRouteClick] is not used here.
 */
@Composable
fun DepartureSummaryCard(
    event: PublicCatalogEventDto,
    onBookingClick: (Any?) -> Unit,
    onRouteClick: (Any?) -> Unit,
    onInfoClick: (Any?) -> Unit,
) {
    val ride = event.occurrences.firstOrNull { !it.isElapsed } ?: return
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Nejbližší odjezd", fontWeight = FontWeight.SemiBold)
            Text("${ride.serviceDate.orEmpty()} ${ride.timeRangeLabel} · ${ride.route} · ${ride.availabilityLabel}")
            RidePickButton(ride, onBookingClick)
            if (ride.mapUrl.isNotBlank()) TextButton(onClick = { onInfoClick(ride.mapUrl) }) { Text("Trasa") }
        }
    }
}

/**
 * "Rezervovat" for a bookable ride; a full ride whose waitlist is open offers its queue instead
 * ("Přihlásit do fronty"), as the ride pick (SeatPlanEventHandler, kind 2) sends such a
 * ride to the waitlist. Either passes the ride to [onPick].
 */
@Composable
private fun RidePickButton(ride: PublicCatalogRideDto, onPick: (Any?) -> Unit) {
    if (ride.bookable) Button(onClick = { onPick(ride) }, modifier = Modifier.fillMaxWidth()) { Text("Rezervovat") }
    else if (ride.waitlistOpen) Button(onClick = { onPick(ride) }, modifier = Modifier.fillMaxWidth()) {
        ScreenContentLambda11.joinQueueButton(this, currentComposer, 0)
    }
}

/**
 * The event's station services and pickups (name, station, departure, price and the count chosen
 * in [seatCounts] under the item's id); a tap on one makes it [selectedDate]'s value, "Objednat"
 * runs [onBookingAction] while booking is enabled.
 */
@Composable
fun EventBookingSection(
    application: M131Application,
    event: PublicCatalogEventDto,
    bookingEnabled: Boolean,
    profile: PublicProfileDto?,
    selectedDate: MutableState<Any?>,
    onBookingAction: () -> Unit,
    seatCounts: Map<String, Any>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(event.stationPickupTitle ?: "Služby na stanicích", style = MaterialTheme.typography.titleMedium)
        event.stationServices.forEach { service ->
            Text(modifier = Modifier.clickable { selectedDate.value = service }, text = (if (selectedDate.value == service) "✓ " else "") + "${service.name} · ${service.stationName} · ${service.departureAt} · ${service.priceCzk} Kč" +
                (seatCounts[service.id]?.let { " · $it×" } ?: ""))
        }
        event.stationPickups.forEach { pickup ->
            Text(modifier = Modifier.clickable { selectedDate.value = pickup }, text = (if (selectedDate.value == pickup) "✓ " else "") + "${pickup.stationName} · ${pickup.pickupFrom}–${pickup.pickupUntil}" +
                (seatCounts[pickup.id]?.let { " · $it×" } ?: ""))
        }
        Button(onClick = onBookingAction, enabled = bookingEnabled, modifier = Modifier.fillMaxWidth()) { Text("Objednat") }
    }
}

/**
 * The event's timetable: "Stáhnout jízdní řád PDF" downloads its PDF ([PublicCatalogEventDto.timetablePdfUrl]) and offers
 * it to save or share (ActionLambda kind 12: sharePdf); [timetableState] is the download's busy flag, [timetablePdf] its
 * error's text.
 */
@Composable
fun EventTimetableSection(
    timetableState: MutableState<Any?>,
    timetablePdf: MutableState<Any?>,
    scope: CoroutineScope,
    application: M131Application,
    event: PublicCatalogEventDto,
    context: Context,
) {
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Jízdní řád", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        OutlinedButton(
            onClick = ActionLambda(scope, timetablePdf as Any?, application, timetableState, event, context, 12),
            enabled = timetableState.value != true,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Stáhnout jízdní řád PDF")
        }
        (timetablePdf.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** Under the event's photos: opens the event's gallery (UiActionRunner kind 22: [onPhotoClick] with the event's and its organisation's ids). */
@Composable
fun ScheduleSummaryContent(onPhotoClick: (Any?, Any?, Any?) -> Unit, event: PublicCatalogEventDto) {
    TextButton(onClick = { UiActionRunner(22, onPhotoClick, event).invoke() }, modifier = Modifier.fillMaxWidth()) {
        Text("Otevřít galerii")
    }
}

/**
 * One ride of the event ("Jízdy"): date, time, route and the seats left; a tap expands it (its id
 * in [expandedIds]) to show its consist and vehicles, a vehicle with a photo passing the photo's address
 * to [onInfoClick] ([onPhotoClick] opens the gallery). "Rezervovat" (a bookable ride) passes the ride to [onRouteClick] (guess:
 * the ride chosen), "Trasa" (a ride with a map) its map address to [onInfoClick].
 */
@Composable
fun RideCard(
    ride: PublicCatalogRideDto,
    onRouteClick: (Any?) -> Unit,
    onInfoClick: (Any?) -> Unit,
    expandedIds: MutableSet<String>,
    onPhotoClick: (Any?, Any?, Any?) -> Unit,
) {
    val key = ride.id.toString()
    // The set is not observable: a local state mirrors it so the card redraws on a tap.
    val expanded = remember(key) { mutableStateOf(key in expandedIds) }
    Card(Modifier.fillMaxWidth().clickable {
        if (!expandedIds.remove(key)) expandedIds.add(key)
        expanded.value = key in expandedIds
    }) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${ride.serviceDate.orEmpty()} ${ride.timeRangeLabel} · ${ride.route} · ${ride.availabilityLabel}")
            if (expanded.value) {
                if (ride.consist.isNotBlank()) Text(ride.consist, color = MaterialTheme.colorScheme.onSurfaceVariant)
                ride.vehicles.forEach { vehicle ->
                    val photo = vehicle.photoUrl
                    Text("${vehicle.name} · ${vehicle.registrationNumber}",
                        Modifier.clickable(enabled = photo.isNotBlank()) { onInfoClick(photo) })
                }
            }
            RidePickButton(ride, onRouteClick)
            if (ride.mapUrl.isNotBlank()) TextButton(onClick = { onInfoClick(ride.mapUrl) }) { Text("Trasa") }
        }
    }
}

/**
 * A regular service of the event: its name, days, validity, route and times, and its next
 * departures; "Trasa" passes the service to [onRouteClick], "Odjezdy" to [onInfoClick]. "Termíny"
 * loads the service's dates over its validity page by page (EventLaunchAction,
 * PublicRecurringOccurrencesLoader); "Další termíny" the next page.
 */
@Composable
fun RecurringServiceCard(
    application: M131Application,
    event: PublicCatalogEventDto,
    service: PublicRecurringServiceDto,
    onRouteClick: Function1<*, *>,
    onInfoClick: Function1<*, *>,
) {
    @Suppress("UNCHECKED_CAST") val route = onRouteClick as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST") val info = onInfoClick as (Any?) -> Any?
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(service.name, fontWeight = FontWeight.SemiBold)
            Text("${service.weekdaysLabel} · ${service.validFrom} – ${service.validUntil}")
            if (service.holidayLabel.isNotBlank()) Text(service.holidayLabel)
            Text("${service.routeSummary} · ${service.timeRange}")
            TextButton(onClick = { route(service) }) { Text("Trasa") }
            TextButton(onClick = { info(service) }) { Text("Odjezdy") }
            val scope = rememberCoroutineScope()
            val occurrences = remember { mutableStateOf(emptyList<PublicCatalogRideDto>()) }
            val pages = remember { List(2) { mutableStateOf<Int?>(null) } }
            val error = remember { mutableStateOf<String?>(null) }
            val loading = remember { mutableStateOf(false) }
            fun load(page: Int) = EventLaunchAction(page, scope, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(error), application, event, service,
                LocalDate.parse(service.validFrom), LocalDate.parse(service.validUntil), v0.V_2.of<Any?>(occurrences), v0.V_2.of<Any?>(pages[0]),
                v0.V_2.of<Any?>(pages[1])).a()
            if (pages[0].value == null) TextButton(onClick = { load(1) }, enabled = !loading.value) { Text("Termíny") }
            occurrences.value.forEach { Text("${formatRideDateTime(it.startsAt)} · ${it.timeRangeLabel}") }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            pages[1].value?.let { next -> TextButton(onClick = { load(next) }, enabled = !loading.value) { Text("Další termíny") } }
        }
    }
}

/** A click that hands [argument] on to [callback] (the event detail's calendar button passes 2). */
class LazyNavBar2(private val callback: (Any?) -> Unit, private val argument: Any?) : () -> Unit {
    override fun invoke() = callback(argument)
}
