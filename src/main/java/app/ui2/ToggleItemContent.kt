/*
 * Renders one full-width list button whose kind depends on variant: a filled button for 0 or 1 and
 * an outlined one otherwise. Each click calls stringAction with onToggle, title and a number that
 * differs per variant.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ToggleItemContent(
    private val onToggle: (String) -> Unit,
    private val title: String,
    private val uiState: MutableState<*>,
    private val variant: Int
) {
    // The button stays disabled while the screen state reports it is busy
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // uiState must hold CreationFundraisingState for variant 0 and CreationRegularState for
        // every other variant; otherwise the cast throws ClassCastException during composition.
        when (variant) {
            // remember, keyed on onToggle and title, rebuilds the click handler only when one of
            // them changes, so recompositions reuse the same lambda.
            0 -> Button(
                onClick = remember(onToggle, title) { stringAction(onToggle, title, 3) },
                modifier = Modifier.fillMaxWidth(1f),
                enabled = !(uiState.value as CreationFundraisingState).busy,
                content = ComposableSingletonsFareList.lambda5 as @Composable RowScope.() -> Unit
            )
            1 -> Button(
                onClick = remember(onToggle, title) { stringAction(onToggle, title, 4) },
                modifier = Modifier.fillMaxWidth(1f),
                enabled = !(uiState.value as CreationRegularState).busy,
                content = ComposableLambdaHolder.openLinkCalendarButtonLambda as @Composable RowScope.() -> Unit
            )
            else -> OutlinedButton(
                onClick = remember(onToggle, title) { stringAction(onToggle, title, 5) },
                modifier = Modifier.fillMaxWidth(1f),
                enabled = !(uiState.value as CreationRegularState).busy,
                content = ComposableLambdaHolder.openPriceListButtonLambda as @Composable RowScope.() -> Unit
            )
        }
    }
}
