/*
 * Compose lazy-list item that draws one of two action rows for a workshop event. Kind 0 draws the
 * single-tickets row, and any other kind draws the ticket-types row. Each row is drawn disabled
 * when enabled is false.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.TicketWorkshopEventDto

internal class TicketTypesItem(
    private val onOpen: (Any?) -> Any?,
    private val event: TicketWorkshopEventDto,
    private val enabled: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        when (kind) {
            0 -> {
                // The click handler is kept across recompositions until onOpen or event changes.
                // Its kind argument tells the task which row was clicked.
                val onClick = remember(onOpen, event) { WorkshopEventTask(onOpen, event, 0) }
                TicketScreens.weightedRowWithAction(
                    "Jednotlivé jízdenky",
                    "Otevřít evidenci",
                    onClick,
                    !enabled,
                )
            }

            else -> {
                val onClick = remember(onOpen, event) { WorkshopEventTask(onOpen, event, 1) }
                TicketScreens.weightedRowWithAction(
                    "Typy jízdenek",
                    "Přidat",
                    onClick,
                    !enabled,
                )
            }
        }
    }
}
