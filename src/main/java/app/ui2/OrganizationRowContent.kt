package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemOrganizationDto

/**
 * Row item of the system organizations list: the organization's name, slug and state, with an
 * edit action ([onEdit]) and a managers action ([onManagers]), each handed the organization.
 */
class OrganizationRowContent(
    private val organizations: List<SystemOrganizationDto>,
    private val onEdit: (Any?) -> Unit,
    private val onManagers: (Any?) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = s0.callComposable(composer) {
        val organization = organizations[index]
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(organization.name, fontWeight = FontWeight.Bold)
                Text("${organization.slug} · ${if (organization.isActive) "aktivní" else "neaktivní"}")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onEdit(organization) }) { Text("Upravit") }
                    TextButton(onClick = { onManagers(organization) }) { Text("Správci") }
                }
            }
        }
    }
}
