/*
 * Acts as a text-change callback that replaces one entry of a list state with a copy of the
 * captured item, setting label for kind 0 and a digits-only trainDesignation for any other kind.
 * Each call assigns a new list, and index must lie inside the current list.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class ListItemSetter(
    private val state: MutableState<List<RideLegEditorDraft>>,
    private val index: Int,
    private val item: RideLegEditorDraft,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // The copy is built from the item captured at construction, not from the list's
                // current entry at index.
                val updated = state.value.toMutableList()
                updated[index] = item.copy(label = value)
                state.value = updated
            }
            else -> {
                // E.g. "R 12-3456 7" keeps "1234567", and take(6) leaves "123456".
                val updated = state.value.toMutableList()
                // Only digits are kept, at most six of them.
                updated[index] = item.copy(trainDesignation = value.filter(Char::isDigit).take(6))
                state.value = updated
            }
        }
    }
}
