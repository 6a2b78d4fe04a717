/*
 * Draws the capacity, reservation and publication fields of a recurring-service write request.
 * Every edit builds a copy of the request and hands it to onRequestChange. This class never
 * changes its own request, so the caller must pass the new one back in. Otherwise the next edit
 * copies from stale values and undoes the earlier change.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

// Variant 0 renders the section body; any other variant wraps that body in the section.
class RecurringSectionContent2(
    private val variant: Int,
    private val request: ManagedRecurringServiceWriteRequest,
    private val readOnly: Boolean,
    private val saving: Boolean,
    private val onRequestChange: Function1<ManagedRecurringServiceWriteRequest, Unit>,
    private val titleState: MutableState<String>,
    private val noteState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Variant 0 is the one that draws the fields. The other branch builds a variant-0 instance
        // with the same arguments and calls it inside the section wrapper.
        when (variant) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The text lives in titleState, so the field shows exactly what was typed even
                    // when it is not a number. Only the parsed value goes into
                    // reservationCapacity. For example, "12" sets 12, while "12a" or an empty
                    // field sets it to null.
                    OutlinedTextField(
                        value = titleState.value,
                        onValueChange = { shortTitle ->
                            titleState.value = shortTitle
                            onRequestChange(request.copy(reservationCapacity = shortTitle.toIntOrNull()))
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !readOnly && !saving,
                        label = { Text("Krátký trojmístný název") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    // Unlike the field above, text that does not parse keeps the current
                    // maxTicketsPerReservation. For example, with 4 stored, typing "abc" leaves 4
                    // and typing "6" sets 6. noteState still holds the raw text.
                    OutlinedTextField(value = noteState.value, onValueChange = { note ->
                        noteState.value = note
                        onRequestChange(request.copy(maxTicketsPerReservation = note.toIntOrNull() ?: request.maxTicketsPerReservation))
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !readOnly && !saving,
                    label = { Text("Poznámka") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true)
                }
                // Each toggle copies the request with only that flag changed. Both checkboxes use
                // the same rule as the text fields: they are disabled while the request is
                // read-only or being saved.
                CheckboxRow(checked = request.reservationsOpen, enabled = !readOnly && !saving, label = "Přijímat veřejné rezervace") { reservationsOpen ->
                    onRequestChange(request.copy(reservationsOpen = reservationsOpen))
                }
                CheckboxRow(checked = request.occurrencesPublished, enabled = !readOnly && !saving, label = "Zveřejnit vygenerované jízdy") { published ->
                    onRequestChange(request.copy(occurrencesPublished = published))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The two offset editors sit side by side with equal weight. Each sends only
                    // its own changed offset back through onRequestChange.
                    NumberLabel(value = request.ticketValidFromOffsetMinutes, enabled = !readOnly && !saving, label = "Jízdenka od (min)", modifier = Modifier.weight(1f)) { ticketValidFromOffsetMinutes ->
                        onRequestChange(request.copy(ticketValidFromOffsetMinutes = ticketValidFromOffsetMinutes))
                    }
                    NumberLabel(value = request.ticketValidUntilOffsetMinutes, enabled = !readOnly && !saving, label = "Jízdenka do (min)", modifier = Modifier.weight(1f)) { ticketValidUntilOffsetMinutes ->
                        onRequestChange(request.copy(ticketValidUntilOffsetMinutes = ticketValidUntilOffsetMinutes))
                    }
                }
            }
            else -> RecurringSection("Kapacita, rezervace a zveřejnění") {
                // A new instance is built on every recomposition of the section. The state holders
                // are shared with it, so typed text survives.
                RecurringSectionContent2(0, request, readOnly, saving, onRequestChange, titleState, noteState)()
            }
        }
    }
}
