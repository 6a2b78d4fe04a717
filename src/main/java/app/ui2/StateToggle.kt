package app.ui2

import androidx.compose.runtime.MutableState

/** Opens (kinds 2, 19, 25) or closes (kinds 3, 26) what a Boolean [state] shows: a menu or a confirmation. */
class StateToggle(
    private val kind: Int,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = when (kind) {
            3, 26 -> false
            else -> true
        }
    }
}
