package app.ui2

import androidx.compose.runtime.MutableState

/** Opens the chosen organization: stores it in [selected] and goes back to its overview (no section). */
class StatePairCallback(selected: MutableState<*>, section: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val selected = selected as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    private val section = section as MutableState<Any?>

    override fun invoke(value: Any?) {
        selected.value = value
        section.value = null
    }
}
