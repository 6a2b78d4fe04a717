/*
 * Builds a button's label as a composable function that takes a RowScope, a Composer and change
 * flags, and chooses the string from kind and the current value of a shared state. Kind 0 reads
 * the state as a Boolean and puts a show or hide word in front of the text. Other kinds fall back
 * to fixed strings when the state or the text is missing.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ButtonLabelContent2(private val text: String?, private val selectedState: MutableState<*>, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // kind 0 labels a show/hide toggle, any other kind labels the chosen action
        when (kind) {
            0 -> run {
                // The state must hold a Boolean here, because a null or non-Boolean value makes
                // the cast throw. For example, true with text "Depo" gives "Skrýt: Depo".
                val prefix = if (selectedState.value as Boolean) "Skrýt: " else "Zobrazit: "
                s0.H3_2.b(
                    prefix + text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            }
            else -> run {
                // A null state always gives the all-actions label and ignores text. A non-null
                // state shows text, or "Vybraná akce" when text is null.
                val labelText = if (selectedState.value == null) "Všechny dostupné akce" else text ?: "Vybraná akce"
                s0.H3_2.b(
                    labelText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            }
        }
    }
}
