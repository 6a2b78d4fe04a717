package app.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui2.UiActionRunner
import app.ui2.composeIn
import studio.design.ViewMode

/**
 * One print editor panel of [items] as a lazy list item (StateSetterFunction2 kind 28): a chip with the
 * panel's label, selected while [state] holds it; a click stores it (UiActionRunner 9, as the panel row
 * of ScreenContentLambda6 does). [kind] is handed on by the caller and not read.
 */
@Suppress("UNUSED_PARAMETER")
class ListItemLambda(kind: Int, private val items: List<ViewMode>, private val state: MutableState<Any?>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val mode = items[index]
        composeIn(composer) {
            FilterChip(state.value === mode, { UiActionRunner(9, mode, state).invoke() }, { Text(mode.label) })
        }
    }
}
