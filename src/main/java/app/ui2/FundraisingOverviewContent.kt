/*
 * Composes an organization's fundraising overview from a single
 * OrganizationFundraisingOverviewDto. It draws a card with the direct-support status, the linked
 * bank account, and the received and pending totals, plus the header of the collections section.
 * Both parts read only the constructor's overview and report clicks through the two lambdas. The
 * access flags in the overview decide whether each button appears at all.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import app.ui2.FundraisingAccentColor as fundraisingAccentColor
import app.ui2.AppVersion.activeColor as activeStatusColor
import app.ui2.AppVersion.inactiveColor as inactiveStatusColor

/**
 * Renders the fundraising overview; the direct-support button runs onActionClick, the collections
 * button onCollectionsClick.
 */
internal class FundraisingOverviewContent(
    private val overview: OrganizationFundraisingOverviewDto,
    private val onActionClick: () -> Unit,
    private val onCollectionsClick: () -> Unit,
) {
    @Composable
    fun DirectSupportCard() {
        // The Card only adds the full-width frame; DirectSupportCardContent holds every row and
        // can be placed without it.
        Card(modifier = Modifier.fillMaxWidth()) {
            DirectSupportCardContent()
        }
    }

    @Composable
    fun DirectSupportCardContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.AccountBalance,
                    contentDescription = null,
                    tint = fundraisingAccentColor,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Přímé příspěvky spolku",
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The label and its colour both follow directSupportActive, so true shows "Aktivní" in
            // activeStatusColor and false shows "Vypnuté" in inactiveStatusColor.
            Text(
                text = if (overview.directSupportActive) "Aktivní" else "Vypnuté",
                color = if (overview.directSupportActive) activeStatusColor else inactiveStatusColor,
            )
            // Copying the profile into a local lets the null check smart-cast it. With no bank
            // profile, the account line is left out entirely rather than shown empty.
            val bankProfile = overview.bankProfile
            if (bankProfile != null) {
                Text(
                    text = "${bankProfile.displayAccount} · ${if (bankProfile.isVerified) "ověřený" else "neověřený"}",
                )
            }
            // The totals line always shows, with balance as the received amount and pending as the
            // awaiting amount, both passed through formatAmount.
            Text(
                text = "Přijato ${formatAmount(overview.directTotals.balance)} · čeká ${formatAmount(overview.directTotals.pending)}",
            )
            // Only members with finance rights may configure direct support.
            if (overview.access.canFinance) {
                // The label comes from directSupportActionContent; the click goes straight to
                // onActionClick with no extra state.
                OutlinedButton(
                    onClick = onActionClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = directSupportActionContent,
                )
            }
        }
    }

    @Composable
    fun CollectionsHeader() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all remaining width, which pushes the optional button to
            // the end of the row.
            Text(
                text = "Sbírky",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.headlineSmall,
            )
            // This button is gated by canManage, independently of the canFinance check that gates
            // the direct-support button.
            if (overview.access.canManage) {
                TextButton(
                    onClick = onCollectionsClick,
                    content = collectionsActionContent,
                )
            }
        }
    }
}
