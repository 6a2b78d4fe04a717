/*
 * Builds the workshop event panel as the body of a lazy list: an instance is passed where a
 * LazyListScope lambda is expected, and invoke adds the items in a fixed order. Every value except
 * the search text is a fixed constructor value, so new loading, busy or inventory values show only
 * through a new instance. The search text lives in a shared MutableState that the field writes and
 * the search button reads. User actions leave through the callbacks: onStatus gets a status key,
 * onSearch the query text and onPage a page value, while onPdf and onRevoke are handed to the
 * ticket rows.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto

/**
 * The lazy-list body of the workshop event panel: title, error and notice lines, the status
 * filter chips, the search field, the inventory tickets and the pager. While [loading] or [busy]
 * the filters, the search button, the pager and the ticket buttons are disabled.
 */
@Suppress("UNCHECKED_CAST")
class WorkshopPanelContent(
    val error: String?,
    val notice: String?,
    val loading: Boolean,
    val inventory: TicketInventoryPageDto?,
    val event: TicketWorkshopEventDto,
    val selectedStatus: String,
    val busy: Boolean,
    val onStatus: (Any?) -> Unit,
    val onSearch: (Any?) -> Unit,
    val searchQuery: MutableState<String>,
    val onPdf: (Any?) -> Unit,
    val onRevoke: (Any?) -> Unit,
    val onPage: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        // idle is true only when neither loading nor busy holds. It is the enabled flag of every
        // chip, the search button and both pager buttons, and it is also passed on to the ticket
        // rows.
        val idle = !loading && !busy
        list.item {
            Text(event.title, Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
        }
        // The error and notice lines are independent, so both can show at once, the error first.
        error?.let { message ->
            list.item { TicketWorkshopComponents.ShowLabel(message, SecondaryColor) }
        }
        notice?.let { message ->
            list.item { TicketWorkshopComponents.ShowLabel(message, PrimaryColor) }
        }
        list.item {
            // The empty key stands for the "all" filter; the other keys are the ticket states.
            val options = listOf("" to "Vše", "valid" to "Platné", "used" to "Použité", "revoked" to "Zneplatněné")
            // The row scrolls sideways so the four chips stay reachable on narrow screens.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for ((key, label) in options) {
                    // A chip is selected only when selectedStatus equals its key exactly, so a
                    // status matching none of the four keys leaves every chip unselected.
                    FilterChip(
                        selected = selectedStatus == key,
                        onClick = { onStatus(key) },
                        label = { Text(label) },
                        enabled = idle,
                    )
                }
            }
        }
        list.item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field has no enabled flag, so typing works even while loading. It only
                // updates searchQuery; nothing is sent until the button is pressed.
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                )
                // The current text is sent as typed, without trimming.
                Button(onClick = { onSearch(searchQuery.value) }, enabled = idle) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                    Text("Hledat")
                }
            }
        }
        // The spinner is added before the page check, so an earlier page, if still present, shows
        // below it.
        if (loading) {
            list.item { CircularProgressIndicator(Modifier.padding(vertical = 8.dp)) }
        }
        // Without a page the list ends after the search row or spinner, with no empty-state text
        // and no pager.
        val page = inventory ?: return
        // An empty page shows the message, and the pager below still renders.
        if (page.tickets.isEmpty()) {
            list.item {
                TicketWorkshopComponents.ShowLabel("Tomuto filtru neodpovídají žádné jízdenky.", BrandingTheme.onPrimary)
            }
        } else {
            // Each ticket's row is the inventoryItemContent's (InventoryItemRow).
            list.items(page.tickets.size, key = { page.tickets[it].id }, itemContent = inventoryItemContent(page.tickets, idle, onPdf, onRevoke))
        }
        list.item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button is enabled only when previousPage is non-null and the panel is idle;
                // for example, on page 1 with no previousPage it stays disabled. The click checks
                // for null again before passing the value to onPage.
                OutlinedButton(onClick = { page.previousPage?.let(onPage) }, enabled = page.previousPage != null && idle) {
                    Text("Předchozí")
                }
                // Shows the page fields unformatted, for example "2 / 5".
                Text("${page.page} / ${page.totalPages}")
                OutlinedButton(onClick = { page.nextPage?.let(onPage) }, enabled = page.nextPage != null && idle) {
                    Text("Další")
                }
            }
        }
    }
}
