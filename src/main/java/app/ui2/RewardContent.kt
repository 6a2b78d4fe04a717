/*
 * Draws one fundraising reward as a padded column of text lines. The name comes first in semibold,
 * then a line with the type and minimum amount, then the description and the remaining stock, each
 * only when present.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.FundraisingRewardDto

/** A reward of a fundraising campaign as card content: name, minimum amount, description and stock. */
class RewardContent(
    private val kind: Int,
    private val reward: FundraisingRewardDto,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(reward.name, fontWeight = FontWeight.SemiBold)
            // The minimum amount is formatted by formatAmount and follows the type label in an "od
            // … Kč" phrase.
            Text(reward.rewardTypeLabel + " · od " + formatAmount(reward.minimumAmount) + " Kč")
            if (reward.description.isNotBlank()) {
                Text(reward.description)
            }
            // Reading the stock into a local lets the null check below treat it as non-null. A
            // null quantity hides the stock line.
            val available = reward.availableQuantity
            if (available != null) {
                Text("Zbývá: $available", color = secondaryTextColor)
            }
        }
    }
}
