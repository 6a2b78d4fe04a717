package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SegmentEventReportDto
import cz.valrator.kontrola.data.SegmentReportFilter
import cz.valrator.kontrola.data.SegmentRideReportDto

/**
 * The event's segment report: "Obsazenost úseků" loads it with the
 * SegmentSaveAction (its SegmentEventReportLoader2, the first page) through SegmentManagementRemote (GET …/reservation-events/{e}/segment-report/,
 * the dates typed as they are sent); each ride's segments with their places taken, awaiting payment and
 * free, its journeys from stop to stop and the server's recommendations and warnings. A refusal is the
 * remote's SegmentManagementFailure message.
 */
@Composable
internal fun EventSegmentReport(application: M131Application, event: ReservationEventSummaryDto) {
    val scope = rememberCoroutineScope()
    val from = remember(event.id) { mutableStateOf("") }
    val to = remember(event.id) { mutableStateOf("") }
    val report = remember(event.id) { mutableStateOf<SegmentEventReportDto?>(null) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val loading = remember(event.id) { mutableStateOf(false) }
    Text("Obsazenost úseků", style = MaterialTheme.typography.titleMedium)
    Row {
        OutlinedTextField(from.value, { from.value = it }, Modifier.weight(1f), label = { Text("Od (RRRR-MM-DD)") })
        OutlinedTextField(to.value, { to.value = it }, Modifier.weight(1f), label = { Text("Do (RRRR-MM-DD)") })
    }
    val shownState = remember(event.id) { mutableStateOf(false) }
    val uncertain = remember(event.id) { mutableStateOf(false) }
    OutlinedButton(onClick = {
        SegmentSaveAction(application.repository.segmentManagementRemote(), event.organizationId, event.id, 0, v0.V_2.of<Any?>(from), v0.V_2.of<Any?>(to),
            v0.V_2.of<Any?>(report), scope, v0.V_2.of<Any?>(shownState), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(uncertain), dropOnFailure(report), v0.V_2.of<Any?>(loading)).a()
    }, enabled = !loading.value) { Text("Zobrazit obsazenost") }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    val shown = report.value ?: return
    Text("Jízd v období: ${shown.totalRides}")
    shown.rides.forEach { ride ->
        val start = event.rides.firstOrNull { it.id == ride.rideId }?.let { BusyFlagController.formatDateTime(it.startsAt) } ?: "#${ride.rideId}"
        Text("Jízda $start · kapacita ${ride.capacity} · ${if (ride.salesOpen) "prodej otevřen" else "prodej uzavřen"}", style = MaterialTheme.typography.titleSmall)
        ride.edges.forEach { edge ->
            Text("${edge.fromName} → ${edge.toName}: obsazeno ${edge.confirmed}, čeká na platbu ${edge.paymentPending}, volno ${edge.free}" +
                edge.occupancyPercent.orEmpty().let { if (it.isEmpty()) "" else " ($it %)" })
        }
        ride.od.forEach { Text("Cesty ${it.fromName} – ${it.toName}: ${it.confirmed + it.paymentPending + it.held}", color = secondaryTextColor) }
        ride.recommendations.forEach { Text("${it.boardingArea}: ${it.reason}") }
        RideSegmentBookings(application, event, ride.rideId)
        RideSeatBlocks(application, event, ride.rideId)
        RideFareRevisions(application, event, ride.rideId)
    }
    shown.warnings.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
}

/**
 * A ride's segment bookings: "Spravovat · <start>" (ReservationRideContent) runs the SegmentDetailLoader
 * (its SegmentRideReportLoader through SegmentManagementRemote.report: GET …/rides/{r}/segment-report/), the
 * ride's stops with the people boarding, alighting and riding through and its live segment bookings; a section's
 * "Jen …" asks again for the bookings riding it (the filter's edge_id), "Všechny úseky" for all. A refusal is the
 * remote's message, the report it replaces dropped.
 */
@Composable
private fun RideSegmentBookings(application: M131Application, event: ReservationEventSummaryDto, rideId: Long) {
    val scope = rememberCoroutineScope()
    val filter = remember(rideId) { mutableStateOf<SegmentReportFilter?>(SegmentReportFilter(includeMatrix = false)) }
    val report = remember(rideId) { mutableStateOf<SegmentRideReportDto?>(null) }
    val shown = remember(rideId) { mutableStateOf(false) }
    val error = remember(rideId) { mutableStateOf<String?>(null) }
    val uncertain = remember(rideId) { mutableStateOf(false) }
    val busy = remember(rideId) { mutableStateOf(false) }
    val load = { edgeId: String? ->
        ReportFilterSetter({ filter.value = it }, filter.value!!, 2)(edgeId.orEmpty())
        SegmentDetailLoader(application.repository.segmentManagementRemote(), event.organizationId, event.id, rideId, v0.V_2.of<Any?>(filter),
            v0.V_2.of<Any?>(report), scope, v0.V_2.of<Any?>(shown), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(uncertain), dropOnFailure(report), v0.V_2.of<Any?>(busy)).a()
    }
    // The ride's button label: the ReservationRideContent ("Spravovat · <start>").
    val ride = event.rides.firstOrNull { it.id == rideId }
    OutlinedButton(onClick = { load(null) }, enabled = !busy.value) { ride?.let { ReservationRideContent(it).OutlinedButtonManage(it) } ?: Text("Rezervace úseků") }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    val shownReport = report.value?.takeIf { shown.value } ?: return
    shownReport.edges.forEach { edge ->
        OutlinedButton(onClick = { load(edge.edgeId) }, enabled = !busy.value) { Text("Jen ${edge.fromName} → ${edge.toName}") }
    }
    if (filter.value?.edgeId != null) OutlinedButton(onClick = { load(null) }, enabled = !busy.value) { Text("Všechny úseky") }
    shownReport.visits.forEach { visit ->
        fun people(counts: cz.valrator.kontrola.data.SegmentReportCountsDto) = counts.confirmed + counts.held + counts.paymentPending
        Text("${visit.name}: nastupuje ${people(visit.board)}, vystupuje ${people(visit.alight)}, projíždí ${people(visit.through)}", color = secondaryTextColor)
    }
    if (shownReport.bookingRows.isEmpty()) Text("Žádné rezervace úseků.")
    shownReport.bookingRows.forEach { row ->
        val state = when (row.state) { "held" -> "drženo"; "confirmed" -> "zaplaceno"; else -> "čeká na platbu" }
        Text("${row.fromName} → ${row.toName} · $state · ${row.people} os., s místem ${row.seated}" + row.reservationId.orEmpty().let { if (it.isEmpty()) "" else " · $it" })
    }
}

/** The failure callback of the segment loads (PreviewMapper.launchSegmentLoad): the report a refused load would replace is dropped. */
private fun dropOnFailure(report: androidx.compose.runtime.MutableState<*>) =
    object : M5.e { override fun invoke(code: Any?, failure: Any?): Any? = Unit.also { (report as androidx.compose.runtime.MutableState<Any?>).value = null } }
