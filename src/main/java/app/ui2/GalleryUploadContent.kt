/*
 * Renders the body of the gallery video upload dialog from state holders owned by the caller. It
 * reads their current values and writes the user's edits straight back into them. While uploading
 * is false, it shows the video picker button, the size and length limits and the selection panel,
 * and each panel callback assigns the matching state. Once uploading turns true, those editable
 * controls are replaced by a read-only header that summarizes the chosen organization, vehicle,
 * consist, description and date. A selected video card and any non-null message are shown in both
 * modes.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

/** Obsah dialogu pro výběr, popis a odeslání videa do veřejné galerie. */
@Composable
fun CardScope.GalleryUploadContent(
    picker: VideoPicker,
    maxSizeMb: Int,
    maxMinutes: Int,
    organizations: List<PublicGalleryOrganizationDto>,
    selectedVideo: MutableState<SelectedGalleryVideo?>,
    selectedFileName: MutableState<String?>,
    uploading: MutableState<Boolean>,
    organization: MutableState<PublicGalleryOrganizationDto?>,
    vehicle: MutableState<PublicGalleryVehicleDto?>,
    consist: MutableState<PublicGalleryConsistDto?>,
    description: MutableState<String>,
    recordingDate: MutableState<String>,
    consent: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    // Reading selectedVideo.value during composition subscribes this composable to it, so picking
    // a video recomposes it and shows the card below.
    val video = selectedVideo.value
    if (video != null) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
            GallerySelectedVideoCard(video, selectedFileName)
        }
    }
    // The uploading flag gates all editing: while it is true, the picker and the panel are not
    // composed, so the selection cannot change during an upload.
    if (!uploading.value) {
        // The launch method reference serves as the click handler, and the label receives
        // selectedVideo so it can reflect whether a video is already chosen.
        androidx.compose.material3.OutlinedButton(picker::launch, Modifier.fillMaxWidth()) {
            GalleryPickVideoLabel(selectedVideo)
        }
        Text(
            "Nejvýše $maxSizeMb MB a po kontrole nejvýše $maxMinutes minut.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The panel gets plain values rather than the states, so the only way its edits reach the
        // caller is through these callbacks, and each write then triggers recomposition with the
        // new value.
        GalleryUploadSelectionPanel(
            organizations = organizations,
            organization = organization.value,
            vehicle = vehicle.value,
            consist = consist.value,
            description = description.value,
            recordingDate = recordingDate.value,
            consent = consent.value,
            disclaimer = "Jsem autorem videa nebo mám svolení k jeho zveřejnění včetně zachycených osob.",
            onOrganization = { selected ->
                // změna organizace ruší dříve zvolené vozidlo i soupravu
                organization.value = selected
                vehicle.value = null
                consist.value = null
            },
            onVehicle = { vehicle.value = it },
            onConsist = { consist.value = it },
            onDescription = { description.value = it },
            onRecordingDate = { recordingDate.value = it },
            onConsent = { accepted -> consent.value = accepted },
        )
    } else {
        GalleryUploadStepHeader(
            organization = organization.value,
            vehicle = vehicle.value,
            description = description.value,
            recordingDate = recordingDate.value,
            consist = consist.value,
        )
    }
    // This sits after the if/else, so an error stays visible both while editing and during the
    // upload.
    message.value?.let {
        Text(
            text = it,
            color = GalleryUploadErrorColor,
            fontWeight = FontWeight.Bold,
        )
    }
}
