package app.ui2

import androidx.compose.runtime.Composable

/**
 * A labelled choice among [options] given as (value, shown text) pairs, showing the text of
 * [selectedValue]; a pick hands the chosen value to [onSelected] (written from its caller,
 * ReminderSettingsContent; it is the shared [ChoiceMenu]).
 */
@Composable
internal fun choiceRow(
    onSelected: (String) -> Unit,
    label: String,
    selectedValue: String,
    options: List<Pair<String, String>>,
    enabled: Boolean,
) {
    ChoiceMenu(label, selectedValue, options, enabled) { onSelected(it) }
}
