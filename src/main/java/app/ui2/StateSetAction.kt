package app.ui2

import androidx.compose.runtime.MutableState

/** Click that writes the given value into the state, e.g. the reward type a chip stands for. */
class StateSetAction(
    private val value: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /** Two-argument form (a dialog button's click): clears the state. */
    constructor(kind: Int, state: MutableState<*>) : this(null, state, kind)

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
