package app.common

import androidx.compose.runtime.MutableState

/** The volunteer opportunity form's busy flag (ScreenActionTask kind 16 raises it, SaveVolunteerOpportunityTask lowers it). */
@Suppress("UNCHECKED_CAST")
fun setVolunteerBusy(state: MutableState<*>, busy: Boolean) {
    (state as MutableState<Any?>).value = busy
}
