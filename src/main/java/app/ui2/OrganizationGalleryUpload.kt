/*
 * Lets an organisation upload a photo to its gallery and then edit what it sent. A picked image
 * becomes the pending photo, and reduceFlowState moves the workflow stage. The screen shows in
 * turn the pick button, the caption and author fields, and the send step drawn by
 * PublicGalleryScreen, which gets the shared states and a callback that puts an uploaded photo at
 * the front of sent. Sent photos that allow editing open GalleryPhotoEditForm, which saves through
 * galleryPhotoScreenCoroutine and swaps the saved copy into the list. All of this state is
 * remembered here, so sent only holds uploads made while this composable stays in composition.
 */
package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.FareComposables.reduceFlowState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto
import kotlinx.coroutines.launch

/**
 * The organisation gallery's own photos (route "gallery"): one picked from the device gets its
 * caption and author, "Pokračovat" leads to the confirmation and "Odeslat fotografii" (the
 * PublicGalleryScreen) sends it through StudioEditorActions' upload (GalleryPhotoUploader:
 * only from the confirmation, the workflow then uploading). The photos sent here are listed with
 * their status and edited through the galleryPhotoScreenCoroutine.
 */
@Composable
internal fun OrganizationGalleryUpload(application: M131Application, organizationId: String?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The organisation is resolved again whenever organizationId changes. It is null until
    // organizationOrFirst returns, and that keeps the pick button disabled.
    val organization by produceState<String?>(null, organizationId) { value = organizationOrFirst(application, organizationId) }
    val pending = remember { mutableStateOf<PendingGalleryPhoto?>(null) }
    val flow = remember { mutableStateOf(GalleryUploadWorkflowState()) }
    // Typed Any? because textField and PublicGalleryScreen take MutableState<Any?>; an error is
    // shown only when it holds a String.
    val error = remember { mutableStateOf<Any?>(null) }
    val caption = remember { mutableStateOf<Any?>("") }
    val author = remember { mutableStateOf<Any?>("") }
    val uploading = remember { mutableStateOf<Any?>(false) }
    val sent = remember { mutableStateOf<List<GalleryPhotoDto>>(emptyList()) }
    val editing = remember { mutableStateOf<GalleryPhotoDto?>(null) }
    val saving = remember { mutableStateOf(false) }
    // A cancelled pick yields a null uri and changes nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // A new pick replaces any pending photo and sends the EDIT choice through
            // reduceFlowState.
            pending.value = PendingGalleryPhoto(uri, null, null)
            flow.value = reduceFlowState(flow.value, UploadChoice.EDIT)
        }
    }
    (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // Local copies let the null checks below smart-cast the state values.
    val photo = pending.value
    val orgId = organization
    // The first branch wins while no photo is pending or the organisation is unknown. Stage PICK
    // then shows the fields, and every other stage shows the send step.
    if (photo == null || orgId == null) {
        Button(onClick = { picker.launch("image/*") }, enabled = orgId != null) { Text("Nahrát fotografii") }
    } else if (flow.value.stage == FlowStep.PICK) {
        textField(caption, "Popisek")
        textField(author, "Autor")
        // Continue only advances the workflow; caption and author stay in their states for the
        // send step.
        Button(onClick = { flow.value = reduceFlowState(flow.value, UploadChoice.CONTINUE) }) { Text("Pokračovat") }
    } else {
        // The summary uses each state's toString, and the fields start from "".
        Text("${caption.value} · ${author.value}")
        // The send button (PublicGalleryScreen: StudioEditorActions' upload), a spinner while uploading.
        PublicGalleryScreen(
            scope, context, application, orgId, null, null, { sent.value = listOf(it as GalleryPhotoDto) + sent.value },
            flow.value.stage == FlowStep.UPLOADING, pending, flow, error, caption, author, uploading,
        ).invoke(v0.n_2.of(currentComposer), 0)
    }
    // Newest uploads come first, because the send callback prepends them.
    sent.value.forEach { item ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("${item.caption} · ${item.authorName} · ${item.statusLabel}")
            // The edit button appears only for photos whose canEdit is true.
            if (item.canEdit) TextButton(onClick = { editing.value = item }) { Text("Upravit") }
        }
    }
    // While editing holds a photo, its form is drawn below the list; closing it sets editing back
    // to null.
    editing.value?.let { item -> GalleryPhotoEditForm(application, item, saving, sent, error) { editing.value = null } }
}

/** A sent photo's caption and author, saved by galleryPhotoScreenCoroutine (its vehicle and consist kept). */
@Composable
private fun GalleryPhotoEditForm(
    application: M131Application,
    item: GalleryPhotoDto,
    saving: MutableState<Boolean>,
    sent: MutableState<List<GalleryPhotoDto>>,
    error: MutableState<Any?>,
    onClose: () -> Unit,
) {
    // The fields are remembered per item, so choosing another photo resets them to that photo's
    // caption and author.
    val scope = rememberCoroutineScope()
    val caption = remember(item) { mutableStateOf<Any?>(item.caption) }
    val author = remember(item) { mutableStateOf<Any?>(item.authorName) }
    textField(caption, "Popisek")
    textField(author, "Autor")
    // saving is raised before the launch, and the button stays disabled while it is true; the
    // saving state is handed to galleryPhotoScreenCoroutine.
    Button(
        onClick = {
            saving.value = true
            scope.launch {
                // The photo's vehicle and consist id (or "" with no consist) are passed unchanged.
                // Success replaces the list entry with the same id and then closes the form; a
                // failure message goes to error.
                galleryPhotoScreenCoroutine(
                    application, item, item.vehicle, caption.value.toString(), author.value.toString(), item.consist?.id.orEmpty(), false,
                    { saved -> sent.value = sent.value.map { if (it.id == item.id) saved as GalleryPhotoDto else it }; onClose() },
                    { message -> error.value = message }, saving,
                )
            }
        },
        enabled = !saving.value,
    ) { Text("Uložit") }
}

/**
 * Shared by the upload and edit forms for caption and author.
 */
@Composable
private fun textField(state: MutableState<Any?>, label: String) {
    // The field shows the state's toString and writes each typed String back into the Any? state.
    OutlinedTextField(state.value.toString(), { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
}
