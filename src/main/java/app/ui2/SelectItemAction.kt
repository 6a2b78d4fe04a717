package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Click handler of one dropdown entry: closes the menu (the state holds its expanded flag) and passes
 * the entry's value to the select callback. The tag is the menu's index and does not change the
 * behaviour.
 */
class SelectItemAction(
    private val items: (Any?) -> Unit,
    private val value: Any?,
    private val state: MutableState<Any?>,
    private val tag: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = false
        items(value)
    }
}
