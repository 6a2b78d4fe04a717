package app.ui2

import androidx.compose.runtime.MutableState

/** Editing helpers for list-valued screen states. */
object ScreenBlock {
    /** Replaces the item at [index] of the list held by [state] with [item]; the other items stay. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun replaceAt(index: Int, item: Any?, state: MutableState<*>) {
        val target = state as MutableState<List<Any?>>
        target.value = target.value.toMutableList().also { it[index] = item }
    }
}
