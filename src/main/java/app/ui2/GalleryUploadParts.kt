package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

// The parts of the gallery video upload dialog (GalleryUploadContent).

/** Opens the system picker for a video file. */
fun interface VideoPicker {
    fun launch()
}

/** The chosen video: its file name (the picked name when given) and size in MB. */
@Composable
fun GallerySelectedVideoCard(video: SelectedGalleryVideo, fileName: MutableState<String?>) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(fileName.value ?: video.name, fontWeight = FontWeight.SemiBold)
        Text(String.format(java.util.Locale.ROOT, "%.1f MB", video.sizeBytes / (1024.0 * 1024.0)), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The picker button's label: choose a video, or another one once one is chosen. */
@Composable
fun GalleryPickVideoLabel(selectedVideo: MutableState<SelectedGalleryVideo?>) {
    Text(if (selectedVideo.value == null) "Vybrat video" else "Vybrat jiné video")
}

/**
 * The editable upload form: the organization, then its vehicle and consist, the description, the
 * recording date and the consent with [disclaimer]; each choice or edit goes to its callback.
 */
@Composable
fun GalleryUploadSelectionPanel(
    organizations: List<PublicGalleryOrganizationDto>,
    organization: PublicGalleryOrganizationDto?,
    vehicle: PublicGalleryVehicleDto?,
    consist: PublicGalleryConsistDto?,
    description: String,
    recordingDate: String,
    consent: Boolean,
    disclaimer: String,
    onOrganization: (PublicGalleryOrganizationDto) -> Unit,
    onVehicle: (PublicGalleryVehicleDto?) -> Unit,
    onConsist: (PublicGalleryConsistDto?) -> Unit,
    onDescription: (String) -> Unit,
    onRecordingDate: (String) -> Unit,
    onConsent: (Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Spolek")
        organizations.forEach { option ->
            TextButton(onClick = { onOrganization(option) }) { Text((if (option.id == organization?.id) "✓ " else "") + option.name) }
        }
        if (organization != null && organization.vehicles.isNotEmpty()) {
            Text("Vozidlo")
            organization.vehicles.forEach { option ->
                TextButton(onClick = { onVehicle(option) }) { Text((if (option.id == vehicle?.id) "✓ " else "") + option.name) }
            }
        }
        if (organization != null && organization.consists.isNotEmpty()) {
            Text("Souprava")
            organization.consists.forEach { option ->
                TextButton(onClick = { onConsist(option) }) { Text((if (option.id == consist?.id) "✓ " else "") + option.name) }
            }
        }
        OutlinedTextField(value = description, onValueChange = onDescription, label = { Text("Popis") })
        OutlinedTextField(value = recordingDate, onValueChange = onRecordingDate, label = { Text("Datum pořízení") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = consent, onCheckedChange = onConsent)
            Text(disclaimer)
        }
    }
}

/** The read-only summary shown while the upload runs. */
@Composable
fun GalleryUploadStepHeader(
    organization: PublicGalleryOrganizationDto?,
    vehicle: PublicGalleryVehicleDto?,
    description: String,
    recordingDate: String,
    consist: PublicGalleryConsistDto?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text("Nahrávání videa…", fontWeight = FontWeight.SemiBold)
        organization?.let { Text("Spolek: " + it.name) }
        vehicle?.let { Text("Vozidlo: " + it.name) }
        consist?.let { Text("Souprava: " + it.name) }
        if (description.isNotBlank()) Text(description)
        if (recordingDate.isNotBlank()) Text("Pořízeno: $recordingDate")
    }
}

/** The colour of an upload error message. */
val GalleryUploadErrorColor: Color
    @Composable get() = MaterialTheme.colorScheme.error
