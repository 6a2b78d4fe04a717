package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueOfferDto
import cz.valrator.kontrola.data.SegmentQueueRequestDto
import cz.valrator.kontrola.data.SegmentQuoteDto
import cz.valrator.kontrola.data.SegmentSeatPlanDto
import kotlinx.coroutines.CoroutineScope

// The texts and controls of SegmentCardContent (a ride's seat block or queue request card), written from its calls.

/** The seats [keys] ("position-number") by their vehicle's label in [plan] ("Motorový vůz 2"), a key of an unknown vehicle as it is. */
internal fun BusyFlagController.describeSeats(plan: SegmentSeatPlanDto?, keys: Set<String>): String {
    val vehicles = plan?.vehicles.orEmpty().associate { it.vehiclePosition.toString() to it.vehicleLabel }
    return "Místa " + keys.joinToString(", ") { key -> vehicles[key.substringBefore('-')]?.let { "$it ${key.substringAfter('-')}" } ?: key }
}

/** A queue request's state in words. */
internal fun BusyFlagController.queueStateLabel(state: String): String = when (state) {
    "waiting" -> "čeká"
    "offered" -> "nabídnuto"
    "accepted" -> "přijato"
    "withdrawn" -> "vyřazeno"
    "expired", "offer_expired" -> "nabídka vypršela"
    else -> state
}

/** A queue request's offer: its state and deadline, and its price when it has one. */
internal fun BusyFlagController.queueOfferSummary(offer: SegmentQueueOfferDto, composer: Composer, changed: Int) = composeIn(composer) {
    Text("Nabídka ${queueStateLabel(offer.status)} do ${formatDateTime(offer.expiresAt)}" + (offer.quote?.let { " · ${it.totalCzk} Kč" } ?: ""))
}

/** The price a queue request asked for. */
internal fun BusyFlagController.requestedQuoteSummary(quote: SegmentQuoteDto, composer: Composer, changed: Int) = composeIn(composer) {
    Text("Požadováno ${quote.lines.sumOf { it.quantity }} os. · ${quote.totalCzk} Kč")
}

/**
 * A card's action button [label]: it asks for the reason first (the action's request carries it), then
 * [onClick] gets the reason.
 */
internal fun BusyFlagController.actionButton(changed: Int, onClick: (Any?) -> Unit, label: String, composer: Composer, enabled: Boolean) = composeIn(composer) {
    val asking = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf("") }
    OutlinedButton({ asking.value = true }, enabled = enabled) { Text(label) }
    if (asking.value) AlertDialog(
        onDismissRequest = { asking.value = false },
        title = { Text(label) },
        text = { OutlinedTextField(reason.value, { reason.value = it }, label = { Text("Důvod") }) },
        confirmButton = { TextButton({ asking.value = false; onClick(reason.value.trim()) }, enabled = reason.value.isNotBlank()) { Text("Potvrdit") } },
        dismissButton = { TextButton({ asking.value = false }) { Text("Zpět") } },
    )
}

/** A checkbox with its [label]; [onChange] gets the new value. */
internal fun BusyFlagController.checkboxRow(changed: Int, onChange: (Any?) -> Unit, label: String, composer: Composer, checked: Boolean, enabled: Boolean) =
    composeIn(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, { onChange(it) }, enabled = enabled)
            Text(label)
        }
    }

