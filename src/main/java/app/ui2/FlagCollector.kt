/*
 * Reads the flag once, then runs an EditorApplyAction with it inside the view model's runGuarded
 * block.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class FlagCollector(
    private val flagState: MutableState<Boolean>
) {
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        val flag = flagState.value
        viewModel.runGuarded {
            EditorApplyAction(viewModel, flag)()
        }
    }
}
