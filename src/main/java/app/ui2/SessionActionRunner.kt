/*
 * Runs a suspending action against the fundraising view model's current state.
 */
package app.ui2

import app.ui2.FundraisingViewState as FundraisingSession

private suspend fun CreationFundraisingViewModel.runSessionAction(
    action: suspend (FundraisingSession) -> Any?
) {
    action(stateView.value)
}
