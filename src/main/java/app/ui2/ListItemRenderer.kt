/*
 * Draws one lazy-list item by picking one of three AiSettingsScreens sections from the kind code
 * and passing it a creation state, the view model and a cached callback built over the other
 * state.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import kotlin.jvm.functions.Function3

class ListItemRenderer(
    private val viewModel: EventViewModel,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (kind) {
            // Kinds 0 and 1 read stateA and use cache(false), so the callback is made on first
            // composition and then reused. Any other kind reads stateB and rebuilds its callback
            // whenever the composer reports that stateA changed.
            0 -> AiSettingsScreens.StationPreviewSection((stateA.value as CreationRouteState), viewModel, p2.cache(false) { StateUpdater2(1, v0.V_2.of<Any?>(stateB)) }, p2, 384)
            1 -> AiSettingsScreens.DraftContent((stateA.value as CreationState), viewModel, p2.cache(false) { StateUpdater2(10, v0.V_2.of<Any?>(stateB)) }, p2, 384)
            else -> AiSettingsScreens.PreviewScreen((stateB.value as CreationState), viewModel, p2.cache(p2.changed(stateA)) { StateUpdater7(16, v0.V_2.of<Any?>(stateA)) }, p2, 0)
        }
    }
}
