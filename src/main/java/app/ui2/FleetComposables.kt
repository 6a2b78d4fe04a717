package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.OrganizationEntity

/** The fleet's selected consist or vehicle (VolunteerProfileAction kind 0), as the editor's target names it. */
class FleetSelection(val kind: String, val id: String)

/** The fleet's organisation picker, written from its restart lambda VolunteerProfileAction (kind 0). */
object FleetComposables {
    /**
     * The chosen [organization] and its fleet's counts, each organisation of [items] as a button
     * handing it to [onSelect], the [selection] shown, [onAdd] and [onRefresh] as the picker's
     * actions; [busy] disables them.
     */
    @JvmStatic
    fun organizationPicker(
        items: List<*>,
        organization: OrganizationEntity?,
        overview: FleetOverviewDto?,
        selection: FleetSelection?,
        busy: Boolean,
        onSelect: (Any?) -> Any?,
        onSecond: (Any?) -> Any?,
        onThird: (Any?) -> Any?,
        onAdd: () -> Any?,
        onFourth: (Any?) -> Any?,
        onRefresh: () -> Any?,
        onFifth: (Any?) -> Any?,
        onSixth: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Column {
            Text(organization?.name ?: "Vyberte spolek")
            overview?.let { Text("Vozidla: ${it.vehicles.size} · Soupravy: ${it.consists.size}") }
            selection?.let { Text("Vybráno: ${it.kind} ${it.id}") }
            items.forEach { item ->
                TextButton(onClick = { onSelect(item) }, enabled = !busy) {
                    Text((item as? OrganizationEntity)?.name ?: item.toString())
                }
            }
            TextButton(onClick = { onAdd() }, enabled = !busy) { Text("Přidat") }
            TextButton(onClick = { onRefresh() }, enabled = !busy) { Text("Obnovit") }
        }
    }
}
