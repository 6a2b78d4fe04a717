package app.ui2

import androidx.compose.runtime.MutableIntState

/** Sets a counter state that observers watch to reload (the OPL admin lists bump it after a change). */
fun setCounter(counter: MutableIntState, value: Int) {
    counter.intValue = value
}

/** The same, called on the counter. */
@JvmName("setCounterOn")
fun MutableIntState.setCounter(value: Int) = setCounter(this, value)
