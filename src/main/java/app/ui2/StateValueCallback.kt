package app.ui2

import androidx.compose.runtime.MutableState

/** A change callback that stores each new value (a typed prompt, a picked file) in [state]; [kind] names the call site. */
class StateValueCallback(
    private val kind: Int,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
