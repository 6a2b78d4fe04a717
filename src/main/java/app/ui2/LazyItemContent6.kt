/*
 * Works as a lazy-list item lambda: invoke routes the composer into invokeItem through composeIn,
 * and kind then picks the layout. The two MutableStates are owned by the caller. The first is
 * handed to StateCallback, and the second decides whether the button is enabled. Each state is
 * also wrapped for its own reset icon in the header row.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.GalleryFields
import app.ui.actions2.TokenSet

// Kind 0 renders the action button, any other kind the coordination header row.
class LazyItemContent6(
    val state: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { invokeItem(scope) }

    @Composable
    fun invokeItem(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // The callback is remembered so recomposition reuses one instance instead of
                // building a new one on every pass.
                val stateCallback = remember { StateCallback(6, state) }
                // While ScreenStates.isBusy reports stateB as busy, the button is disabled, so
                // clicks are ignored until the state clears.
                Button(
                    onClick = { stateCallback() },
                    enabled = !ScreenStates.isBusy(stateB),
                    content = GalleryFields.buttonContent as @Composable RowScope.() -> Unit
                )
            }

            else -> {
                HorizontalDivider()
                // The title takes weight 1f, so it fills the free width and pushes both icons to
                // the end of the row, all centered vertically.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val resetStateAction77 = MaterialTheme.typography.titleLarge
                    Text(
                        "Koordinace",
                        Modifier.weight(1f),
                        style = resetStateAction77
                    )
                    // Each icon gets its own remembered reset action, this one over state and the
                    // next over stateB; both are created only on first composition.
                    val resetStateAction22 = remember { ResetStateAction(16, v0.V_2.of<Any?>(state)) }
                    IconButton(
                        onClick = { resetStateAction22() },
                        content = TokenSet.firstIcon as @Composable () -> Unit
                    )
                    val resetStateAction4 = remember { ResetStateAction(17, v0.V_2.of<Any?>(stateB)) }
                    IconButton(
                        onClick = { resetStateAction4() },
                        content = TokenSet.secondIcon as @Composable () -> Unit
                    )
                }
            }
        }
    }

}
