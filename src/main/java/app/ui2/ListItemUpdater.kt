/*
 * A callback that writes one value into a Compose state holder, with mode choosing the target
 * shape. Modes 0 to 3 rebuild a list from state, changing the entry at targetIndex. Any other mode
 * stores a string. Casts throw ClassCastException if the state or value does not match the mode.
 */
package app.ui2

import androidx.compose.runtime.MutableState

// mode selects which kind of editor state this updater writes to
internal class ListItemUpdater(
    private val state: MutableState<Any?>,
    private val targetIndex: Int,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Fixes mode to 4, which takes the else branch.
     */
    constructor(targetIndex: Int, state: MutableState<Any?>) : this(state, targetIndex, 4)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // False clears isDestination on every draft; true sets it only at targetIndex,
                // e.g. targetIndex 1 over three drafts gives false, true, false.
                val found = value as Boolean
                @Suppress("UNCHECKED_CAST")
                state.value = (state.value as List<RideLegEditorDraft>).mapIndexed { index, item ->
                    item.copy(isDestination = found && index == targetIndex)
                }
            }
            1 -> {
                val text = value as String
                // The item at targetIndex is replaced by a new one carrying the text and two empty
                // strings.
                ScreenBlock.replaceAt(targetIndex, StationSaleEditorItem(text, "", ""), state)
            }
            2 -> {
                val text = value as String
                @Suppress("UNCHECKED_CAST")
                state.value = (state.value as List<Pair<String, String>>).mapIndexed { index, item ->
                    if (index == targetIndex) text to item.second else item
                }
            }
            3 -> {
                val text = value as String
                @Suppress("UNCHECKED_CAST")
                state.value = (state.value as List<Pair<String, String>>).mapIndexed { index, item ->
                    if (index == targetIndex) item.first to text else item
                }
            }
            else -> {
                val text = value as String
                // Text is stored only if its length is at most targetIndex: with 4, "abcd" is kept
                // and "abcde" ignored.
                if (text.length <= targetIndex) {
                    state.value = text
                }
            }
        }
    }
}
