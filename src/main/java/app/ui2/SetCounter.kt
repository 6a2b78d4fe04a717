package app.ui2

import androidx.compose.runtime.MutableIntState

/**
 * Sets a counter state that observers watch to reload (the OPL admin lists bump it after a change),
 * called on the counter. The two-argument form is OplAdminUi.kt's setCounter.
 */
@JvmName("setCounterOn")
fun MutableIntState.setCounter(value: Int) {
    intValue = value
}
