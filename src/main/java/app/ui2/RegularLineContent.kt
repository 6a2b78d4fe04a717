/*
 * Renders one piece of the regular line editor as composable content, chosen by variant: 0 gives
 * the action button's content, 1 the calendar form, and any other value the exception list.
 * primaryState holds the RegularLineCalendarRequest for variant 1 and the exception list, and is
 * handed to RegularLineScreen.isEditing for variant 0. secondaryState is read as the step for
 * variant 0, holds the raw exact-dates text for variant 1, and receives -1 from the add button
 * otherwise. Every edit replaces request.value with a copy that changes one field.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineCalendarRequest

// Content of the regular line editor; `variant` selects which part is rendered.
class RegularLineContent(
    @JvmField val loading: Boolean,
    @JvmField val primaryState: MutableState<*>,
    @JvmField val secondaryState: MutableState<*>,
    @JvmField val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Fixes variant to 1, the calendar section. Its parameter order differs from the primary
     * constructor, with loading last.
     */
    constructor(
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        loading: Boolean,
    ) : this(loading, primaryState, secondaryState, 1)

    /**
     * scope and changed are not read here; only variant, loading and the two states decide what is
     * emitted.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        when (variant) {
            // Button content: progress while loading, otherwise continue / save label
            0 -> if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                // The continue label shows only for a new line before step 3. For example, step 2
                // while not editing gives continue, while step 3, or any step while editing, gives
                // the save label.
                Text(
                    if (!RegularLineScreen.isEditing(primaryState) && RegularLineScreen.currentStep(secondaryState) < 3) "Pokračovat" else "Uložit změny"
                )
            }
            // Calendar section: name, selection mode, validity and days
            1 -> {
                // The cast is unchecked, so primaryState must really hold a
                // RegularLineCalendarRequest; any other type fails only when request.value is used
                // as one.
                @Suppress("UNCHECKED_CAST")
                val request = primaryState as MutableState<RegularLineCalendarRequest>
                @Suppress("UNCHECKED_CAST")
                val textState = secondaryState as MutableState<String>
                // Callbacks are remembered per request state object, so recomposition reuses the
                // same lambda. Each one writes a whole new copy, which is what lets Compose
                // observe the change.
                OutlinedTextField(value = request.value.name, onValueChange = remember(request) {
                    { text: String -> request.value = request.value.copy(name = text) }
                }, label = slotOf(StudioFieldKeys.studioKey29), modifier = Modifier.fillMaxWidth())
                // The dropdown's selection is stored through toString(), so mode holds the string
                // form of whatever value comes back.
                RegularLineEditor.trainDropdown(0, remember(request) {
                    { selected: Any? -> request.value = request.value.copy(mode = selected.toString()) }
                }, "Způsob výběru dnů", request.value.mode, listOf("rule" to "Období a dny v týdnu", "exact_dates" to "Konkrétní data"), currentComposer, !loading)
                // Validity dates are kept exactly as typed; nothing here parses or validates them.
                OutlinedTextField(value = request.value.validFrom, onValueChange = remember(request) {
                    { text: String -> request.value = request.value.copy(validFrom = text) }
                }, label = slotOf(StudioFieldKeys.studioKey30), modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = request.value.validUntil, onValueChange = remember(request) {
                    { text: String -> request.value = request.value.copy(validUntil = text) }
                }, label = slotOf(StudioFieldKeys.studioKey31), modifier = Modifier.fillMaxWidth())
                // Any mode other than exactly "rule" shows the free-text date field. Switching
                // modes clears nothing, so the hidden mode's values stay in the request.
                if (request.value.mode == "rule") {
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        weekdayLabels.forEach { (day, dayName) ->
                            FilterChip(
                                selected = day in request.value.weekdays,
                                onClick = remember(request, day) {
                                    {
                                        // toggles the day in the selected weekdays
                                        val days = request.value.weekdays
                                        // With weekdays holding A and B, clicking B leaves only A,
                                        // and clicking C gives A, B and C. The key includes day,
                                        // so each chip keeps its own callback.
                                        request.value = request.value.copy(weekdays = if (day in days) days - day else days + day)
                                    }
                                },
                                label = { Text(dayName) },
                                enabled = !loading,
                            )
                        }
                    }
                    RegularLineEditor.checkboxRow("Vynechat české státní svátky", request.value.excludeCzechHolidays, !loading, remember(request) {
                        { checked: Boolean -> request.value = request.value.copy(excludeCzechHolidays = checked) }
                    })
                } else {
                    // textState keeps the raw text so that typed separators and spacing survive.
                    // exactDates is derived again from that text on every keystroke.
                    OutlinedTextField(value = textState.value, onValueChange = remember(textState, request) {
                        { selectedText: String ->
                            textState.value = selectedText
                            request.value = request.value.copy(exactDates = ManagedEventComposables.parseCommaList(selectedText))
                        }
                    }, label = slotOf(StudioFieldKeys.studioKey32), modifier = Modifier.fillMaxWidth(), minLines = 3)
                }
            }
            // Exceptions section: one card per exception and an add button
            else -> {
                // Reached for any variant other than 0 or 1.
                @Suppress("UNCHECKED_CAST")
                val request = primaryState as MutableState<RegularLineCalendarRequest>
                Text(
                    "Výjimkou lze konkrétní den přidat nebo odebrat bez změny hlavního pravidla.",
                    color = colorMuted,
                )
                // Each exception gets its own card with its list index, and the same two states
                // are passed on.
                request.value.exceptions.forEachIndexed { index, exception ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        RegularLineExceptionCard(index, loading, primaryState as MutableState<Any?>, exception, secondaryState as MutableState<Any?>)
                            .invoke(this)
                    }
                }
                // This adds nothing to the request itself; it only sets secondaryState to -1. The
                // button is disabled while loading.
                OutlinedButton(
                    onClick = remember(secondaryState) { { (secondaryState as MutableState<Any?>).value = -1 } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !loading,
                    content = StudioFieldKeys.studioKey37 as @Composable RowScope.() -> Unit,
                )
            }
        }
    }
}
