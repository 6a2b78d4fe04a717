package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

/**
 * Passes on a copy of [request] whose action is "stop" for kind 0 and "pass"
 * for any other kind.
 */
class RecurringStopTimeAction(
    val onResult: (ManagedRecurringStopTimeWriteRequest) -> Unit,
    val request: ManagedRecurringStopTimeWriteRequest,
    val kind: Int,
) : () -> Unit {
    /**
     * Every call builds a fresh copy, so the stored request itself is never changed.
     */
    override fun invoke() {
        when (kind) {
            // Any kind other than 0, negative values included, means "pass".
            0 -> onResult(request.copy(serviceType = "stop"))
            else -> onResult(request.copy(serviceType = "pass"))
        }
    }
}
