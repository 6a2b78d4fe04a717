/*
 * Shows a regular line's operating calendar as editable text fields and, on save, builds a
 * RegularLineCalendarRequest for the caller. The name, validity dates and weekdays are held in
 * local remembered state. The calendar's mode, exact dates, holiday flag and exceptions are not
 * editable here and are copied from the detail unchanged.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineExceptionRequest

/**
 * The line's operating calendar in the regular lines screen (the fields of RegularLineEditor.kt's
 * CalendarEditor that stand out of the build): its name, validity and weekdays (1–7, comma
 * separated); "Uložit kalendář" hands the request, with the calendar's exact dates, holiday flag
 * and exceptions as they are, to [onSave].
 */
@Composable
internal fun RegularLineCalendarFields(detail: RegularLineDetailDto, saving: Boolean, onSave: (RegularLineCalendarRequest) -> Unit) {
    val source = detail.calendar
    // These fields are keyed on the line id and revision, so when either changes, typed edits are
    // dropped and the stored values show again.
    var name by remember(detail.id, detail.revision) { mutableStateOf(source.name) }
    var from by remember(detail.id, detail.revision) { mutableStateOf(source.validFrom) }
    var until by remember(detail.id, detail.revision) { mutableStateOf(source.validUntil) }
    // Weekdays are edited as one string, e.g. [1, 2, 5] shows as "1, 2, 5". On save the text is
    // split on commas and each trimmed piece that is not an integer is dropped, so "1, x, 7" sends
    // [1, 7] and empty text sends an empty list.
    var weekdays by remember(detail.id, detail.revision) { mutableStateOf(source.weekdays.joinToString(", ")) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Provozní kalendář", style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), enabled = !saving, singleLine = true, label = { Text("Název kalendáře") })
        OutlinedTextField(from, { from = it }, Modifier.fillMaxWidth(), enabled = !saving, singleLine = true, label = { Text("Platnost od (RRRR-MM-DD)") })
        OutlinedTextField(until, { until = it }, Modifier.fillMaxWidth(), enabled = !saving, singleLine = true, label = { Text("Platnost do (RRRR-MM-DD)") })
        OutlinedTextField(weekdays, { weekdays = it }, Modifier.fillMaxWidth(), enabled = !saving, singleLine = true, label = { Text("Dny v týdnu (1–7)") })
        // Only the two dates are trimmed; the name goes as typed. Each exception is rebuilt as a
        // request with its id, date, action, reason and dstFold.
        Button(enabled = !saving, onClick = {
            onSave(RegularLineCalendarRequest(
                name, source.mode, from.trim(), until.trim(), weekdays.split(',').mapNotNull { it.trim().toIntOrNull() },
                source.exactDates, source.excludeCzechHolidays,
                source.exceptions.map { RegularLineExceptionRequest(it.id, it.serviceDate, it.action, it.reason, it.dstFold) },
            ))
        }) { Text("Uložit kalendář") }
    }
}
