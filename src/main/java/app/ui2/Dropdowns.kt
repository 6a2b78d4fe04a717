package app.ui2

import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.OplAdminChoiceDto

/** A drop-down of (key, label) options; picking one passes its key on. */
@Composable
fun ChoiceDropdown(
    label: String,
    selected: String,
    options: List<Pair<String, String>>,
    onSelect: (String) -> Unit,
    enabled: Boolean,
) {
    SelectionField(label, selected, options, enabled, onSelect)
}

/** A drop-down of server choices; with nothing chosen it shows the placeholder. */
@Composable
fun ChoiceDropdown(
    label: String,
    value: String?,
    options: List<OplAdminChoiceDto>,
    placeholder: String,
    onSelect: (String) -> Unit,
) {
    val choices = options.map { it.value to it.label }
    SelectionField(label, value ?: "", if (value == null) listOf("" to placeholder) + choices else choices, true) { key ->
        if (key.isNotEmpty()) onSelect(key)
    }
}

/** A drop-down of (key, label) options; picking one passes its key on. */
@Composable
fun OptionDropdown(
    label: String,
    value: String,
    options: List<Pair<String, String>>,
    enabled: Boolean,
    onSelect: (String) -> Unit,
) {
    SelectionField(label, value, options, enabled, onSelect)
}
