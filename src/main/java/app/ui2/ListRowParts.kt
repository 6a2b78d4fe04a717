package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto

// The rows of ListItemContent5's lists, written from its calls: each shows the fields of the item
// it is passed, and a click hands on what the caller reads back (the item itself).

/** A card with a title, the lines under it and, when [onClick] is given, a click on the whole card. */
@Composable
private fun RowCard(title: String, lines: List<String?>, onClick: (() -> Unit)?) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            lines.filterNot { it.isNullOrBlank() }.forEach { Text(it!!, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** A titled row with a subtitle ([item]) and one text button per action. */
@Composable
fun ItemListSection(title: String, item: String, actions: List<Pair<String, () -> Unit>>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(item, style = MaterialTheme.typography.bodySmall)
        Row { actions.forEach { (label, action) -> TextButton(onClick = action) { Text(label) } } }
    }
}

/** A brake calculation's protocol: its number, consist and route, result and percentage; a click hands on the calculation. */
@Composable
fun BrakeResultCard(item: BrakeCalculationDto, onAction: (Any) -> Unit) = RowCard(
    "Protokol ${item.protocolNumber}",
    listOf("${item.consistName} · ${item.routeName}", item.resultStatusLabel, item.actualBrakePercentage?.let { "$it %" }, "${item.createdByName} · ${item.createdAt}"),
) { onAction(item) }

/** A fundraising payment: donor, amount, variable symbol and status. */
@Composable
fun OpplListItem(item: ManagedFundraisingPaymentDto, onClick: () -> Unit) =
    RowCard(item.donorName, listOf("${item.amount} · VS ${item.variableSymbol}", item.campaignTitle, item.statusLabel), onClick)

/** A fundraising campaign: its title (or slug), organisation, status and amounts. */
@Composable
fun ListItem(item: FundraisingCampaignDto, onClick: () -> Unit) = RowCard(
    item.revision?.title ?: item.slug,
    listOf(item.organization.name, item.statusLabel, "${item.confirmedAmount} / ${item.goalAmount} (${item.percentage} %)"),
    onClick,
)

/** A group of conversations with one counterpart; a click hands on the group. */
@Composable
fun ConversationItem(item: ConversationGroup, onAction: (Any) -> Unit) = RowCard(
    item.counterpartName ?: item.counterpartInitials,
    listOf(item.counterpartContext, item.latestConversation.subject, if (item.unreadCount > 0) "Nepřečteno: ${item.unreadCount}" else null),
) { onAction(item) }

/** A site block type: its label and category. */
@Composable
fun OrganizationSiteBlockTypeContent(item: OrganizationSiteBlockTypeDto) = Column(Modifier.padding(8.dp)) {
    Text(item.label)
    Text(item.category, style = MaterialTheme.typography.bodySmall)
}

/** A public catalogue event: its title, organisation and summary; a click hands on the event. */
@Composable
fun CatalogListItem(item: PublicCatalogEventDto, onAction: (Any) -> Unit) =
    RowCard(item.title, listOf(item.organization.name, item.summary)) { onAction(item) }

/** A managed route: its name, line, end points, length and stops. */
@Composable
fun ManagedRouteListItem(item: ManagedRouteDto, onClick: () -> Unit) = RowCard(
    item.name,
    listOf(item.lineName, "${item.startName} → ${item.endName}", "${item.distanceM / 1000.0} km · zastávek ${item.stopCount}"),
    onClick,
)

/** An unmatched mailbox message: subject, sender, brand and attachments. */
@Composable
fun MailboxUnmatchedSummaryContent(item: SystemMailboxUnmatchedSummaryDto) = Column(Modifier.padding(12.dp)) {
    Text(item.subject, style = MaterialTheme.typography.titleMedium)
    Text("${item.sender} · ${item.brandLabel}", style = MaterialTheme.typography.bodySmall)
    Text("${item.receivedAt ?: item.createdAt} · příloh ${item.attachmentCount}", style = MaterialTheme.typography.bodySmall)
}

/** A volunteer opportunity: title, organisation, kind, status and place. */
@Composable
fun VolunteerOpportunityContent(item: VolunteerOpportunityDto) = Column(Modifier.padding(12.dp)) {
    Text(item.title, style = MaterialTheme.typography.titleMedium)
    Text("${item.organization.name} · ${item.kindLabel} · ${item.statusLabel}", style = MaterialTheme.typography.bodySmall)
    Text(listOf(item.municipality, item.region).filter { it.isNotBlank() }.joinToString(", "), style = MaterialTheme.typography.bodySmall)
    if (item.summary.isNotBlank()) Text(item.summary)
}
