package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.TicketInventoryItemDto

/** Item content for a list of risk alerts, addressed by index. */
internal fun riskAlertItemContent(
    alerts: List<CustomerRiskAlertDto>,
    selectable: Boolean,
    onPrimary: (CustomerRiskAlertDto) -> Unit,
    onSecondary: (CustomerRiskAlertDto) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val value = alerts[index]
    showRiskAlertCard(
        value,
        selectable,
        { onPrimary(value) },
        { onSecondary(value) }
    )
}

/** Item content for a list of inventory items, addressed by index. */
internal fun inventoryItemContent(
    items: List<TicketInventoryItemDto>,
    selectable: Boolean,
    onPrimary: (TicketInventoryItemDto) -> Unit,
    onSecondary: (TicketInventoryItemDto) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    InventoryItemRow(
        items[index],
        selectable,
        onPrimary as (Any?) -> Unit,
        onSecondary as (Any?) -> Unit
    )
}
