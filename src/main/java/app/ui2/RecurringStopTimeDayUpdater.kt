/*
 * Callback for a day-offset picker. It reports an edit key made from keyPrefix and the chosen
 * field, then hands onRequest a copy of request with that offset replaced and clamped.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

// kind 0 updates the arrival day, any other value the departure day
class RecurringStopTimeDayUpdater(
    private val keyReporter: (String) -> Unit,
    private val keyPrefix: String,
    private val onRequest: (ManagedRecurringStopTimeWriteRequest) -> Unit,
    private val request: ManagedRecurringStopTimeWriteRequest,
    private val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(v: Int) {
        when (kind) {
            0 -> {
                keyReporter("$keyPrefix:arrival-day")
                // The key is reported before the request is emitted. Values are clamped to 0..7,
                // so 9 becomes 7 and -1 becomes 0.
                onRequest(request.copy(arrivalDayOffset = v.coerceIn(0, 7)))
            }
            else -> {
                keyReporter("$keyPrefix:departure-day")
                onRequest(request.copy(departureDayOffset = v.coerceIn(0, 7)))
            }
        }
    }
}
