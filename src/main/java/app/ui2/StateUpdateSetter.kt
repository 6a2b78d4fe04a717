package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The value setters of the R8-merged StateUpdate lambdas: every [kind] that takes a state (0, 7,
 * 18, 23, 28, 29) writes the new value into it.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StateUpdate(kind: Int, state: MutableState<*>): (Any?) -> Unit = { value -> (state as MutableState<Any?>).value = value }
