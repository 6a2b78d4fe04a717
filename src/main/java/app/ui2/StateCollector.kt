/*
 * Starts an export task through the view model's runGuarded, passing the Boolean read from state.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class StateCollector(
    private val state: MutableState<Boolean>,
) :
    suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(
        vm: CreationViewModel2,
    ) {
        // The value is read once here, so later changes to state do not reach the task.
        val booleanValue = state.value
        vm.runGuarded { ExportTaskCoroutine(booleanValue, vm)() }
    }
}
