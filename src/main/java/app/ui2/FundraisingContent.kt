/*
 * Renders one fundraising campaign revision as a Compose screen that is called like a composable
 * function. With contentKind 0 it lays out a scrolling, padded column: an optional hero image,
 * type label, title, summary, story and purpose, the goal against the committed amount, reward
 * cards, reward terms and the action buttons. Any other contentKind draws a Surface capped at
 * 760dp wide and places inside it a new instance with the same data and kind 0, so both layouts
 * share one body. The header slot, when present, drives a full-width primary button, and the
 * footer slot always drives a trailing text button.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRevisionDto
import cz.valrator.kontrola.data.FundraisingRewardDto

class FundraisingContent(
    val revision: FundraisingRevisionDto,
    val baseUrl: String,
    val campaign: FundraisingCampaignDto,
    val rewards: List<FundraisingRewardDto>,
    val headerSlot: (() -> Unit)?,
    val footerSlot: () -> Unit,
    val contentKind: Int,
) {
    @Composable
    operator fun invoke() {
        when (contentKind) {
            0 -> {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // A blank hero URL, whether empty or only whitespace, drops the image with no
                // placeholder in its place.
                if (!revision.heroUrl.isBlank()) {
                    // The 1.6 aspect ratio with Fit scaling keeps the whole poster visible across
                    // the full width and letterboxes it instead of cropping.
                    AsyncImage(
                        model = rememberImageModel(revision.heroUrl, baseUrl),
                        contentDescription = "Plak\u00e1t " + revision.title,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1.6f),
                        contentScale = ContentScale.Fit,
                    )
                }
                Text(revision.campaignTypeLabel, color = FundraisingAccentColor, fontWeight = FontWeight.SemiBold)
                Text(revision.title, style = MaterialTheme.typography.headlineSmall)
                Text(revision.summary)
                HorizontalDivider()
                Text("P\u0159\u00edb\u011bh", fontWeight = FontWeight.SemiBold)
                Text(revision.story)
                Text("\u00da\u010del podpory", fontWeight = FontWeight.SemiBold)
                Text(revision.purpose)
                // The goal comes from the revision but the committed sum comes from the campaign,
                // so both objects must describe the same campaign.
                Text("C\u00edl " + formatAmount(revision.goalAmount) + " \u00b7 podpo\u0159eno " + formatAmount(campaign.committedAmount))
                // With no rewards the heading is left out as well, so it never sits over an empty
                // list.
                if (rewards.isNotEmpty()) {
                    Text("Odm\u011bny", style = MaterialTheme.typography.titleLarge)
                    for (reward in rewards) {
                        Card(Modifier.fillMaxWidth()) { RewardContent(22, reward)() }
                    }
                }
                // Terms appear only for the exact type string "reward" and only when the terms
                // text is not blank.
                if (revision.campaignType == "reward" && !revision.rewardTerms.isBlank()) {
                    Text("Podm\u00ednky odm\u011bn", fontWeight = FontWeight.SemiBold)
                    Text(revision.rewardTerms)
                }
                if (headerSlot != null) {
                    // A null header slot hides the primary button; otherwise the slot itself is
                    // the click handler.
                    Button(onClick = headerSlot, modifier = Modifier.fillMaxWidth(), content = FundraisingSlots.primaryButtonContent)
                }
                TextButton(onClick = footerSlot, modifier = Modifier.align(Alignment.End), content = FundraisingSlots.secondaryButtonContent)
            } }
            else -> {
            // The inner instance uses kind 0, so it draws the column body and does not wrap itself
            // again.
            Surface(modifier = Modifier.widthIn(max = 760.dp).fillMaxWidth(), shape = MaterialTheme.shapes.large) { FundraisingContent(revision, baseUrl, campaign, rewards, headerSlot, footerSlot, 0)() } }
        }
    }
}
