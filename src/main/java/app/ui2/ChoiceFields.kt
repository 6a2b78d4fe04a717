package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.FleetChoiceDto

/** Drop-down choice fields of the fleet forms. */
object ChoiceFields {
    /** The value's choice among the fleet options; callers hand in the composer. */
    @JvmStatic
    fun ChoiceDropdown(
        label: String,
        options: List<FleetChoiceDto>,
        value: String,
        onChange: (Any?) -> Any?,
        modifier: Any?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            ChoiceMenu(label, value, options.map { it.value to it.label }, enabled, (modifier as Modifier?) ?: Modifier.fillMaxWidth()) { onChange(it) }
        }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/**
 * A labelled button showing the selected option's label that opens the list of options; choosing
 * one passes its key on. A value that is no option's key is shown as it is.
 */
@Composable
internal fun ChoiceMenu(
    label: String,
    selected: String,
    options: List<Pair<String, String>>,
    enabled: Boolean,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onSelect: (String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Box {
            OutlinedButton(onClick = { expanded.value = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(options.firstOrNull { it.first == selected }?.second ?: selected)
            }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                for ((key, text) in options) {
                    DropdownMenuItem(
                        text = { Text(text) },
                        onClick = {
                            expanded.value = false
                            onSelect(key)
                        },
                    )
                }
            }
        }
    }
}
