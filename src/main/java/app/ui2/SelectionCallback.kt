/*
 * Acts as a plain (String) -> Unit callback that a picker can call directly. Its only effects are
 * writes to the three Compose states it holds, and the reset state is cleared last.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Stores the picked value, sets [stateHolder] to 1 and clears [resetState].
 * Both modes do the same work.
 */
class SelectionCallback(
    private val mode: Int,
    private val selectedState: MutableState<String>,
    private val resetState: MutableState<Any?>,
    private val stateHolder: MutableIntState,
) : (String) -> Unit {
    override fun invoke(selected: String) {
        when (mode) {
            0 -> {
                val param = SystemErrorScreen.textColor
                selectedState.value = selected
                selectTab(stateHolder, 1)
                resetState.value = null
            }
            else -> {
                val param = SystemErrorScreen.textColor
                selectedState.value = selected
                selectTab(stateHolder, 1)
                resetState.value = null
            }
        }
    }
}
