/*
 * Supplies the per-index content of a lazy list whose rows are either SEO targets (kind 0) or SEO
 * findings (any other kind). Each row is full width and clickable. The click runs an
 * AsyncActionRunner holding the item, the coroutine scope, the application and wrappers around the
 * selected, running and refresh states. The row body is a RegularTrainItem built with 24 for
 * targets and 27 for findings.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoFindingDto
import cz.valrator.kontrola.data.SeoTargetDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth

class SeoItemContent(
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val selectedState: MutableState<Any?>,
    private val runningState: MutableState<Any?>,
    private val refreshState: MutableState<Any?>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val dto = items[index] as SeoTargetDto
                val modifier = Modifier.fillMaxWidth(1.0F)
                // Keyed on scope, application and the row item, so recomposition reuses the same
                // runner; the state wrappers are captured again only when one of those keys
                // changes.
                val onClick = remember(scope, application, dto) {
                    AsyncActionRunner(scope, application, dto, v0.V_2.of<Any?>(selectedState), v0.V_2.of<Any?>(runningState), v0.V_2.of<Any?>(refreshState))
                }
                s0.Q1.c(
                    modifier.clickable { onClick() },
                    null, null, null, null,
                    D0.o_2.d(-1347849969, RegularTrainItem(24, dto), currentComposer),
                )
            }
            else -> {
                // items must hold SeoFindingDto at this index; a target here throws
                // ClassCastException.
                val dto = items[index] as SeoFindingDto
                val modifier = Modifier.fillMaxWidth(1.0F)
                val onClick = remember(dto, scope, application) {
                    AsyncActionRunner(dto, scope, application, v0.V_2.of<Any?>(selectedState), v0.V_2.of<Any?>(runningState), v0.V_2.of<Any?>(refreshState))
                }
                s0.Q1.c(
                    modifier.clickable { onClick() },
                    null, null, null, null,
                    D0.o_2.d(336324952, RegularTrainItem(27, dto), currentComposer),
                )
            }
        }
    }
}
