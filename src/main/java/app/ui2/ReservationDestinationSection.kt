/*
 * Shows and edits an event's destination stop for its reservations. Every state is remembered per
 * event id, so opening another event starts from empty values. A LaunchedEffect hands those states
 * to the load coroutine. The station chips and the toggleable row edit the chosen station and the
 * last-stop flag locally. The save button sends both through the update task, whose success
 * callback sets a notice and bumps a counter that makes the effect load again.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationDestinationDto
import cz.valrator.kontrola.data.ReservationDestinationWrite
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.launch

/**
 * The event's destination stop for its reservations ("Cílová zastávka"): loaded by the
 * LoadReservationDestinationCoroutine (GET …/events/{e}/reservations/destination/), a
 * station of the offered ones (or none) and whether it is the journey's last stop, saved by the
 * UpdateReservationDestinationTask (PATCH), then loaded again.
 */
@Composable
internal fun EventReservationDestination(application: M131Application, event: ReservationEventSummaryDto) {
    // This scope belongs to the composition, so a save still running is cancelled when this
    // section leaves the screen.
    val scope = rememberCoroutineScope()
    // Keyed on event.id, so switching events drops the old event's flags, choice and messages.
    val loading = remember(event.id) { mutableStateOf(false) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val destination = remember(event.id) { mutableStateOf<ReservationDestinationDto?>(null) }
    val station = remember(event.id) { mutableStateOf<Long?>(null) }
    val lastVisit = remember(event.id) { mutableStateOf(false) }
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    // A change counter whose only purpose is to restart the load effect below; each successful
    // save raises it by one.
    var reloads by remember(event.id) { mutableIntStateOf(0) }
    // Keyed on both the event and the counter, so the load runs on first show, again on an event
    // change, and again after each save. A restart cancels the load still running.
    LaunchedEffect(event.id, reloads) {
        LoadReservationDestinationCoroutine(application, event.organizationId, event.id, loading, error, destination, station, lastVisit)()
    }
    Text("Cílová zastávka", style = MaterialTheme.typography.titleMedium)
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    message.value?.let { Text(it) }
    // Until a destination is loaded, only the heading, the error and the notice are drawn, with no
    // chips or save button.
    val loaded = destination.value ?: return
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // A null station means no destination stop, so this chip is selected whenever nothing else
        // is.
        FilterChip(selected = station.value == null, onClick = { station.value = null }, label = { Text("Žádná") })
        loaded.stations.forEach { item ->
            FilterChip(selected = station.value == item.id, onClick = { station.value = item.id }, label = { Text(item.name) })
        }
    }
    // The whole row handles the click, and the checkbox gets a null handler so one tap does not
    // toggle the flag twice.
    Row(Modifier.toggleable(lastVisit.value) { lastVisit.value = it }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = lastVisit.value, onCheckedChange = null)
        Text("Poslední zastávka cesty")
    }
    // The notice and the error are cleared before the write. Station and flag are read at click
    // time, and the button stays off while loading is true.
    OutlinedButton(onClick = {
        loading.value = true
        message.value = null
        error.value = null
        val write = ReservationDestinationWrite(station.value, lastVisit.value)
        scope.launch {
            // On success the notice is set first and the counter then raised, so the message shows
            // while the fresh load runs.
            UpdateReservationDestinationTask(application, event.organizationId, event.id, write, {
                message.value = "Cílová zastávka byla uložena."
                reloads++
            }, error, loading).run()
        }
    }, enabled = !loading.value) { Text("Uložit cílovou zastávku") }
}
