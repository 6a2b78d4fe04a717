/*
 * A suspend callback that takes a ticket store and runs an issuance review load through the
 * store's runBusy, using the duration value read at call time.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class DurationSyncCoroutine(
    private val durationState: MutableState<Long?>,
) : suspend (TicketIssuanceStore) -> Unit {
    override suspend fun invoke(scope: TicketIssuanceStore) {
        scope.runBusy { IssuanceReviewLoader(scope, durationState.value).run() }
    }
}
