package app.ui2

import androidx.compose.runtime.MutableState

/** Sets the captured state to the value it is called with (the conversation list flag). */
class StateToggleLambda(private val kind: Int, private val state: MutableState<*>) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        state.set(value)
        return kotlin.Unit
    }
}

/** Writes [value] into a state whose value type the caller knows. */
@Suppress("UNCHECKED_CAST")
internal fun MutableState<*>.set(value: Any?) {
    (this as MutableState<Any?>).value = value
}
