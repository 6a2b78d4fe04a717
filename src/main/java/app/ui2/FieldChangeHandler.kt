package app.ui2

import androidx.compose.runtime.MutableState

/** Writes a form field's new value (text or checkbox state) into the field's state. */
class FieldChangeHandler(
    private val kind: Int,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
