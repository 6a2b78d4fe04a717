/*
 * Performs the home-page action when the creation state is on HOME, otherwise the other-page
 * action.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal suspend fun switchHomeMode(viewModel: CreationViewModel2, state: MutableState<Any?>) {
    if ((state.value as CreationState).page == CreationStep.HOME) viewModel.perform(viewModel::homePageAction)
    else viewModel.perform(viewModel::otherPageAction)
}
