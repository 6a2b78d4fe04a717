/*
 * Renders one row of a lazy list, using the integer kind fixed at construction to choose both the
 * element type and the composable. invoke reads items[index], casts it to the type that kind
 * expects and passes it to a row composable. Clicks flow back through the single onAction
 * callback. Most branches report the row's own item, while a few let the child row decide what
 * value is reported.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import app.ui.actions2.LazyItemContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.RailAtlasLayerDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto
import cz.valrator.kontrola.data.SystemTrashItemDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import screens.TrashItemRow

// Row content for several lazy lists; [kind] selects which item type is rendered.
internal class ListItemContent5(val kind: Int, val onAction: (Any) -> Unit, val items: List<Any>) : LazyItemContent {
    /**
     * The index must fall within items, and no branch uses scope. Each branch casts with as, which
     * throws ClassCastException if an element has a different type, so one list must not mix types
     * across kinds.
     */
    @Composable override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
        0 -> {
            val item = items[index] as SavedEventDraftDto
            draftItem(draft = item) { onAction(item) }
        }
        1 -> {
            val item = items[index] as FleetConsistDto
            // The whole card is clickable and reports the consist item itself.
            Card(Modifier.fillMaxWidth().clickable { onAction(item) }, content = FleetConsistCard(item, 1))
        }
        2 -> {
            val item = items[index] as BrakeCalculationDto
            // onAction is passed on unchanged, so BrakeResultCard, not this branch, decides which
            // value is reported.
            BrakeResultCard(item = item, onAction)
        }
        3 -> {
            val item = items[index] as ManagedFundraisingPaymentDto
            OpplListItem(item = item) { onAction(item) }
        }
        4 -> {
            val item = items[index] as FundraisingCampaignDto
            ListItem(item = item) { onAction(item) }
        }
        5 -> {
            val item = items[index] as ConversationGroup
            // As in kind 2, ConversationItem receives onAction directly and decides what it
            // reports.
            ConversationItem(item = item, onAction)
        }
        6 -> {
            val item = items[index] as OplAdminListItemDto
            showListItem(item) {
                    onAction(item)
                }
        }
        7 -> {
            val item = items[index] as OrganizationSiteBlockTypeDto
            // A click on the button reports the block type; the content slot only draws it.
            OutlinedButton({ onAction(item) }, Modifier.fillMaxWidth()) {
                    OrganizationSiteBlockTypeContent(item = item)
                }
        }
        8 -> {
            val item = items[index] as SystemIntegrationClientDto
            // The status text is chosen in order: suspended wins even when isActive is true, then
            // active, then inactive. For example, isSuspended=false with isActive=false gives the
            // third label. The key and request counts are joined by middle dots.
            ItemListSection(title = item.name, item = "" + item.kindLabel + " \u00b7 kl\u00ed\u010de " + item.keyCount + " \u00b7 po\u017eadavky " + item.requestCount + " \u00b7 " + (if (item.isSuspended) "pozastaveno" else if (item.isActive) "aktivn\u00ed" else "neaktivn\u00ed"), actions = listOf("Spravovat" to { onAction(item) }))
        }
        9 -> {
            val item = items[index] as RailAtlasLayerDto
            // The subtitle joins the content type and item.checksum.take(12) with a middle dot.
            ItemListSection(title = item.name, item = "" + item.contentType + " \u00b7 " + item.checksum.take(12), actions = listOf("St\u00e1hnout / sd\u00edlet" to { onAction(item) }))
        }
        10 -> {
            val item = items[index] as SystemTrashItemDto
            Card(Modifier.fillMaxWidth()) {
                    // onAction receives the action value emitted by TrashItemRow, not the trash
                    // item.
                    TrashItemRow(item = item) { action ->
                    onAction(action!!)
                }
                }
        }
        11 -> {
            val item = items[index] as PublicCatalogEventDto
            // This is the only branch that adds 16 dp of horizontal padding around its card. The
            // lambda forwards whatever CatalogListItem emits.
            Card(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                    CatalogListItem(item = item) { action: Any ->
                        onAction(action)
                    }
                }
        }
        12 -> {
            val item = items[index] as ManagedRouteDto
            ManagedRouteListItem(item = item) { onAction(item) }
        }
        13 -> {
            val item = items[index] as SystemErrorListItemDto
            errorListItem(item) { onAction(item) }
        }
        14 -> {
            val item = items[index] as SystemMailboxUnmatchedSummaryDto
            // This uses the clickable Card overload, so a tap anywhere on the card reports the
            // summary item.
            Card({ onAction(item) }) {
                    MailboxUnmatchedSummaryContent(item = item)
                }
        }
        else -> {
            // Any kind outside 0 to 14, including negative values, lands here and expects
            // VolunteerOpportunityDto elements.
            val item = items[index] as VolunteerOpportunityDto
            Card({ onAction(item) }, Modifier.fillMaxWidth()) {
                    VolunteerOpportunityContent(item = item)
                }
        }
        }
    }
}
