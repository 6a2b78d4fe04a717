package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.ManagedEventTimetableDto
import cz.valrator.kontrola.data.ManagedTimetableLegDto
import cz.valrator.kontrola.data.ManagedTimetableStopDto
import cz.valrator.kontrola.data.ManagedTimetableLegWriteRequest
import cz.valrator.kontrola.data.ManagedTimetableStopWriteRequest
import cz.valrator.kontrola.data.ManagedTimetableWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Loads the event's timetable (GET …/timetable/) into [timetableState], a failure's text into
 * [errorState]; the caller sets [loadingState] before it runs, cleared after either outcome.
 */
class TimetableLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val event: ManagedEventDto,
    private val timetableState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { application.repository.managedEventTimetable(organization.id, event.id) }
            .onSuccess { timetableState.value = it }
            .onFailure { errorState.value = wrapError("Jízdní řád se nepodařilo načíst.", it) }
        loadingState.value = false
    }
}

/**
 * The event's rides with their actions: "Přidat jízdu" and "Upravit jízdu" open the ride's editor
 * (ManagedRideEditorContent; its values checked by ActionContinuation, its message shown above, saved by
 * SaveRideUpdateJob under [period]), "Odebrat jízdu" removes it
 * (removeRideAction); "Jízdní řád" opens the timetable (TimetableLoader), saved by SaveTimetableJob, "Sdílet jízdní řád"
 * shares its PDF (ScreenActions kind 0);
 * "Pravidelné spoje" the event's recurring services (ManagedRecurringServicesScreen), "Knihovna obrázků"
 * the organisation's picture library for its events (EventMediaLibrary), "Jízdné akce" the event's
 * working price list (EventFareWorkspace), "Koordinace akce" its collaboration with partner organisers
 * (EventCollaborationHost, opened for the CollaborationTarget that ActionCallbacks kind 0 makes).
 * [onChanged] reloads the event after a change.
 */
@Composable
internal fun ManagedEventRides(application: M131Application, owner: OrganizationEntity, event: ManagedEventDto, period: String,
                               editing: MutableState<Any?>, onChanged: () -> Unit) {
    val scope = rememberCoroutineScope()
    val events = remember(event) { mutableStateOf(listOf(event)) }
    val message = remember(event) { mutableStateOf<String?>(null) }
    val error = remember(event) { mutableStateOf<String?>(null) }
    val busy = remember(event) { mutableStateOf(false) }
    val refresh = remember(event) { mutableStateOf<String?>(null) }
    val removed = remember(event) { mutableStateOf(0) }
    val selectedRide = remember(event) { mutableStateOf<ManagedEventRideDto?>(null) }
    val selectedEvent = remember(event) { mutableStateOf<String?>(null) }
    LaunchedEffect(refresh.value, removed.value) { if (refresh.value != null || removed.value > 0) onChanged() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        message.value?.let { Text(it) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The ride's editor stands in the rides' place, below their message, so that it has the screen's height.
        if (editing.value is RideEditorTarget) return@Column
        Row {
            OutlinedButton(onClick = { error.value = null; editing.value = RideEditorTarget(event.id, null) }, enabled = !busy.value) { Text("Přidat jízdu") }
            OutlinedButton(onClick = { editing.value = TimetableRequest }, enabled = !busy.value) { Text("Jízdní řád") }
        }
        // The event's recurring services, as DispatchingLambda's event action opens them (read-only where the event is).
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            OutlinedButton(onClick = { editing.value = RecurringServicesTarget(owner.id, event.id, event.title, !event.canEditEvent) },
                enabled = !busy.value) { Text("Pravidelné spoje") }
            OutlinedButton(onClick = { editing.value = EventMediaLibraryRequest }, enabled = !busy.value) { Text("Knihovna obrázků") }
            OutlinedButton(onClick = { editing.value = EventFareWorkspaceRequest }, enabled = !busy.value) { Text("Jízdné akce") }
            OutlinedButton(onClick = { ActionCallbacks(0, editing)(event.id, event.title) }, enabled = !busy.value) { Text("Koordinace akce") }
            // The timetable's PDF shared through the ScreenActions kind 0 (TimetablePdfShare, saved by
            // EventPdfDownloader); the label is a guess.
            OutlinedButton(onClick = {
                ScreenActions(scope, application, owner, mutableStateOf<Any?>(event), busy as MutableState<Any?>,
                    error as MutableState<Any?>, message as MutableState<Any?>).a()
            }, enabled = !busy.value) { Text("Sdílet jízdní řád") }
        }
        for (ride in event.rides) {
            Row(Modifier.fillMaxWidth()) {
                Text("${ride.timeRangeLabel} ${ride.route}", Modifier.weight(1f).padding(top = 12.dp))
                TextButton(onClick = { error.value = null; editing.value = RideEditorTarget(event.id, ride) }, enabled = !busy.value) { Text("Upravit jízdu") }
                TextButton(onClick = {
                    busy.value = true
                    error.value = null
                    scope.launch {
                        removeRideAction(application, owner, RideEditorTarget(event.id, ride), ride, events, selectedRide, message, removed, error, busy)
                    }
                }, enabled = !busy.value) { Text("Odebrat jízdu") }
            }
        }
    }
    val target = editing.value
    if (target is RideEditorTarget) {
        val ride = target.ride
        val s = remember(target) { RideEditorStates(event, ride) }
        ManagedRideEditorContent(ride, event.title, s.starts, s.ends, s.validFrom, s.validUntil, s.split, s.form, busy.value, s.legChoices, s.legs,
            s.maximum, s.capacity, s.open, s.soldOut, s.published, s.people[0].map { it.name }, s.dispatchers, s.people[1].map { it.name }, s.inspectors,
            s.people[2].map { it.name }, s.drivers, s.title, s.route, s.tickets, s.consistMenu, listOf(NO_CONSIST) + s.consists.map { it.name }, s.consist,
            { editing.value = null }, { result ->
                fun state(value: Any?) = mutableStateOf(value)
                fun ids(role: Int, names: Set<String>) = state(s.people[role].filter { it.name in names }.map { it.id }.toSet())
                @Suppress("UNCHECKED_CAST")
                ActionContinuation(ride, { request ->
                    busy.value = true
                    error.value = null
                    val status = ReservationStatus.entries.first { it.wireName == period }
                    scope.launch {
                        SaveRideUpdateJob(target, application, owner, request, status, events, selectedEvent, message, refresh, error, busy)(this)
                        if (error.value == null) editing.value = null
                    }
                }, state(result.startTime), state(result.endTime), state(result.validFrom), state(result.validTo), state(result.capacityText),
                    state(result.reservedText), state(result.publicBookingEnabled), error as MutableState<Any?>, state(result.soldOut), state(result.published),
                    state(result.sections), state(s.consists.firstOrNull { it.name == result.reservationType }?.id),
                    ids(0, result.dispatchers), ids(1, result.conductors), ids(2, result.drivers)).invoke()
            }, 0)()
    }
}

