/*
 * Draws one field of a volunteer sign-up form, chosen by kind. Kinds 0 to 4 pass the current
 * String from fieldState, a Czech label and a change callback to showLabeledButton. Any other kind
 * shows a checkbox with a consent sentence. Each callback writes back into the same fieldState, so
 * the next recomposition reads the new value.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.moderation.internal.showLabeledButton

class VolunteerFormItem(
    private val kind: Int,
    private val fieldState: MutableState<Any?>
) {

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val state = fieldState
                val value = state.value as String
                // remember keyed on state keeps one callback object across recompositions and
                // builds a new one only when a different state is passed.
                val onValueChange = remember(state) { FieldUpdater(28, state) }
                showLabeledButton(value, "Jméno a příjmení", onValueChange)
            }
            1 -> {
                val state = fieldState
                val value = state.value as String
                val onValueChange = remember(state) { FieldUpdater(29, state) }
                showLabeledButton(value, "Telefon", onValueChange)
            }
            2 -> {
                val state = fieldState
                val value = state.value as String
                // StateSetter kinds 0, 1 and 2 store the String as given, without trimming.
                val onValueChange = remember(state) { StateSetter(0, state) }
                showLabeledButton(value, "Přezdívka", onValueChange)
            }
            3 -> {
                val state = fieldState
                val value = state.value as String
                val onValueChange = remember(state) { StateSetter(1, state) }
                showLabeledButton(value, "Kraj", onValueChange)
            }
            4 -> {
                val state = fieldState
                val value = state.value as String
                val onValueChange = remember(state) { StateSetter(2, state) }
                showLabeledButton(value, "Obec", onValueChange)
            }
            else -> {
                // The Row centers the checkbox vertically against its consent text.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val state = fieldState
                    // In this branch the state must hold a Boolean; a String would throw
                    // ClassCastException.
                    val checked = state.value as Boolean
                    val onCheckedChange = remember(state) { StateSetter(3, state) }

                    Checkbox(
                        checked = checked,
                        onCheckedChange = onCheckedChange
                    )

                    val label = "Souhlasím s podmínkami dobrovolnictví a zpracování údajů."
                    Text(text = label)
                }
            }
        }
    }

}
