package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Sends the home action on the home page, otherwise the other-page action.
 */
private suspend fun switchHomeMode(viewModel: MainViewModel2, state: MutableState<Any?>) {
    if ((state.value as EncryptedBackupFactory).page == CreationStep.HOME) viewModel.perform(viewModel::homePageAction)
    else viewModel.perform(viewModel::otherPageAction)
}
