package app.common

import androidx.compose.runtime.MutableState

/** A click that puts [value] into [state] (AdminContentLambda2's AI card, kind 2: the profile opened in its editor). */
class IndexedAction(private val kind: Int, private val value: Any?, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = value
    }
}
