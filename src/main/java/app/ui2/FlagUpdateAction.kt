/*
 * Sends the flag held in a Boolean state as an account update, inside the view model's error-state
 * wrapper.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class FlagUpdateAction(
    private val enabledState: MutableState<Boolean>,
) {
    suspend operator fun invoke(model: CreationFundraisingViewModel) {
        val enabled = enabledState.value
        model.runWithErrorState {
            model.applyAccountUpdate(AccountUpdateRequest(funGeneralRollupEnabled = enabled))
        }
    }
}
