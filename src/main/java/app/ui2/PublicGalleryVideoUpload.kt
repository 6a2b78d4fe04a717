/*
 * Lets a signed-in visitor pick a video from the device and fill in its details for the public
 * gallery. selectedGalleryVideo reads the picked Uri's name, size and type through the content
 * resolver. VideoUploadForm keeps every form value in remembered states and hands them all to one
 * VideoUploadAction, which the main button runs. Until a video is picked, only the add button
 * shows. After that come the organisation choice, caption, author, consent and the two buttons.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import java.io.File

/**
 * The picked video's name, size and type as the VideoUploadAction checks them: the
 * provider's display name and size (a file's own, for a file Uri); an unknown size stays -1.
 */
internal fun selectedGalleryVideo(context: Context, uri: Uri): SelectedGalleryVideo {
    // The name falls back to the Uri's last path segment when the provider gives no display name
    // or the query returns no cursor.
    var name = uri.lastPathSegment.orEmpty()
    var size = -1L
    // query can return null, and then the safe call skips the block; use closes the cursor either
    // way.
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // getColumnIndex returns -1 for a column the provider lacks, so each index is checked
            // before it is read.
            if (nameIndex >= 0) name = cursor.getString(nameIndex) ?: name
            // A null SIZE value leaves the size at -1, the unknown mark.
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
        }
    }
    // For a file Uri, the file's own length replaces any size from the query; File.length gives 0
    // for a missing file.
    if (uri.scheme == "file") size = File(uri.path.orEmpty()).length()
    // getType can return null, for example for a file Uri, and then the type is taken as
    // video/mp4.
    return SelectedGalleryVideo(uri, name, size, context.contentResolver.getType(uri) ?: "video/mp4")
}

/**
 * A signed-in visitor's video for the public gallery (showVideoUpload): picked from the device, with
 * its organisation (one of [organizations]), caption, author and the author's consent ([consentText]);
 * "Pokračovat" and "Odeslat video" are the VideoUploadAction (its checks against
 * [videoMaxMb], then PublicGalleryUploadTask -> uploadPublicGalleryVideo); "Zrušit" drops the pick.
 */
@Composable
internal fun VideoUploadForm(
    application: M131Application,
    organizations: List<PublicGalleryOrganizationDto>,
    consentText: String,
    videoMaxMb: Int,
    videoMaxMinutes: Int,
    onDone: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A null value means nothing is picked yet, which the early return below relies on.
    val video = remember { mutableStateOf<SelectedGalleryVideo?>(null) }
    val organization = remember { mutableStateOf<PublicGalleryOrganizationDto?>(null) }
    val vehicle = remember { mutableStateOf<PublicGalleryVehicleDto?>(null) }
    val consist = remember { mutableStateOf<PublicGalleryConsistDto?>(null) }
    val caption = remember { mutableStateOf<String?>("") }
    val author = remember { mutableStateOf<String?>("") }
    val consent = remember { mutableStateOf(false) }
    // Chooses the main button's label; clear sets it back to false.
    val confirmed = remember { mutableStateOf(false) }
    // While true, both buttons are disabled.
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // GetContent hands back null when the user backs out, and then any earlier pick stays.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) video.value = selectedGalleryVideo(context, uri)
    }
    // Resets the pick and the text fields but keeps the chosen organisation, vehicle and consist.
    fun clear() {
        video.value = null; confirmed.value = false; consent.value = false; caption.value = ""; author.value = ""; error.value = null
    }
    // The action is rebuilt on each recomposition over the same remembered states; on success it
    // clears the form before calling onDone.
    val action = VideoUploadAction(
        scope, video, organization, videoMaxMb, error, consent, confirmed, busy, application, context,
        { clear(); onDone() }, vehicle, consist, caption, author,
    )
    // The error shows above both the picker button and the form.
    error.value?.let { Text(it) }
    if (video.value == null) {
        Button(onClick = { picker.launch("video/*") }) { Text("Přidat video") }
        // Returning here ends this composition, so the code below always has a picked video.
        return
    }
    Text("${video.value!!.name} · nejvýše $videoMaxMb MB a $videoMaxMinutes min")
    organizations.forEach { o ->
        TextButton(onClick = { organization.value = o }) {
            // The check mark follows id equality, so an equal organisation from a reloaded list
            // still shows as chosen.
            if (organization.value?.id == o.id) Text("✓ ")
            GalleryOrganizationTitle(o, 0).invoke(v0.n_2.of(currentComposer), 0)
        }
    }
    VideoField(caption, "Popisek videa")
    VideoField(author, "Autor videa")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Checkbox(consent.value, { consent.value = it })
        Text(consentText)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The same action runs under both labels.
        Button(onClick = action, enabled = !busy.value) { Text(if (confirmed.value) "Odeslat video" else "Pokračovat") }
        TextButton(onClick = { clear(); onCancel() }, enabled = !busy.value) { Text("Zrušit") }
    }
}

@Composable
private fun VideoField(state: MutableState<String?>, label: String) {
    // A null value shows as an empty field.
    OutlinedTextField(state.value.orEmpty(), { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
}
