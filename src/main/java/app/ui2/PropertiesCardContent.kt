/*
 * Renders the advanced-properties card, where a switch controls whether a multiline layout editor
 * and an apply button are shown. The button hands the edited text and related states to a
 * remembered LayoutEditorAction. Kind 1 only wraps a kind 0 instance, built with the same states,
 * in a full-width Card, so both kinds read and write the same holders.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PropertiesCardContent(
    val visible: Boolean,
    val enabledState: MutableState<Boolean>,
    val textState: MutableState<String>,
    val toggleState: MutableState<Boolean>,
    val labelState: MutableState<String>,
    val actionState: MutableState<String>,
    val kind: Int,
) {

    // kind 0 is the card body, kind 1 wraps it in a full-width card list item.
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Pokročilé vlastnosti", fontWeight = FontWeight.Bold)
                        Spacer(Modifier.weight(1f))
                        val checked = enabledState.value
                        // Created once without keys; the setter stays bound to the enabledState
                        // passed at first composition.
                        val onCheckedChange = remember { StateValueSetter(20, enabledState) }
                        Switch(checked, onCheckedChange)
                    }
                    Text("Kanonický CreativeLayoutV1 umožní upravit i masky, skupiny, stíny a vodítka.")
                    // Read again here so that turning the switch off drops the editor and button
                    // from composition, while the text state keeps its content.
                    if (enabledState.value) {
                        val value = textState.value
                        val onValueChange = remember { StateValueSetter(21, textState) }
                        OutlinedTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            label = StudioComposableSingletons.textFieldLabel,
                            minLines = 8,
                        )
                        // The action gets the text, toggle, label and action states and tag 0; it
                        // has no key, so it is built once per call site.
                        val applyAction = remember {
                            LayoutEditorAction(textState, toggleState, labelState, actionState, 0)
                        }
                        // Clickable only while visible is true; the switch above and the text
                        // field are not tied to that flag.
                        Button(
                            onClick = applyAction,
                            enabled = visible,
                            content = StudioComposableSingletons.buttonContent,
                        )
                    }
                }
            }
            else -> {
                Card(modifier = Modifier.fillMaxWidth()) {
                    // The Card's ColumnScope is passed as the receiver, which kind 0 ignores.
                    PropertiesCardContent(visible, enabledState, textState, toggleState, labelState, actionState, 0)(this)
                }
            }
        }
    }
}
