package app.ui2

import androidx.compose.runtime.MutableState

/** Change handler of one text field: stores the entered value in its state; the kind only tells the fields apart. */
class StateChangeCallback(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
