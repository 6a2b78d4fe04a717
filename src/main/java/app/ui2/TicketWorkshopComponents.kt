/*
 * Composables for the ticket workshop screen: a tinted card for an amount label, a bordered card
 * for an inventory row, and a lazy column panel for one workshop event. It also holds shared
 * colours and an object that exposes a label composable and DefaultIndex under static names. The
 * two cards delegate their contents to renderer objects that are invoked with the current
 * composer. The panel keeps its own search text state and passes it, together with all data and
 * callbacks, to WorkshopPanelContent.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto

const val DefaultIndex = 0

val PrimaryColor = Color(0xFF74B68A)

val SecondaryColor = Color(0xFFE07B6E)

@Composable
fun CurrencyAmountText(
    label: String,
    color: Color
) {
    // The background is the given colour at 14% alpha, so the label's full colour stands out
    // against it.
    Card(
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.14f))
    ) {
        // The content renderer receives the colour's packed value as a Long along with the label.
        CardRenderer(3, color.value.toLong(), label).invoke(this, v0.n_2.of(currentComposer), 0)
    }
}

@Composable
fun InventoryItemRow(
    item: TicketInventoryItemDto,
    selected: Boolean,
    onClick: Function1<Any?, Unit>,
    onAction: Function1<Any?, Unit>
) {
    // The clipboard manager is read here in composable scope and passed into the row content with
    // the item and both callbacks.
    val early: ClipboardManager = LocalClipboardManager.current
    Card(
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = BrandingTheme.defaultSurface),
        border = BorderStroke(1.dp, BrandingTheme.fallbackAccent.copy(alpha = 0.45f))
    ) {
        // The row content gets the selected flag, so selection styling is decided inside it and
        // not on this card.
        ScreenContentLambda12(11, item, onAction, early, onClick, selected).invoke(this, currentComposer, 0)
    }
}

@Composable
fun WorkshopEventPanel(
    modifier: Modifier,
    workshop: TicketWorkshopEventDto,
    inventory: TicketInventoryPageDto?,
    selectedStatus: String,
    published: Boolean,
    generating: Boolean,
    error: String?,
    createdCode: String?,
    onStatus: Function1<Any?, Unit>,
    onSearch: Function1<Any?, Unit>,
    onPage: Function1<Any?, Unit>,
    onPdf: Function1<Any?, Unit>,
    onRevoke: Function1<Any?, Unit>
) {
    // The search text starts empty again whenever another workshop event is shown.
    val searchQuery = remember(workshop.id) { mutableStateOf("") }
    // The search state object itself is passed, not its text, so the content can both read and
    // update the query.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = WorkshopPanelContent(
            error,
            createdCode,
            published,
            inventory,
            workshop,
            selectedStatus,
            generating,
            onStatus,
            onSearch,
            searchQuery,
            onPdf,
            onRevoke,
            onPage
        )
    )
}

/** The workshop's small composables called through this name. */
object TicketWorkshopComponents {
    /** DefaultIndex as the Java lambdas read it. */
    const val DefaultIndex = app.ui2.DefaultIndex

    /** A notice line in the given colour. */
    @Composable
    @JvmStatic @JvmName("ShowLabel")
    fun ShowLabel(text: String, color: Color) {
        // The 8dp vertical padding separates the notice from neighbouring items.
        androidx.compose.material3.Text(text, Modifier.padding(vertical = 8.dp), color = color)
    }
}
