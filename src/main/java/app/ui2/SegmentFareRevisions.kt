package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.SegmentManagedRevisionDto
import cz.valrator.kontrola.data.SegmentManagementContextDto
import kotlinx.coroutines.launch

/**
 * A ride's fare revisions, beside its seat blocks in the event's segment report: "Úseky a ceny · <start>" (ReservationRideContent)
 * loads the ride's segment management context (SegmentManagementRemote.context: GET …/rides/{r}/segment-booking/),
 * the active revision's and the prepared revision's prices per section; "Porovnat ceny" runs the
 * SegmentActivationAction (its SegmentFareReview asks for the review of activating the prepared revision), whose
 * changes are listed; "Aktivovat ceník" sends the reviewed activation with the review's token through the
 * runSegmentCommand, and the context is loaded again.
 */
@Composable
internal fun RideFareRevisions(application: M131Application, event: ReservationEventSummaryDto, rideId: Long) {
    val scope = rememberCoroutineScope()
    val remote = remember { application.repository.segmentManagementRemote() }
    val context = remember(rideId) { mutableStateOf<SegmentManagementContextDto?>(null) }
    val review = remember(rideId) { mutableStateOf<SegmentPriceReview?>(null) }
    val busy = remember(rideId) { mutableStateOf(false) }
    val shown = remember(rideId) { mutableStateOf(false) }
    val error = remember(rideId) { mutableStateOf<String?>(null) }
    val uncertain = remember(rideId) { mutableStateOf(false) }
    val override = remember(rideId) { mutableStateOf(false) }
    val message = remember(rideId) { mutableStateOf<String?>(null) }
    val flags = List(6) { remember(rideId) { mutableStateOf(false) } }
    val ignoreFailure = { _: Any?, _: Any? -> Unit }
    fun load() = PreviewMapper.launchSegmentLoad(scope, shown, error, uncertain, ignoreFailure, busy) {
        context.value = remote.context(event.organizationId, event.id, rideId)
        review.value = null
    }
    fun prices(revision: SegmentManagedRevisionDto) = revision.content.getAsJsonObject("section_prices")?.entrySet()
        ?.joinToString(", ") { (category, price) -> "$category ${price.asString} Kč" }.orEmpty()
    // The ride's button label: the ReservationRideContent ("Úseky a ceny · <start>").
    val ride = event.rides.firstOrNull { it.id == rideId }
    OutlinedButton(onClick = { load() }, enabled = !busy.value) { ride?.let { ReservationRideContent(it).TextButtonOrganizers(it) } ?: Text("Ceník úseků") }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    message.value?.let { Text(it) }
    val shownContext = context.value ?: return
    shownContext.activeRevision?.let { Text("Platný ceník: revize ${it.revision} (${prices(it)})") }
    val prepared = shownContext.latestPreparedRevision ?: return Text("Žádný připravený ceník.")
    Text("Připravený ceník: revize ${prepared.revision} (${prices(prepared)})")
    OutlinedButton(onClick = {
        SegmentActivationAction(prepared, shownContext.inventory, shownContext, shownContext.supportsFareReview, busy, override, remote,
            event.organizationId, event.id, rideId, review, scope, shown, error, uncertain, ignoreFailure).a()
    }, enabled = !busy.value) { Text("Porovnat ceny") }
    val shownReview = review.value ?: return
    shownReview.result.getAsJsonArray("changes")?.forEach { change ->
        val line = change.asJsonObject
        Text("${PreviewMapper.stringOrDefault(line, "category", "")}: ${PreviewMapper.stringOrDefault(line, "before", "–")} → " +
            "${PreviewMapper.stringOrDefault(line, "after", "–")} Kč za úsek")
    }
    OutlinedButton(onClick = {
        val body = shownReview.command.deepCopy().apply { addProperty("review_token", PreviewMapper.stringOrDefault(shownReview.result, "token", "")) }
        scope.launch {
            remote.runSegmentCommand(event.organizationId, event.id, rideId, body, false, flags[0], flags[1], flags[2], flags[3], error, message, flags[4],
                { _, _ -> }, flags[5])
            load()
        }
    }, enabled = !busy.value) { Text("Aktivovat ceník") }
}
