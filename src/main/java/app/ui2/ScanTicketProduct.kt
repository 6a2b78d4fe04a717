/*
 * Submits a scanned code for the chosen product rule in the current scan mode and publishes the
 * result through pending.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import v0.V_2

internal suspend fun scanTicketProduct(
    application: M131Application,
    ticket: ProductRuleChoice,
    code: String,
    modeState: V_2<ScanMode>,
    pending: V_2<ScanOutcome?>
) {
    val outcome = runCatching {
        application.repository.scanTicketProduct(
            token = ticket.rule.id,
            code = code,
            mode = modeState.value
        )
    }.getOrElse {
        // A failed call still produces an outcome marked "error" that carries the scanned code.
        ScanOutcome("error", code = code)
    }
    pending.value = outcome
}
