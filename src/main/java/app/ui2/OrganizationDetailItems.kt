package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicOrganizationDetailDto

/**
 * The sections of an organization's public page, each only when the branding shows it: header
 * and links, story, upcoming rides, fleet, gallery, people and campaigns.
 * onOpenUrl opens a web address, onOpenGallery the whole gallery, onOpenEvent an event,
 * onOpenVehicleGallery a vehicle's photos, onOpenFundraising a campaign,
 * onMember a member dialog (id, name) and onVehicle a vehicle dialog.
 */
internal fun LazyListScope.organizationDetailItems(
    errorMessage: String?,
    showRides: Boolean,
    content: PublicOrganizationContent,
    showStory: Boolean,
    dto: PublicOrganizationDetailDto,
    showFleet: Boolean,
    showGallery: Boolean,
    showPeople: Boolean,
    onOpenUrl: (String) -> Unit,
    onOpenGallery: (String) -> Unit,
    onOpenEvent: (String) -> Unit,
    onOpenVehicleGallery: (String) -> Unit,
    onOpenFundraising: (String) -> Unit,
    galleryVehicleIds: Set<String>,
    onMember: (String, String) -> Unit,
    onVehicle: (String) -> Unit,
    onContact: (ContactOption) -> Unit = {},
) {
    item {
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (dto.logoUrl.isNotBlank()) {
                WebPhotoBox(dto.logoUrl, dto.name, Modifier.height(72.dp), ContentScale.Fit)
            }
            Text(dto.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            if (dto.summary.isNotBlank()) Text(dto.summary)
            dto.foundedYear?.let { Text("Založeno $it", style = MaterialTheme.typography.bodySmall) }
            dto.socialLinks.forEach { link -> TextButton(onClick = { onOpenUrl(link.url) }) { Text(link.label) } }
            dto.shopCatalogUrl?.takeIf { it.isNotBlank() }?.let { url -> TextButton(onClick = { onOpenUrl(url) }) { Text("E-shop") } }
        }
    }
    errorMessage?.let { message -> item { Text(message, color = AppColors.error, modifier = Modifier.padding(horizontal = 16.dp)) } }
    if (showStory && (dto.profileContent.isNotBlank() || dto.description.isNotBlank())) {
        item { IconTitle("Náš příběh", Icons.Default.Info) }
        item { Text(dto.profileContent.ifBlank { dto.description }, modifier = Modifier.padding(horizontal = 16.dp)) }
    }
    // Below the story (the page opens on it), the contact choices (OptionCallbackSelector variants 18, 17, 16): each opens the message form with its kind and subject.
    item {
        val choose = object : M5.c_2 { override fun invoke(p1: Any?): Any? = onContact(p1 as ContactOption) }
        Column(Modifier.padding(horizontal = 16.dp)) {
            listOf(18 to "Napsat spolku", 17 to "Poptat soukromou jízdu", 16 to "Přidat se jako dobrovolník").forEach { (variant, label) ->
                TextButton(onClick = { OptionCallbackSelector(choose, variant).a() }) { Text(label) }
            }
        }
    }
    if (showRides) {
        item { IconTitle("Jízdy", Icons.Default.DateRange) }
        if (content.rides.isEmpty()) item { Text("Žádné plánované jízdy.", modifier = Modifier.padding(horizontal = 16.dp)) }
        items(content.rides, key = { "ride-" + it.id }) { event ->
            Card(onClick = { onOpenEvent(event.slug) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(event.title, style = MaterialTheme.typography.titleMedium)
                    if (event.summary.isNotBlank()) Text(event.summary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    if (showFleet && dto.vehicles.isNotEmpty()) {
        item { IconTitle("Vozidla", Icons.Default.Star) }
        items(dto.vehicles, key = { "vehicle-" + it.id }) { vehicle ->
            Card(onClick = { onVehicle(vehicle.id) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(vehicle.name, style = MaterialTheme.typography.titleMedium)
                    if (vehicle.vehicleTypeLabel.isNotBlank()) Text(vehicle.vehicleTypeLabel, style = MaterialTheme.typography.bodySmall)
                    if (vehicle.id in galleryVehicleIds) {
                        TextButton(onClick = { onOpenVehicleGallery(vehicle.id) }) { Text("Fotografie") }
                    }
                }
            }
        }
    }
    if (showGallery) {
        item {
            TextButton(onClick = { onOpenGallery(dto.slug) }, modifier = Modifier.padding(horizontal = 16.dp)) { Text("Otevřít galerii") }
        }
    }
    if (showPeople && dto.members.isNotEmpty()) {
        item { IconTitle("Lidé", Icons.Default.Person) }
        items(dto.members, key = { "member-" + it.id }) { member ->
            val name = member.displayName.ifBlank { member.name }
            Card(onClick = { onMember(member.id.toString(), name) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(name, style = MaterialTheme.typography.titleMedium)
                    if (member.roles.isNotEmpty()) Text(member.roles.joinToString(", "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    if (content.campaigns.isNotEmpty()) {
        item { IconTitle("Sbírky", Icons.Default.Favorite) }
        items(content.campaigns, key = { "campaign-" + it.id }) { campaign ->
            Card(onClick = { onOpenFundraising(campaign.id) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(campaign.revision?.title ?: campaign.slug, style = MaterialTheme.typography.titleMedium)
                    Text(campaign.statusLabel, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
