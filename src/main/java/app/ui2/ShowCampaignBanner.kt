package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.MarketingCampaignDto

/**
 * Marketing campaign card: title, organization and scope, audience basis, status, counts, last
 * error and the approve or reject actions the server allows. A button calls onDecision with the
 * campaign id and "approve" or "reject"; both are disabled while loading.
 */
@Composable
fun showCampaignBanner(
    campaign: MarketingCampaignDto,
    loading: Boolean,
    onDecision: (String, String) -> Any?,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Text(campaign.eventTitle, fontWeight = FontWeight.SemiBold)
            Text(campaign.organizationName + " \u00b7 " + campaign.scopeLabel)
            if (campaign.audienceBasisLabel.isNotBlank()) {
                Text(campaign.audienceBasisLabel)
            }
            Text(campaign.statusLabel, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Medium)
            // Without completedAt the audience count is the saved selection, with it the processed
            // contacts.
            val basis = if (campaign.completedAt == null) "ulo\u017een\u00fd v\u00fdb\u011br " else "zpracovan\u00e9 kontakty "
            Text(
                "E-mail p\u0159ijat\u00fd SMTP ${campaign.emailSentCount} \u00b7 SMS ve front\u011b ${campaign.smsQueuedCount} \u00b7 " +
                    basis + campaign.audienceCount,
                style = MaterialTheme.typography.bodySmall,
            )
            if (campaign.lastError.isNotBlank()) {
                Text(campaign.lastError, color = MaterialTheme.colorScheme.error)
            }
            if (campaign.allowedActions.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The MarketingCampaignDecision (variant 0 approves, else rejects) hands the id and action on.
                    val decide = object : M5.e { override fun invoke(id: Any?, action: Any?): Any? = onDecision(id as String, action as String) }
                    if ("approve" in campaign.allowedActions) {
                        Button(onClick = { MarketingCampaignDecision(decide, campaign, 0).a() }, enabled = !loading) { Text("Schv\u00e1lit") }
                    }
                    if ("reject" in campaign.allowedActions) {
                        OutlinedButton(onClick = { MarketingCampaignDecision(decide, campaign, 1).a() }, enabled = !loading) { Text("Zam\u00edtnout") }
                    }
                }
            }
        }
    }
}
