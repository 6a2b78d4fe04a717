package volunteer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

/**
 * The volunteer positions of one organisation, as ActionLambda4's kind 3 hands them: the organisations to
 * choose from (a chip each, [onOrganization]), the chosen one's positions and its other entries, a row each
 * opening ([onOpen]), editing ([onEdit]), hiding or showing ([onToggle]) and deleting it ([onDelete]),
 * and 'Nová pozice' ([onCreate]); nothing is pressed while [busy].
 */
fun showPositionsList(
    organizations: List<*>, organization: VolunteerOrganizationDto, positions: List<*>, entries: List<*>, busy: Boolean,
    onOrganization: (Any?) -> Any?, onCreate: () -> Any?, onOpen: (Any?) -> Any?, onEdit: (Any?) -> Any?,
    onToggle: (Any?) -> Any?, onDelete: (Any?) -> Any?, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                organizations.filterIsInstance<VolunteerOrganizationDto>().forEach { item ->
                    FilterChip(selected = item.id == organization.id, onClick = { onOrganization(item) }, label = { Text(item.name) }, enabled = !busy)
                }
            }
            Text(organization.name, fontWeight = FontWeight.Bold)
            OutlinedButton(onClick = { onCreate() }, enabled = !busy) { Text("Nová pozice") }
            (positions + entries).forEach { item ->
                val opportunity = item as? VolunteerOpportunityDto
                Text(opportunity?.let { "${it.title} · ${it.statusLabel}" } ?: item.toString())
                Row {
                    TextButton(onClick = { onOpen(item) }, enabled = !busy) { Text("Otevřít") }
                    TextButton(onClick = { onEdit(item) }, enabled = !busy) { Text("Upravit") }
                    TextButton(onClick = { onToggle(item) }, enabled = !busy) { Text("Skrýt / zobrazit") }
                    TextButton(onClick = { onDelete(item) }, enabled = !busy) { Text("Smazat") }
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
