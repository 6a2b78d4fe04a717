/*
 * Writes an incoming value into a shared MutableState and casts it by kind.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState

class StateSetter(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2, 5, 6 -> state.value = value as String
            // Kinds 3 and 8 expect a Boolean; a value of any other type throws ClassCastException.
            3, 8 -> state.value = value as Boolean
            // Longer texts are cut to their first 2000 characters.
            else -> state.value = (value as String).take(2000)
        }
    }
}
