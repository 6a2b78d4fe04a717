/*
 * Renders one fundraising event's support options as a card, with the event title, the
 * organization name and up to two full-width buttons. Two flags on the DTO decide which buttons
 * appear. Each button passes the same DTO back to its own callback, so the caller decides what to
 * open.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingEventSupportDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, so with both flags false the card shows only the two text lines.
 */
@Composable
private fun EventSupportContent(
    eventSupport: FundraisingEventSupportDto,
    onDirectSupportClick: (FundraisingEventSupportDto) -> Unit,
    onCampaignsClick: (FundraisingEventSupportDto) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            Text(eventSupport.eventTitle, style = MaterialTheme.typography.titleMedium)
            Text(eventSupport.organization.name, color = Muted)
            // The filled button appears only when directSupportEnabled is true, and when both
            // flags are true it sits above the outlined campaigns button.
            if (eventSupport.directSupportEnabled) {
                Button(
                    onClick = { onDirectSupportClick(eventSupport) },
                    modifier = Modifier.fillMaxWidth(),
                ) { DirectSupportButtonLabel() }
            }
            // This check is independent of the one above, so both, one or neither button can
            // appear.
            if (eventSupport.showCampaignsEnabled) {
                OutlinedButton(
                    onClick = { onCampaignsClick(eventSupport) },
                    modifier = Modifier.fillMaxWidth(),
                ) { CampaignsButtonLabel() }
            }
        }
    }
}

/** The direct-support button's label: the text EventDetailContent2 shows for the same flag. */
@Composable
private fun DirectSupportButtonLabel() {
    Text("Chci přispět na provoz")
}

/** The campaigns button's label: the text EventDetailContent2 shows for the same flag. */
@Composable
private fun CampaignsButtonLabel() {
    Text("Aktuální sbírky")
}
