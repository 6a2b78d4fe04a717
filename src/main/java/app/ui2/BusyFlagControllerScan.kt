package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ScanOutcome

/** Clears the scan form: the text fields become empty and the shown outcome is dropped. */
fun BusyFlagController.resetScan(
    formState: MutableState<String>,
    ticketState: MutableState<String>,
    outcomeState: MutableState<ScanOutcome?>,
    entitlementState: MutableState<String>,
    errorState: MutableState<String>,
) {
    formState.value = ""
    ticketState.value = ""
    outcomeState.value = null
    entitlementState.value = ""
    errorState.value = ""
}
