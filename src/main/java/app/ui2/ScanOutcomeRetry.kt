/*
 * Clears the scan screen's state five seconds after an outcome is shown, but only for outcomes
 * that need no further choice from the user.
 */
package app.ui2

import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import kotlinx.coroutines.delay

internal suspend fun ScanOutcomeRetry(
    mode: ScanMode,
    outcomeState: androidx.compose.runtime.MutableState<ScanOutcome?>,
    formState: androidx.compose.runtime.MutableState<String>,
    ticketState: androidx.compose.runtime.MutableState<String>,
    entitlementState: androidx.compose.runtime.MutableState<String>,
    errorState: androidx.compose.runtime.MutableState<String>
) {
    // With no outcome shown there is nothing to clear.
    val outcome = outcomeState.value ?: return

    // Outcomes that offer leg choices or an entitlement correction are never cleared
    // automatically.
    if (outcome.segmentLegChoices.isNotEmpty()) return
    if (outcome.entitlementCorrectionAvailable) return

    // In consume mode a confirmable outcome is left in place rather than cleared.
    if (mode == ScanMode.CONSUME && outcome.confirmable) {
        return
    }

    delay(5_000)

    // Only reset when the same outcome is still shown after the delay.
    if (outcomeState.value !== outcome) return

    BusyFlagController.resetScan(
        formState = formState,
        ticketState = ticketState,
        outcomeState = outcomeState,
        entitlementState = entitlementState,
        errorState = errorState
    )
}
