/*
 * Renders a card that describes a reservation's automatic unpaid-expiry policy as a lazy list
 * item. An enabled policy shows the warning and cancellation day counts, the warning subject and
 * an optional minimum age; a disabled policy shows a short note instead. The settings button
 * appears only when minAgeDays is set and an onRetry callback was given.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationExpiryPolicyDto

class ExpiryPolicyContent(private val policy: ReservationExpiryPolicyDto, private val onRetry: (() -> Unit)?, private val enabled: Boolean) {

    @Composable
    fun LazyItemScope.Item() {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Text("Automatické hlídání neuhrazených rezervací", fontWeight = FontWeight.SemiBold)
                if (policy.enabled) {
                    Text("${policy.basisLabel}: nastaveno ${policy.warningDays} dní; zrušení za ${policy.cancelAfterDays} dní po upozornění.")
                    Text(policy.warningSubject, color = secondaryTextColor)
                    // Copying the property to a local val lets the null check smart-cast it for
                    // the text template.
                    val minAgeDays = policy.minAgeDays
                    if (minAgeDays != null) {
                        Text("Nejdříve po rezervaci (dny) · $minAgeDays")
                    }
                } else {
                    Text("Pro tuto akci je vypnuté.", color = secondaryTextColor)
                }
                // This check does not depend on policy.enabled, so the button can also appear for
                // a disabled policy.
                if (policy.minAgeDays != null) {
                    val action = onRetry
                    if (action != null) {
                        TextButton(onClick = action, enabled = !enabled) { Text("Změnit v nastavení") }
                    }
                }
            }
        }
    }
}
