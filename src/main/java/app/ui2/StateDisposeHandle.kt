package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/** Clears both form states when the effect leaves the composition. */
class StateDisposeHandle(
    private val primaryState: MutableState<*>,
    private val scope: DisposableEffectScope,
    private val secondaryState: MutableState<*>,
) : DisposableEffectResult {
    override fun dispose() {
        primaryState.set(null)
        secondaryState.set(null)
    }
}
