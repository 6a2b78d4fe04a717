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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The event's segment report (job 68, reports): "Obsazenost úseků" loads it with the first-commit
 * SegmentEventReportLoader through SegmentManagementRemote (GET …/reservation-events/{e}/segment-report/,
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
    OutlinedButton(onClick = {
        loading.value = true
        error.value = null
        scope.launch {
            try {
                SegmentEventReportLoader(application.repository.segmentManagementRemote(), event.organizationId, event.id, from, to, report).load()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                report.value = null
                error.value = failure.message
            } finally {
                loading.value = false
            }
        }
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
    }
    shown.warnings.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
}
