package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Value callback of the editor forms: kinds 19 and 21 to 24 store the entered value (a text field
 * or a toggle) in their state; kind 15 stores the campaign name in the name state.
 */
class ValueCallback2 private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val descriptionState: MutableState<*>?,
) : (Any?) -> Unit {
    constructor(kind: Int, state: MutableState<*>) : this(kind, state, null)

    constructor(nameState: MutableState<*>, descriptionState: MutableState<*>, kind: Int) :
        this(kind, nameState, descriptionState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
