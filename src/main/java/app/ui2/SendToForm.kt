/*
 * Composable body of a send dialog. It shows the record's test_number target, a channel selector
 * bound to text, an optional error hint, a length counter and a text field bound to state. Both
 * callbacks are remembered in the composer so recomposition reuses them. The channel callback is
 * made once per position. The text callback is rebuilt when maxLength changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField as MaterialTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SendToForm(
    private val testRecord: JsonObject,
    private val options: ArrayList<String>,
    private val enabled: Boolean,
    private val hint: String?,
    private val maxLength: Int,
    private val text: MutableState<String>,
    private val state: MutableState<String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips recomposition when the flags show no change and the composer allows skipping.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The column is capped at 480 dp and scrolls vertically, so long content stays inside the
        // dialog.
        composeIn(composer) { Column(
            modifier = Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = "Odeslat na ".plus(testRecord.getConfigString("test_number"))
            )
            val value = text.value
            composer.startReplaceableGroup(5004770)
            var onChannelChange = composer.rememberedValue()
            // No key is checked here, so the ChoiceSelectCallback bound to text is created on
            // first composition only.
            if (onChannelChange === Composer.Companion.Empty) {
                onChannelChange = ChoiceSelectCallback(20, text)
                composer.updateRememberedValue(onChannelChange)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ChannelSelector(value, options, onChannelChange as (String) -> Unit, enabled)
            composer.startReplaceableGroup(1506836267)
            if (hint != null) {
                Text(text = hint, color = MaterialTheme.colorScheme.error)
            }
            composer.endReplaceableGroup()
            // The counter is shown as text only. For example, "Ahoj" with maxLength 160 shows
            // "4/160 znaků…".
            val length = state.value.length
            Text(text = "$length/$maxLength znaků. Přesnou délku ověří server.")
            val value2 = state.value
            composer.startReplaceableGroup(-1633490746)
            val maxLengthChanged = composer.changed(maxLength)
            var key = composer.rememberedValue()
            // Rebuilding on a maxLength change makes the change handler use the current limit.
            if (maxLengthChanged || key === Composer.Companion.Empty) {
                key = LimitedTextChange(maxLength, state)
                composer.updateRememberedValue(key)
            }
            composer.endReplaceableGroup()
            // The field spans the full width and is enabled together with the selector.
            val localModifier2 = Modifier.fillMaxWidth()
            MaterialTextField(
                value = value2,
                onValueChange = @Suppress("UNCHECKED_CAST") (key as (String) -> Unit),
                modifier = localModifier2,
                enabled = enabled
            )
        } }
    }
}
