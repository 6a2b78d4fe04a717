/*
 * Applies state update 17, then moves to the poster node if the updated state has one.
 */
package app.ui2

import cz.valrator.kontrola.data.StateUpdate

internal suspend fun refreshTicketJob(viewModel: CreationViewModel2) {
    viewModel.updateState(StateUpdate(17))
    val poster = viewModel.state.value.posterNodeId
    if (poster != null) {
        viewModel.changeLocation(poster)
    }
}
