package app.ui2

import androidx.compose.runtime.MutableState

/** Hands the current selection, read at click time, to [onSelect]; [kind] names the call site. */
class SelectedItemsAction(
    private val onSelect: (Any?) -> Unit,
    private val selected: MutableState<Set<*>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(selected.value)
    }
}
