/*
 * Draws one row of a lazy list for one of two layouts chosen by variant. In layout 0, primary
 * holds the mutable list of print program drafts and secondary a string state. In any other
 * layout, both are edit and remove callbacks for ticket workshop packages.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.ItemActionHandler
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import studio.design.PrintProgramDraft

internal class ItemListContent(
    private val variant: Int,
    private val items: List<*>,
    private val editable: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rows = primary as MutableState<List<PrintProgramDraft>>
                val row = items[index] as PrintProgramDraft
                BoardingValidator.renderItemRow(
                    row = row,
                    editable = editable && !BoardingValidator.isValid(secondary as MutableState<String>),
                    canMoveUp = row.position > 0,
                    canMoveDown = row.position < rows.value.lastIndex,
                    onChange = remember(rows) { StateUpdater6(2, rows) },
                    onAction = remember(rows, row) { ItemActionHandler<Any?>(5, row, rows) },
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEdit = primary as (TicketWorkshopPackageDto) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onRemove = secondary as (TicketWorkshopPackageDto) -> Unit
                TemplateActions.packageSummary(
                    item = items[index] as TicketWorkshopPackageDto,
                    editable = editable,
                    onEdit = onEdit,
                    onRemove = onRemove,
                )
            }
        }
    }
}
