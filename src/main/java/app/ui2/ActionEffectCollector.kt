/*
 * Submits the view model's current step: when the state's faresPage flag is set it calls
 * submitApply, otherwise submitReview.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class ActionEffectCollector(
    private val uiState: MutableState<CreationRegularState>,
) : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel) {
        if (uiState.value.faresPage) viewModel.submitApply() else viewModel.submitReview()
    }
}
