package app.ui2

import androidx.compose.runtime.MutableState

/** Checkbox callback of the confirmation rows: stores the ticked value in [state]; [kind] is the caller's tag. */
class ConfirmLambda(private val kind: Int, private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
