/*
 * Returns a String callback that passes target a copy of the captured request with localTime
 * replaced (kind 0) or note replaced (other kinds); edits never accumulate across calls.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest

internal fun recurringRouteLegCopier(
    target: Function1<ManagedRecurringRouteLegWriteRequest, Unit>,
    request: ManagedRecurringRouteLegWriteRequest,
    kind: Int,
): Function1<String, Unit> = when (kind) {
    0 -> { localTime: String -> target(request.copy(localTime = localTime)) }
    else -> { note: String -> target(request.copy(note = note)) }
}
