/*
 * Renders the calendar part of a recurring-service form. Two switches pick the "rule" or
 * "exact_dates" mode. Rule mode shows weekday switches in rows of four; any other mode shows a
 * multi-line text field. A holiday checkbox comes last. The class keeps no copy of the request:
 * every change is sent to onChange as a modified copy, so the caller must pass the new request
 * back in before the screen shows the change. Text typed into the field goes only to textState.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import androidx.compose.material3.Text
import androidx.compose.material3.TextField

@Suppress("LongMethod")
class RecurringServiceSection2(
    private val request: ManagedRecurringServiceWriteRequest,
    private val enabled: Boolean,
    private val editable: Boolean,
    private val textState: MutableState<String>,
    private val onChange: (ManagedRecurringServiceWriteRequest) -> Unit,
    private val kind: Int,
) {
    @Composable
    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown", "MagicNumber")
    fun LazyItemScope.Item() {
        // Item only wraps Content in a RecurringSection that has a fixed title.
        RecurringSection("Provozní kalendář", { Content() })
    }

    @Composable
    @Suppress("CyclomaticComplexMethod", "MagicNumber")
    private fun ColumnScope.Content() {
        val excludeCzechHolidays = request.excludeCzechHolidays
        // Modes are matched as exact strings. A calendarMode that is neither value leaves both
        // switches off, and the text field is shown because isRule is false.
        val isRule = request.calendarMode == "rule"
        val exact = request.calendarMode == "exact_dates"
        // Inputs are enabled only while neither flag is set.
        val writable = !enabled && !editable
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            app.ui2.SwitchItem(
                checked = isRule,
                onCheckedChange = { onChange(request.copy(calendarMode = "rule")) },
                label = RecurringServiceSlots.ruleModeLabel,
                enabled = writable,
            )
            app.ui2.SwitchItem(
                checked = exact,
                onCheckedChange = { onChange(request.copy(calendarMode = "exact_dates")) },
                label = RecurringServiceSlots.exactDatesModeLabel,
                enabled = writable,
            )
        }
        if (isRule) {
            // chunked(4) splits the labels into rows of four, with a shorter last row; seven
            // entries give rows of four and three.
            weekdayLabels.chunked(4).forEach { row ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    row.forEach { (value, label) ->
                        val checked = value in request.weekdays
                        app.ui2.SwitchItem(
                            checked = checked,
                            onCheckedChange = {
                                onChange(
                                    request.copy(
                                        weekdays =
                                            if (checked) {
                                                // Removing a day keeps the remaining order. Adding a
                                                // day re-sorts, so [1, 3] plus 2 gives [1, 2, 3].
                                                // The day being added is known to be absent, because
                                                // checked was false.
                                                request.weekdays.minus(value)
                                            } else {
                                                request.weekdays.plus(value).sorted()
                                            },
                                    ),
                                )
                            },
                            label = { Text(label) },
                            enabled = writable,
                        )
                    }
                }
            }
        } else {
            // Edits change only textState. This section writes nothing from the text back into the
            // request.
            TextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = writable,
                label = RecurringServiceSlots.datesFieldLabel,
                trailingIcon = RecurringServiceSlots.datesFieldTrailing,
                singleLine = false,
                maxLines = 8,
                minLines = 3,
            )
        }
        CheckboxRow(
            checked = excludeCzechHolidays,
            onCheckedChange = { onChange(request.copy(excludeCzechHolidays = it)) },
            label = "Vynechat české státní svátky",
            enabled = writable,
        )
    }
}