/** The choice of [ManagedRideEditorContent]'s "Souprava" for a ride without a consist. */
private const val NO_CONSIST = "Bez soupravy"

/**
 * The ride editor's states, filled from [ride] (a new one's from the event: it starts with the event, three hours long, its
 * tickets valid for the ride). Its second number field is the maximum per reservation; the people, consists and legs
 * offered are those of the event's rides.
 */
private class RideEditorStates(event: ManagedEventDto, ride: ManagedEventRideDto?) {
    val start = parseIso(ride?.startsAt ?: event.startsAt)
    val starts = mutableStateOf(start); val ends = mutableStateOf(ride?.endsAt?.let(::parseIso) ?: start.plusHours(3))
    val validFrom = mutableStateOf(ride?.ticketValidFrom?.let(::parseIso) ?: start)
    val validUntil = mutableStateOf(ride?.ticketValidUntil?.let(::parseIso) ?: start.plusHours(3))
    val split = mutableStateOf(false); val form = mutableStateOf<cz.valrator.kontrola.data.CreationEventFormDto?>(null)
    val legChoices = ArrayList(event.rides.flatMap { it.routeLegs }.map { RideLegEditorDraft(it.routeId, it.label, it.trainDesignation, it.isDestination) }.distinct())
    val legs = mutableStateOf(ride?.routeLegs.orEmpty().map { RideLegEditorDraft(it.routeId, it.label, it.trainDesignation, it.isDestination) })
    val capacity = mutableStateOf(ride?.reservationCapacity?.toString() ?: ""); val maximum = mutableStateOf((ride?.maxTicketsPerReservation ?: 10).toString())
    val open = mutableStateOf(ride?.reservationsOpen ?: false); val soldOut = mutableStateOf(ride?.isManuallySoldOut ?: false)
    val published = mutableStateOf(ride?.isPublished ?: event.isPublished)
    val people = listOf(ManagedEventRideDto::dispatchers, ManagedEventRideDto::inspectors, ManagedEventRideDto::drivers)
        .map { role -> event.rides.flatMap(role).distinctBy { it.id } }
    val dispatchers = mutableStateOf(ride?.dispatchers.orEmpty().map { it.name }.toSet())
    val inspectors = mutableStateOf(ride?.inspectors.orEmpty().map { it.name }.toSet())
    val drivers = mutableStateOf(ride?.drivers.orEmpty().map { it.name }.toSet())
    val title = mutableStateOf<String?>(null); val route = mutableStateOf(ride?.route); val tickets = mutableStateOf<String?>(null)
    val consists = event.rides.mapNotNull { it.consist }.distinctBy { it.id }
    val consistMenu = mutableStateOf(false); val consist = mutableStateOf(ride?.consist?.name ?: NO_CONSIST)
}

/** The marker [ManagedEventRides] puts in its editing state while the timetable is open. */
internal object TimetableRequest

private val clock: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

/** An ISO time of a timetable row as "H:mm", blank for none. */
private fun clockText(value: String?): String = value?.let { parseIso(it).format(clock) } ?: ""

