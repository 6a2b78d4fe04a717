package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicOrganizationDetailDto

// The organisation detail list's sections (OrganizationDetailContent), written from its calls:
// plain, each showing what it is passed; guess: every title and label.

/** The leading support section: the passed title as a heading (the variant names the call site). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EventSupportSection(title: String, variant: Int) {
    Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(vertical = 8.dp))
}

/** The organisation's header (part 0: name, summary, founding year) or its description (part 2). */
@Composable
fun OrganizationDetailContent2(detail: PublicOrganizationDetailDto, part: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (part == 0) {
            Text(detail.name, style = MaterialTheme.typography.headlineSmall)
            if (detail.summary.isNotBlank()) Text(detail.summary)
            detail.foundedYear?.let { Text("Založeno $it", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        } else {
            Text(detail.description)
        }
    }
}

/**
 * The header's four actions (e-mail, phone, support, web): e-mail and web hand the organisation to their callback, phone
 * and support its contact phone and support address (the OrganizationDetailAction 2 and 1).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenSectionContent(
    detail: PublicOrganizationDetailDto, onPrimary: (Any?) -> Unit, onSecondary: (Any?) -> Unit, onTertiary: (Any?) -> Unit,
    onQuaternary: (Any?) -> Unit, variant: Int,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("E-mail" to onPrimary, "Telefon" to onSecondary, "Podpora" to onTertiary, "Web" to onQuaternary).forEachIndexed { index, (label, action) ->
            val field = object : M5.c_2 { override fun invoke(p1: Any?): Any? = action(p1) }
            OutlinedButton(onClick = { if (index in 1..2) OrganizationDetailAction(field, detail, 3 - index).a() else action(detail) }) { Text(label) }
        }
    }
}

/** After the gallery's previews: the whole gallery ('Otevřít galerii': ActionCallbacks2 variant 3 hands the organisation's gallery filter on). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailCallbackContent(variant: Int, onAction: (Any?, Any?) -> Unit, detail: PublicOrganizationDetailDto) {
    OutlinedButton(onClick = ActionCallbacks2(3, onAction, detail), modifier = Modifier.padding(horizontal = 16.dp)) { Text("Otevřít galerii") }
}

/** The organisation's fundraising campaigns: one card each (title, state, confirmed of goal), the card and 'Podpořit' hand the campaign on. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ComposableSlotContent(onOpen: (Any?) -> Unit, detail: PublicOrganizationDetailDto, content: PublicOrganizationContent, variant: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Sbírky")
        content.campaigns.forEach { campaign ->
            Card(onClick = { onOpen(campaign) }, modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(campaign.revision?.title ?: campaign.slug, style = MaterialTheme.typography.titleMedium)
                    Text(campaign.statusLabel)
                    Text("${campaign.confirmedAmount} / ${campaign.goalAmount} Kč")
                    OutlinedButton(onClick = { onOpen(campaign) }) { Text("Podpořit") }
                }
            }
        }
    }
}
