/*
 * Renders one of two dialog bodies over the same eight states, chosen by the variant number.
 * Variant 0 edits a message for a chosen channel, with a length counter and SMS truncation. Other
 * variants edit reminder settings: an on/off checkbox, a choice of deadline basis and three
 * day-count fields. The same states are reused with different meanings, and therefore different
 * value types, in the two variants, so a caller must fill them to match the variant it passes.
 * Each input is disabled while lockedState is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared dialog content: variant 0 is the message editor, any other variant the
 * unpaid-reservation reminder settings. The mixed-type states hold different values per variant.
 */
class ReminderSettingsContent(
    private val channel: androidx.compose.runtime.MutableState<String>,
    private val messageText: androidx.compose.runtime.MutableState<String>,
    private val reminderDays: androidx.compose.runtime.MutableState<Any?>,
    private val segmentLimit: androidx.compose.runtime.MutableState<Any?>,
    private val enabledState: androidx.compose.runtime.MutableState<Any?>,
    private val lockedState: androidx.compose.runtime.MutableState<Boolean>,
    private val noteText: androidx.compose.runtime.MutableState<String?>,
    private val variant: Int
) {
    /**
     * Needed for the unchecked cast of enabledState to a list of channel names in variant 0.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        when (variant) {
            0 -> {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // For SMS, reminderDays holds the character limit and segmentLimit the part
                    // limit; for example, 42 characters with values 160 and 3 give "42/160 znaků ·
                    // nejvýše 3 spojených částí". Other channels show only the length.
                    Text(text = if (channel.value == "sms") messageText.value.length.toString() + "/" + (reminderDays.value as Number).toInt().toString() + " znaků · nejvýše " + (segmentLimit.value as Number).toInt().toString() + " spojených částí" else "${messageText.value.length} znaků · rozsah ověří server")

                    // In this variant enabledState holds the list of channels offered.
                    ChannelSelector(selectedChannel = channel.value, availableChannels = enabledState.value as List<String>, onChannelSelected = { channel.value = it }, enabled = !lockedState.value)

                    Text(text = if (channel.value == "sms") "SMS se odešle bez diakritiky. Přesnou délku ověří server." else "Text i dostupnost vybraného kanálu ověří server.")

                    // Shown in the error colour, and only when a note is set.
                    noteText.value?.let { message ->
                        Text(text = message, color = MaterialTheme.colorScheme.error)
                    }

                    // SMS input is cut to the reminderDays limit on every change, so pasting 200
                    // characters under a limit of 160 keeps the first 160; other channels are not
                    // cut.
                    OutlinedTextField(value = messageText.value, onValueChange = { text -> messageText.value = if (channel.value == "sms") text.take((reminderDays.value as Number).toInt()) else text }, modifier = modifier.fillMaxWidth(), enabled = !lockedState.value, minLines = 4)
                }
            }
            else -> {
                // The height is capped at 460 dp and the column scrolls, so every field remains
                // reachable in a small dialog.
                Column(modifier = modifier.heightIn(max = 460.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // In this variant enabledState holds a Boolean.
                        Checkbox(checked = enabledState.value as Boolean, onCheckedChange = { enabledState.value = it }, enabled = !lockedState.value)
                        Text(text = "Automaticky hlídat nezaplacené rezervace")
                    }

                    // Here channel holds the deadline basis key, one of the two option keys
                    // listed.
                    choiceRow(onSelected = { channel.value = it }, label = "Lhůtu upozornění počítat", selectedValue = channel.value, options = listOf("event_start" to "Před začátkem akce", "reservation_created" to "Od přijetí rezervace"), enabled = !lockedState.value)

                    // The label follows the basis just chosen above.
                    val label = if (channel.value == "event_start") "Upozornit před odjezdem (dny)" else "Upozornit od rezervace (dny)"
                    // Here messageText holds the first day count as text.
                    DayCountField(maxDays = 365, onValueChange = { messageText.value = it }, label = label, value = messageText.value, enabled = !lockedState.value)

                    DayCountField(maxDays = 365, onValueChange = { reminderDays.value = it }, label = "Nejdříve po rezervaci (dny)", value = reminderDays.value as String, enabled = !lockedState.value)

                    // The cancellation delay gets a smaller maximum, 90, than the other two
                    // fields.
                    DayCountField(maxDays = 90, onValueChange = { segmentLimit.value = it }, label = "Zrušit po upozornění (dny)", value = segmentLimit.value as String, enabled = !lockedState.value)

                    Text(text = "Automatický e-mail odejde při ranní kontrole po splnění obou lhůt. Od skutečného odeslání se počítá lhůta do zrušení.")

                    noteText.value?.let { message ->
                        Text(text = message, color = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
    }
}
