/*
 * Builds the rows of a fundraising report form inside a lazy list. Rows go in this order: a status
 * header, interim entries when the status is "interim", five amount fields, the reference, a note,
 * an items header, one row per report line, and a closing action row. Every row writes to the
 * shared MutableState fields, so the closing row sees what the user typed above it. Invoking the
 * object again rebuilds the rows from the current state values.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.data.FundraisingReportLineDto
import cz.valrator.kontrola.data.FundraisingReportSaveRequest

class FundraisingListContent(
    private val status: MutableState<String>,
    private val interimText: MutableState<String>,
    private val interimItems: ArrayList<String>,
    private val amount: MutableState<String>,
    private val fee: MutableState<String>,
    private val total: MutableState<String>,
    private val discount: MutableState<String>,
    private val refund: MutableState<String>,
    private val reference: String,
    private val note: MutableState<String>,
    private val items: MutableState<List<FundraisingReportLineDto>>,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val onAction: (FundraisingReportSaveRequest) -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * The status, interim text, note and items states are copied to locals before use, and the
     * header and closing item lambdas capture those copies.
     */
    override fun invoke(scope: LazyListScope) {
        val loading_1 = loading
        val onAction_1 = onAction
        val status_1 = status
        val interimText_1 = interimText
        val note_1 = note
        val items_1 = items
        scope.item { SettingsListContent(v0.V_2.of<Any?>(status_1), v0.V_2.of<Any?>(interimText_1), 14).invoke(this, v0.n_2.of(currentComposer), 0) }
        // The interim section is only shown for the "interim" status.
        if (status.value == "interim") {
            scope.item { StringListLambda(0, interimItems, interimText)(this) }
        }
        // The five amount fields each edit their own string state, and each one reuses the same
        // row builder with a different number.
        scope.item { SectionItemContent(25, amount)(this) }
        scope.item { SectionItemContent(26, fee)(this) }
        scope.item { SectionItemContent(27, total)(this) }
        scope.item { SectionItemContent(28, discount)(this) }
        scope.item { SectionItemContent(29, refund)(this) }
        scope.item { RowContent(reference, 2)(this) }
        scope.item { MainScreenContent(0, note as MutableState<Any?>)(this) }
        // This header is bound to the items state itself, while the rows below list the individual
        // lines.
        scope.item { SectionItemContent(24, items)(this) }
        // The row order is simply the indices 0 until size, taken from items.value when invoke
        // runs. For example, three lines give [0, 1, 2] and three rows. The count, key,
        // contentType and row content all read this same list, so they always agree on how many
        // rows there are.
        val sorted = items.value.indices.toMutableList()
        val rows = LazyItemContent(sorted, items, 1)
        scope.items(
            count = sorted.size,
            key = IndexedElementFunction(25, SetterCallback(15, items as MutableState<Any?>), sorted) as (Int) -> Any,
            contentType = ListIndexCallback(1, sorted),
            itemContent = { index -> rows(this, index) },
        )
        // The closing row gets every field state plus enabled, loading and onAction, so it can
        // build the save request from whatever values are current.
        scope.item {
            val status_2 = status_1
            val interimText_2 = interimText_1
            val amount_1 = amount
            val fee_1 = fee
            val total_1 = total
            val discount_1 = discount
            val refund_1 = refund
            val reference_1 = reference
            val note_2 = note_1
            val items_2 = items_1
            EventTermRowContent(
                enabled,
                loading_1,
                reference_1,
                onAction_1,
                status_2,
                interimText_2,
                amount_1,
                fee_1,
                total_1,
                discount_1,
                refund_1,
                note_2,
                items_2
            )(this)
        }
    }
}
