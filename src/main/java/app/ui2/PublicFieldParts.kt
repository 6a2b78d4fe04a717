package app.ui2

import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.MutableState

/**
 * Names that left-out files of the public and field groups call and that stood nowhere, written
 * from those calls.
 */

/**
 * Rebuilds the fare preview after a line's note changed (fareNoteInput): a new load version makes
 * the screen's preview load run again over the current fare, move draft and lines. Guess from the
 * one caller: the load version is the only state it may write.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun preview(fare: MutableState<*>, moveDraft: MutableState<*>, lines: MutableState<*>, loadVersion: MutableState<*>) {
    val version = loadVersion as MutableState<Int>
    version.value = version.value + 1
}

/** What RideListBodyContent's button submits (RideListContent.kt): its callers pass it on and read nothing of it. */
class RideSubmitState

/** The submit of the connecting rides: hands the state to [onSubmit], confirmed. */
internal fun submitRides(state: RideSubmitState, onSubmit: (RideSubmitState, Boolean) -> Unit) = onSubmit(state, true)

/** The submit button's label: a progress text while submitting. */
@androidx.compose.runtime.Composable
@Suppress("UNUSED_PARAMETER")
internal fun RideSubmitButtonLabel(isSubmitting: Boolean, state: RideSubmitState) {
    androidx.compose.material3.Text(if (isSubmitting) "Odesílám…" else "Rezervovat vybrané jízdy")
}

/** The warning text colour of the connecting rides' overlap notice. */
internal val WarningColor = androidx.compose.ui.graphics.Color(0xFFB26A00)

/**
 * The items of the rides' selection bar (RideSelectionBar): the ride list (section 0) and the
 * chosen rides (section 1, with their count; open once there are rides), both closed while
 * submitting.
 */
@androidx.compose.runtime.Composable
internal fun androidx.compose.foundation.layout.RowScope.RideSelectionBarItems(
    selectedSection: MutableState<Int>, hasRides: Boolean, isSubmitting: Boolean, selectedRideIds: MutableState<Set<String>>,
) {
    NavigationBarItem(selected = selectedSection.value == 0, onClick = { selectedSection.value = 0 },
        icon = {}, label = { androidx.compose.material3.Text("Jízdy") }, enabled = !isSubmitting)
    NavigationBarItem(selected = selectedSection.value == 1, onClick = { selectedSection.value = 1 },
        icon = {}, label = { androidx.compose.material3.Text("Vybrané (${selectedRideIds.value.size})") }, enabled = hasRides && !isSubmitting)
}
