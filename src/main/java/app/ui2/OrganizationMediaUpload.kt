/*
 * Reads a picked file's bytes on the IO dispatcher and uploads them for an organization, either as
 * a library photo with alt text, title and description or as a named asset. The busy flag brackets
 * the work, failures go to message and success text to outputMessage, and only a successful upload
 * triggers the reload.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun organizationMediaUpload(
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    kind: String,
    application: M131Application,
    organization: OrganizationEntity,
    context: Context,
    uri: Uri,
    mediaAlt: MutableState<String>,
    mediaTitle: MutableState<String>,
    mediaDescription: MutableState<String>,
    outputMessage: MutableState<String?>,
    reloadOrganization: () -> Unit,
    selectedUri: MutableState<Uri?>
) {
    busy.value = true
    message.value = null
    runCatching {
        // A null stream throws here and, like any upload error, ends in onFailure.
        val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
        val governanceRepository = application.repository.governance
        if (kind == "media") {
            // Blank alt text fails through require before any upload starts.
            require(mediaAlt.value.isNotBlank()) { "Doplňte alternativní popis fotografie." }
            governanceRepository.uploadOrganizationMedia(
                organization.id,
                bytes,
                mediaTitle.value,
                mediaAlt.value,
                mediaDescription.value
            )
            outputMessage.value = "Fotografie byla přidána do mediální knihovny."
        } else {
            governanceRepository.uploadOrganizationAsset(organization.id, kind, bytes)
            // Any kind other than media or logo is reported as a background.
            outputMessage.value = if (kind == "logo") "Logo bylo uloženo." else "Pozadí bylo uloženo."
        }
    }.onSuccess { reloadOrganization() }
        .onFailure { message.value = errorMessage(it) }
    busy.value = false
    selectedUri.value = null
}
