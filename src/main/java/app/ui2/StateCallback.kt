package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A no-argument callback on one state: kinds 6 and 0 raise a Boolean flag (the button that opens its
 * panel; the print editor's question whether to restore the pages); the others (1, 8, 20, 21) dismiss
 * what the state holds, a message, an open menu entry or a pending value, by clearing it.
 */
class StateCallback(
    private val kind: Int,
    private val state: MutableState<*>,
) : M5.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        (state as MutableState<Any?>).value = if (kind == 6 || kind == 0) true else null
        return Unit
    }
}
