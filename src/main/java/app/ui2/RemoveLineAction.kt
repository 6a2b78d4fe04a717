package app.ui2

import androidx.compose.runtime.MutableState

/** Removes the line at the index from the lines state. */
class RemoveLineAction(
    private val index: Int,
    private val lines: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val current = lines.value as List<*>
        lines.value = current.filterIndexed { i, _ -> i != index }
    }
}
