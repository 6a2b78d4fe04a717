/*
 * Adds the rows of a brake calculation screen to a lazy list each time it is invoked with a
 * LazyListScope, reading the constructor values captured when the object was built. Rows are
 * emitted in a fixed order: calculation, timestamped summary, result, action row, a literal row,
 * input, an optional warnings section, the vehicles section, a second result row and a literal
 * footer. The warnings header and rows appear only when the result carries warnings. The vehicles
 * header is always added, even when the input lists no vehicles.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.lists.ListCountSpec
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeCalculationInputDto
import cz.valrator.kontrola.data.BrakeCalculationResultDto
import cz.valrator.kontrola.data.ItemKeyFunction

/**
 * Implementing Function1 lets an instance stand in wherever a LazyListScope builder lambda is
 * expected.
 */
class BrakeCalculationContent(
    val result: BrakeCalculationResultDto,
    val input: BrakeCalculationInputDto,
    val calculation: BrakeCalculationDto,
    val timestamp: Long,
    val enabled: Boolean,
    val onAction: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Each item or items call appends in sequence, so reordering these calls reorders the rows on
     * screen.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item(
            content =
            D0.i(ListItemContent7(kind = 2, item = calculation), true, 822078178),
        )

        val result = result
        val lazyListScope = p1
        lazyListScope.item(
            content = D0.i(
                ItemContent(timestamp, calculation, result),
                true,
                -1512218997,
            ),
        )

        val dto = result
        // The same result is added again near the end with switchIndex 0, so this call and that
        // one differ only in that index.
        lazyListScope.item(
            content = D0.i(BrakeResultItem(switchIndex = 1, result = dto), true, 598472362),
        )

        val enabledFlag = enabled
        val action = onAction
        lazyListScope.item(
            content = D0.i(
                ListItemContent3(variant = 0, disabled = enabledFlag, onArchive = action),
                true,
                -1585803575,
            ),
        )

        val beforeInputContent = LiveLiteralKeys.literalKey14
        lazyListScope.item(content = beforeInputContent)

        val inputDto = input
        lazyListScope.item(
            content = D0.i(ListItemContent7(kind = 3, item = inputDto), true, -1659388153),
        )

        // A result with zero warnings skips both the header and the rows, so no empty section is
        // shown.
        if (dto.warnings.isNotEmpty()) {
            val warningsHeaderContent = LiveLiteralKeys.literalKey15
            lazyListScope.item(content = warningsHeaderContent)

            val warnings = dto.warnings
            val warningsItemKeyFunction = ItemKeyFunction(13)
            val warningSize = warnings.size
            // The key spec, content type and row content are all built over this same warnings
            // list, so every index from 0 to size minus 1 resolves to one warning.
            val warningsListCountSpec = ListCountSpec(25, warningsItemKeyFunction, warnings)
            val warningsItemsBlock = ItemsBlock(5, warnings)
            val warningsUsageItem = UsageItem(1, warnings)

            lazyListScope.items(
                count = warningSize,
                key = warningsListCountSpec,
                contentType = warningsItemsBlock,
                itemContent =
                D0.i(warningsUsageItem, true, -632812321),
            )
        }

        val vehiclesHeaderContent = LiveLiteralKeys.literalKey16
        lazyListScope.item(content = vehiclesHeaderContent)

        // Vehicles come from the input, not the result; with an empty list, count is 0 and only
        // the header appears.
        val vehicles = inputDto.vehicles
        val vehiclesItemKeyFunction = ItemKeyFunction(14)
        val vehicleSize = vehicles.size
        val vehiclesListCountSpec = ListCountSpec(26, vehiclesItemKeyFunction, vehicles)
        val vehiclesItemsBlock = ItemsBlock(6, vehicles)
        val vehiclesUsageItem = UsageItem(2, vehicles)

        lazyListScope.items(
            count = vehicleSize,
            key = vehiclesListCountSpec,
            contentType = vehiclesItemsBlock,
            itemContent =
            D0.i(vehiclesUsageItem, true, -632812321),
        )

        val lastResult = result
        lazyListScope.item(
            content = D0.i(BrakeResultItem(switchIndex = 0, result = lastResult), true, -1732972731),
        )

        val footerContent = LiveLiteralKeys.literalKey17
        lazyListScope.item(content = footerContent)
    }
}
