/*
 * Provides a dialog for editing one reminder batch and a pair of date and time buttons for
 * choosing a send time shown in Prague local time. ReminderBatchCard holds editable copies of the
 * batch's time, channel flags, SMS channel and cancel flag, passes them to ReminderScreenContent
 * to edit, and hands their current values to onSave on confirm. ReminderTimeFields parses an
 * offset timestamp into Prague local time and lets the pickers change it. It reports the result
 * back as an offset string, or as null when that local time has no single Prague offset.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The zone whose rules ReminderTimeFields uses both to display the send time and to choose the
 * offset written back.
 */
internal val pragueZone: ZoneId = ZoneId.of("Europe/Prague")

/**
 * The confirm button calls onSave with, in order, the time string, the email flag, the SMS flag,
 * the channel and the cancel flag. While busy, both buttons are disabled and outside taps or back
 * do nothing, so the dialog closes only once busy is false.
 */
@Composable
fun ReminderBatchCard(
    dto: ReservationReminderBatchDto,
    busy: Boolean,
    managementTimezone: String,
    onDismiss: () -> Unit,
    entries: List<Any?>,
    onSave: (String, Boolean, Boolean, String, Boolean) -> Unit
) {
    // Keyed on dto.id, these states survive recomposition but are rebuilt from the new dto when
    // another batch is shown; a null scheduledAt starts as an empty string.
    val scheduledAt = remember(dto.id) { mutableStateOf(dto.scheduledAt.orEmpty()) }
    val sendEmail = remember(dto.id) { mutableStateOf(dto.sendEmail) }
    val sendSms = remember(dto.id) { mutableStateOf(dto.sendSms) }
    // A batch without a channel starts with "sms", and if the state is null at save time onSave
    // still receives "sms".
    val messageChannel = remember(dto.id) { mutableStateOf<String?>(dto.messageChannel ?: "sms") }
    // Set by the editor's "Neodeslat připomenutí": the save then cancels the batch.
    val isSaving = remember(dto.id) { mutableStateOf(false) }
    // The pickers of ReminderScreenContent's event media variant; its reminder variant never opens them.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {}
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onSave(scheduledAt.value, sendEmail.value, sendSms.value, messageChannel.value ?: "sms", isSaving.value) },
                enabled = !busy,
            ) { Text("Uložit") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !busy) { Text("Zrušit") }
        },
        title = { Text("Úprava připomínky") },
        text = {
            // The batch's editor (ReminderScreenContent, variant 1): the time, the channels, the SMS choice from
            // [entries], and the cancel of the batch.
            ReminderScreenContent(1, busy, sendEmail, remember { mutableStateOf<Uri?>(null) }, remember { mutableStateOf<String?>(null) }, "", dto,
                entries.filterNotNull(), remember { mutableStateOf(false) }, remember { mutableStateOf<Uri?>(null) }, picker, picker, scheduledAt,
                isSaving, sendSms, messageChannel, null)
        }
    )
}

/**
 * The value must parse as an ISO offset date-time, otherwise OffsetDateTime.parse throws during
 * composition.
 */
@Composable
internal fun ReminderTimeFields(
    value: String,
    busy: Boolean,
    onValueChange: (String?) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on value, picker edits live only here until the caller passes a new value. For
    // example, 08:00 at offset +00:00 shows as 09:00 while Prague is at +01:00 and as 10:00 while
    // it is at +02:00.
    var localDateTime by remember(value) {
        mutableStateOf(OffsetDateTime.parse(value).atZoneSameInstant(pragueZone).toLocalDateTime())
    }
    // Null when the local time is skipped or repeated by a daylight saving change.
    val validInZone = pragueZone.rules.getValidOffsets(localDateTime).singleOrNull()
        ?.let { offset -> localDateTime.atOffset(offset).toString() }
    // Runs on first composition and again each time the result changes, null included, so the
    // caller always holds the latest re-serialised time or learns that it is invalid.
    LaunchedEffect(validInZone) { onValueChange(validInZone) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Den a čas odeslání · Praha")
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Dates run from tomorrow to reservationMaxIssueDate, and the chosen date keeps the
            // current time of day.
            Button(
                onClick = {
                    showDatePicker(
                        context = context,
                        initialDate = localDateTime.toLocalDate(),
                        minDate = reservationTomorrowDate(),
                        maxDate = reservationMaxIssueDate,
                        onDateSelected = {
                            localDateTime = LocalDateTime.of(it, localDateTime.toLocalTime())
                        }
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = !busy,
            ) { Text(localDateTime.format(reservationDfShort)) }
            // atTime(hour, minute) keeps the date and resets seconds and nanoseconds to zero.
            Button(
                onClick = {
                    showTimePicker(
                        context = context,
                        initialHour = localDateTime.hour,
                        initialMinute = localDateTime.minute,
                        onTimeSelected = { hour, minute ->
                            localDateTime = localDateTime.toLocalDate().atTime(hour, minute)
                        }
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = !busy,
            ) { Text(localDateTime.format(reservationTfShort)) }
        }
        // On the spring change night 02:30 has no valid offset, and on the autumn night it has
        // two, so both cases show this warning.
        if (validInZone == null) {
            Text("Tento čas při změně letního času není jednoznačný. Vyberte jiný.")
        }
    }
}
