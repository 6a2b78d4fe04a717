/*
 * Renders one row of a lazy list in one of three layouts chosen by kind: a report card, a
 * bank-profile card, or an asset row. The untyped fields are cast back inside invoke, so each
 * constructor must supply values that match the branch its kind selects. The asset branch reads a
 * shared selection state and remembers handler objects for each asset.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingReportDto

/**
 * Instances serve directly as the item-content lambda of a lazy list, receiving the item scope and
 * the row index; the scope is not read.
 */
class LazyItemRenderer private constructor(
    val kind: Int,
    val list: List<*>,
    val flag: Boolean,
    val firstState: Any?,
    val secondState: Any?,
    val third: Any?,
    val onChange: Any?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The index must be within the list's bounds and the element must be a
                // FundraisingReportDto, or the cast throws.
                val item = list[index] as FundraisingReportDto
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    content = AdminDetailContent(
                        firstState as String,
                        secondState as String,
                        item,
                        flag,
                        third as (FundraisingReportDto) -> Unit,
                        onChange as Function2<*, *, Unit>,
                        3,
                    ) as @Composable ColumnScope.() -> Unit,
                )
            }
            // Same card layout as kind 0, but for bank profiles and with 2 in place of 3 as the
            // final argument.
            1 -> {
                val item = list[index] as FundraisingBankProfileDto
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    content = AdminDetailContent(
                        firstState as String,
                        secondState as String,
                        item,
                        flag,
                        third as (FundraisingBankProfileDto) -> Unit,
                        onChange as Function2<*, *, Unit>,
                        2,
                    ) as @Composable ColumnScope.() -> Unit,
                )
            }
            else -> {
                val asset = list[index] as AssetItem
                val sel = (firstState as MutableState<String?>).value
                // A row is selected only when the shared selection holds exactly this asset's id.
                val isSelected = sel == asset.id

                // Keyed on the asset alone, so the handler is rebuilt when the row shows a
                // different asset but not when any state changes; it holds the state object, not
                // its current value.
                var onSelectCb: () -> Unit = remember(asset) {
                    ClickHandler(5, asset, firstState as MutableState<String?>)
                }

                val snap = secondState as MutableState<Any?>
                val snapVer = onChange as MutableState<Any?>
                val rev = third as MutableState<Any?>

                // Both step handlers share the same three states and differ only in the final
                // argument: 0 for left, 1 for right.
                var onStepLeft = remember(asset) {
                    StepCounterAction2(asset, v0.V_2.of<Any?>(snap), v0.V_2.of<Any?>(rev), v0.V_2.of<Any?>(snapVer), 0)
                }
                var onStepRight = remember(asset) {
                    StepCounterAction2(asset, v0.V_2.of<Any?>(snap), v0.V_2.of<Any?>(rev), v0.V_2.of<Any?>(snapVer), 1)
                }

                var onMoveLayer = remember(asset) {
                    val v = onChange as MutableState<Any?>
                    val r = third as MutableState<Any?>
                    LayerActions(asset, snap, r, v, firstState as MutableState<Any?>, 0)
                }

                ShapeContent(
                    includeHidden = flag,
                    asset = asset,
                    isSelected = isSelected,
                    onSelect = onSelectCb,
                    onSetColor = { onStepLeft() },
                    onSetOpacity = { onStepRight() },
                    onLayerAction = { onMoveLayer() },
                )
            }
        }
    }

    /**
     * Builds the asset-row renderer with kind fixed at 2, which reaches the else branch of invoke.
     */
    constructor(
        list: ArrayList<*>,
        flag: Boolean,
        firstState: MutableState<String?>,
        secondState: MutableState<Any?>,
        third: MutableState<Any?>,
        onChange: MutableState<Any?>,
    ) : this(2, list, flag, firstState, secondState, third, onChange)
    /**
     * The caller's kind picks the branch; any value other than 0 or 1 reaches the asset branch,
     * whose casts expect MutableState fields instead of strings.
     */
    constructor(list: List<*>, firstState: String, secondState: String, flag: Boolean, third: (Any?) -> Unit, onChange: Function2<*, *, Unit>, kind: Int) : this(kind, list, flag, firstState, secondState, third, onChange)
}
