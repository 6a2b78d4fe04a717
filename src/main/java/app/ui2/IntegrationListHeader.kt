/*
 * Renders the header item of a lazy list of system integrations. It reads the optional list for
 * the client count and recent errors, and wires the create and clear-errors callbacks. Both
 * buttons are disabled while busy is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemIntegrationListDto

/** Header item of the system integrations list: title, client count and the two list actions. */
class IntegrationListHeader(
    private val list: SystemIntegrationListDto?,
    private val onCreate: () -> Unit,
    private val busy: Boolean,
    private val onClearErrors: () -> Unit,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = s0.callComposable(composer) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Integrace", fontWeight = FontWeight.Bold)
            // A null list or a null client list shows 0 instead of failing.
            Text("Klienti: ${list?.clients?.size ?: 0}")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onCreate, enabled = !busy) { Text("Přidat klienta") }
                // The clear-errors button appears only when there is at least one recent error. A
                // null list or a null error list hides it.
                if (!list?.recentErrors.isNullOrEmpty()) {
                    OutlinedButton(onClick = onClearErrors, enabled = !busy) { Text("Vymazat chyby") }
                }
            }
        }
    }
}
