package app.ui2

import androidx.compose.runtime.MutableState

// The manual booking screen's state readers that FormStateUpdateAction calls (ManualBookingScreenKt);
// written from those calls: the names exist nowhere else.

/** Whether a flag state reads on (the target is cleared while it is off). */
fun `access$readFlag`(state: MutableState<*>): Boolean = state.value == true

/** The text under [key] in a form state (a map of field values, as BusyFlagController.putFormValue keeps it); "" when unset. */
fun stringAt(state: MutableState<*>, key: String): String = (state.value as? Map<*, *>)?.get(key)?.toString().orEmpty()