/** "H:mm" on the date and zone of [original] (else of [base]) as ISO; blank gives null. */
private fun clockIso(text: String, original: String?, base: ZonedDateTime): String? {
    if (text.isBlank()) return null
    val day = original?.let(::parseIso) ?: base
    return try {
        formatIso(day.with(LocalTime.parse(text.trim(), clock)))
    } catch (e: DateTimeParseException) {
        throw IllegalArgumentException("Čas „$text“ zadejte jako H:mm.")
    }
}

/**
 * The event's timetable in its editor (TimetableRouteContent): a leg a ride, each leg's own times
 * (a stop's arrival, departure, note and type) editable once switched on. "Uložit" and "Potvrdit"
 * send every leg (saveTimetableRoute, then SaveTimetableJob); "Potvrdit" then closes, as "Upravit"
 * does, back to the rides.
 */
@Composable
internal fun ManagedEventTimetable(application: M131Application, owner: OrganizationEntity, event: ManagedEventDto, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val timetable = remember(event) { mutableStateOf<Any?>(null) }
    val error = remember(event) { mutableStateOf<Any?>(null) }
    val loading = remember(event) { mutableStateOf(true) }
    val notice = remember(event) { mutableStateOf<String?>(null) }
    val legs = remember(event) { mutableStateOf<List<RouteLeg>>(emptyList()) }
    val showTimes = remember(event) { mutableStateOf<Boolean?>(true) }
    val openMenu = remember(event) { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(event) { TimetableLoader(application, owner, event, timetable, error, loading)(this) }
    val loaded = timetable.value as ManagedEventTimetableDto?
    LaunchedEffect(loaded) { loaded?.let { legs.value = it.legs.map(::routeLegOf) } }
    fun save(edited: ManagedEventTimetableDto, close: Boolean) {
        val request = ManagedTimetableWriteRequest(edited.legs.map { leg ->
            ManagedTimetableLegWriteRequest(leg.rideId, leg.mode, leg.rows.map {
                ManagedTimetableStopWriteRequest(it.position, it.arrivalAt, it.departureAt, it.serviceType, it.note, it.overriddenFields)
            })
        })
        loading.value = true
        val saved = mutableStateOf<ManagedEventTimetableDto?>(null)
        val message = mutableStateOf<String?>(null)
        val failure = mutableStateOf<String?>(null)
        scope.launch {
            SaveTimetableJob(application, owner, event, request, saved, message, failure, loading).run()
            saved.value?.let { timetable.value = it }
            notice.value = failure.value ?: message.value
            if (close && failure.value == null) onClose()
        }
    }
    TimetableRouteContent(event.title, loading.value && loaded == null, (error.value as String?) ?: "Vlastní časy úseku se uloží po potvrzení.", notice, legs, false,
        loading.value, showTimes, openMenu, { saveTimetableRoute(null, { save(it, false) }, showTimes, legs, notice) }, null, onClose,
        loaded, { save(it, true) })
}

/** A leg of the loaded timetable as its editor shows it. */
private fun routeLegOf(leg: ManagedTimetableLegDto) = RouteLeg(leg.rideId, "${leg.rideLabel} · ${leg.routeName}", leg.mode, leg.rows.map {
    RouteStop("${it.position}", it.stopName, StopTime(clockText(it.arrivalAt), it.arrivalAt), StopTime(clockText(it.departureAt), it.departureAt),
        it.note, it.serviceType, it.overriddenFields.orEmpty().toSet())
}, leg.rideDate)

/**
 * The edited legs [routes] as a timetable for [onRouteAction] (else [onEventAction]): each time
 * "H:mm" on the day of its loaded time, else of the time before it, else of the ride's date. A
 * time in another form puts its message into [notice] and nothing is handed on.
 */
internal fun saveTimetableRoute(
    onRouteAction: ((ManagedEventTimetableDto?) -> Unit)?, onEventAction: ((ManagedEventTimetableDto) -> Unit)?,
    individual: MutableState<Boolean?>, routes: MutableState<List<RouteLeg>>, notice: MutableState<String?>,
) {
    val legs = try {
        routes.value.map { leg ->
            val base = leg.baseDate?.let { java.time.LocalDate.parse(it).atStartOfDay(java.time.ZoneId.systemDefault()) } ?: ZonedDateTime.now()
            var before: String? = null
            ManagedTimetableLegDto("${leg.id}", leg.id, leg.title, leg.title, leg.timeMode, leg.stops.map { stop ->
                val (arrival, departure) = listOf(stop.arrival, stop.departure).map { time ->
                    clockIso(time.value, time.original ?: before, base).also { if (it != null) before = it }
                }
                ManagedTimetableStopDto(stop.id.toInt(), stop.name, arrival, departure, stop.serviceType, stop.note, stop.overriddenFields.toList())
            }, leg.baseDate)
        }
    } catch (e: IllegalArgumentException) {
        notice.value = e.message
        return
    }
    val timetable = ManagedEventTimetableDto("", "", individual.value == true, "", legs)
    if (onRouteAction != null) onRouteAction(timetable) else onEventAction?.invoke(timetable)
}
