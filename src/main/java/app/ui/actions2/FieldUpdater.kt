package app.ui.actions2

import androidx.compose.runtime.MutableState

/** Stores the typed text of a volunteer form field into its state; [kind] tells the fields apart. */
class FieldUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
