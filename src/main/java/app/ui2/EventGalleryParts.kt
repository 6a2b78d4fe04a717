package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.PublicProfileDto

/**
 * A public event with its rides (EventActionLambda's gallery variant), drawn by EventDetailContent2 in
 * the event's frame ([onBack] returns). The callbacks stand in the order EventDetailContent2 takes them:
 * a ride's booking, its route, its info, the calendar, a photo, then "Objednat" ([onBookingAction],
 * while [bookingEnabled]), the contribution and the campaigns (guess: the order).
 */
@Composable
internal fun RideGallery(
    application: M131Application, event: PublicCatalogEventDto, onBack: () -> Any?, bookingEnabled: Boolean, profile: PublicProfileDto?,
    onBookingAction: () -> Any?, onBookingClick: (Any?) -> Any?, onRouteClick: (Any?) -> Any?, onInfoClick: (Any?) -> Any?,
    onCalendarClick: (Any?) -> Any?, onPhotoClick: (Any?, Any?, Any?) -> Any?, onDonate: () -> Any?, onCampaigns: () -> Any?,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val expanded = remember(event) { mutableSetOf<String>() }
    val states = remember(event) { List(3) { mutableStateOf<Any?>(null) } }
    val gallery = remember(event) { mutableStateOf(PublicGalleryDto()) }
    val fundraising = remember(event) { mutableStateOf<FundraisingEventSupportDto?>(null) }
    RouteScreenFrame(event.title, { onBack() }) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EventDetailContent2(
                event, ArrayList(event.occurrences), ArrayList(), { onBookingClick(it) }, { onRouteClick(it) }, { onInfoClick(it) },
                { onCalendarClick(it) }, { a, b, c -> onPhotoClick(a, b, c) }, scope, context, application, profile, bookingEnabled,
                { onBookingAction() }, emptyMap(), expanded, states[0], states[1], states[2], gallery, fundraising, { onDonate() }, { onCampaigns() },
            ).invoke(this)
        }
    }
}

/**
 * The dialog of a managed event's ride (EventActionLambda's editor variants): the ride's times and
 * route ("Nová jízda" without one) and [error]; "Uložit jízdu" hands the ride to [onSave], "Zrušit"
 * runs [onDismiss], both off while [busy]. The organisation and event ids and the five option lists
 * (guess: legs, consists, dispatchers, inspectors, drivers) are taken and not shown.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun ManagedRideEditorDialog(
    application: M131Application, organizationId: String, eventId: String, ride: ManagedEventRideDto?, routes: List<*>, consists: List<*>,
    dispatchers: List<*>, inspectors: List<*>, drivers: List<*>, busy: Boolean, error: String?, onDismiss: () -> Any?, onSave: (Any?) -> Any?,
) {
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        title = { Text(ride?.let { "Upravit jízdu ${it.timeRangeLabel}" } ?: "Nová jízda") },
        text = {
            Column {
                ride?.let { Text(it.route) }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(ride) }, enabled = !busy) { Text("Uložit jízdu") } },
        dismissButton = { TextButton(onClick = { onDismiss() }, enabled = !busy) { Text("Zrušit") } },
    )
}
