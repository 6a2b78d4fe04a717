/*
 * Runs a refresh chosen by kind against one shared state holder: kind 0 uses the AI settings
 * refresh, 1 and 2 the managed event refresh, and any other kind reduces a TrainLocationState with
 * REQUEST_START.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class StateRefreshAction(
    private val kind: Int,
    private val stateHolder: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> AiSettingsScreens.refresh(stateHolder)
            1, 2 -> ManagedEventComposables.refresh(stateHolder)
            3 -> stateHolder.value = PreviewMapper.reduce(stateHolder.value as TrainLocationState, TrainLocationAction.REQUEST_START)
            else -> stateHolder.value = PreviewMapper.reduce(stateHolder.value as TrainLocationState, TrainLocationAction.REQUEST_START)
        }
        return
    }
}
