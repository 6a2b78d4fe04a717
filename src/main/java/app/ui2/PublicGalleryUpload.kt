package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.FareComposables.reduceFlowState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.io.File

/**
 * A signed-in visitor's own photos in the public gallery (route "public-gallery"): "Přidat
 * fotografii" opens the upload dialog, whose body is the GalleryUploadDialogContent
 * (a photo taken or picked from the device, its organisation, vehicle, consist, caption, author and
 * the author's consent); "Pokračovat" and "Odeslat fotografii" are the
 * GalleryUploadAction (without and with the confirmation: checks, the workflow's steps,
 * uploadGalleryPhoto; then the PhotoUploadCallback: its notice, her list reloaded). Below it the video upload (showVideoUpload). "Moje fotografie" lists the uploads with their
 * status; one is edited (the SaveGalleryMediaJob) or deleted (deleteGalleryMedia), each then told and
 * reloaded by the MediaTrashAction.
 */
@Composable
internal fun PublicGalleryUpload(application: M131Application) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val refresh = remember { mutableIntStateOf(0) }
    val error = remember { mutableStateOf<String?>(null) }
    val gallery by produceState(PublicGalleryDto()) {
        value = runCatching { application.repository.publicGallery(false, null, null, null) }
            .onFailure { if (it is CancellationException) throw it; error.value = it.message ?: it.toString() }.getOrDefault(PublicGalleryDto())
    }
    val organizations = gallery.organizations
    val mineAll by produceState(PublicGalleryDto(), refresh.intValue) {
        value = runCatching { application.repository.publicGallery(true, null, null, null) }
            .onFailure { if (it is CancellationException) throw it; error.value = it.message ?: it.toString() }.getOrDefault(PublicGalleryDto())
    }
    // Hers, photos and videos, as the delete and save actions take them (their target).
    // "Upravit" opens one (the PublicGalleryPhotoLambda and GalleryVideoLoadAction: the
    // error cleared, the edit target built from the item and the gallery's organisations).
    val editing = remember { mutableStateOf<PublicGalleryOwnerTarget?>(null) }
    // What she may do with each is the buildUploadState (all hers: she is the owner).
    val mine = mineAll.photos.map { p ->
        MyGalleryMedia(buildPhotoItem(p, organizations), "", p.statusLabel, buildUploadState(true, "photo", p.status, p.canEdit, p.canDelete, false),
            null, PublicGalleryPhotoLambda(p, organizations, error, editing, 0))
    } + mineAll.videos.map { v ->
        MyGalleryMedia(buildVideoItem(v, organizations), "Video: ", v.statusLabel, buildUploadState(true, "video", v.status, v.canEdit, v.canDelete, v.canRetry),
            v, GalleryVideoLoadAction(v, organizations, v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(editing), 0))
    }
    val photo = remember { mutableStateOf<SelectedGalleryPhoto?>(null) }
    val organization = remember { mutableStateOf<PublicGalleryOrganizationDto?>(null) }
    val vehicle = remember { mutableStateOf<PublicGalleryVehicleDto?>(null) }
    val consist = remember { mutableStateOf<PublicGalleryConsistDto?>(null) }
    val caption = remember { mutableStateOf("") }
    val author = remember { mutableStateOf("") }
    val rights = remember { mutableStateOf(false) }
    val flow = remember { mutableStateOf(GalleryUploadWorkflowState()) }
    val busy = remember { mutableStateOf(false) }
    val notice = remember { mutableStateOf<String?>(null) }
    val retryBusy = remember { mutableStateOf<Boolean?>(null) }
    // Her uploads are what is listed below; the PhotoUploadCallback turns to them after a send.
    val shown = remember { mutableStateOf<RequestVisibility?>(RequestVisibility.MINE) }
    // The dialog's camera: the permission first, then the capture into a file of the app's cache
    // (launchCamera keeps its uri and file in these two states until the capture answers).
    val cameraUri = remember { mutableStateOf<Any?>(null) }
    val cameraFile = remember { mutableStateOf<Any?>(null) }
    val capture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = cameraFile.value as File?
        if (taken) photo.value = SelectedGalleryPhoto(cameraUri.value as Uri, file, null) else file?.delete()
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera(context, capture, cameraUri, cameraFile)
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) photo.value = SelectedGalleryPhoto(uri, null, null)
    }
    val dialogOpen = remember { mutableStateOf(false) }
    fun closeDialog() {
        dialogOpen.value = false
        (cameraFile.value as File?)?.delete()
        cameraFile.value = null
        photo.value = null
        organization.value = null
        vehicle.value = null
        consist.value = null
        caption.value = ""
        author.value = ""
        rights.value = false
        error.value = null
        flow.value = GalleryUploadWorkflowState()
    }
    fun action(confirmSend: Boolean) = GalleryUploadAction(
        confirmSend, scope, v0.V_2.of<Any?>(photo), v0.V_2.of<Any?>(organization), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(rights), v0.V_2.of<Any?>(flow), context,
        application, M5.a_2 { closeDialog(); PhotoUploadCallback(busy, shown, notice, v0.a0_2.of(refresh), 0).invoke() }, v0.V_2.of<Any?>(vehicle), v0.V_2.of<Any?>(consist), v0.V_2.of<Any?>(caption), v0.V_2.of<Any?>(author),
    )
    if (!dialogOpen.value) error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    notice.value?.let { Text(it) }
    Button(onClick = { dialogOpen.value = true }) { Text("Přidat fotografii") }
    if (dialogOpen.value) {
        val confirming = flow.value.stage != FlowStep.PICK
        // The dialog body: the picked photo's preview, the camera and picker buttons
        // and the form while picking; the summary once "Pokračovat" has checked it.
        val body = GalleryUploadDialogContent(
            confirming, organizations, v0.V_2.of(photo), context, capture as ActivityResultLauncher<Any?>, permission as ActivityResultLauncher<Any?>, picker as ActivityResultLauncher<Any?>,
            v0.V_2.of(cameraUri), v0.V_2.of(cameraFile), v0.V_2.of(organization), v0.V_2.of(vehicle), v0.V_2.of(consist),
            v0.V_2.of(caption), v0.V_2.of(author), v0.V_2.of(rights), v0.V_2.of(error),
        )
        AlertDialog(
            onDismissRequest = { if (flow.value.stage != FlowStep.UPLOADING) closeDialog() },
            title = { Text("Přidat fotografii") },
            text = { Column(Modifier.verticalScroll(rememberScrollState())) { body(this, v0.n_2.of(currentComposer), 0) } },
            confirmButton = {
                Button(onClick = { action(confirming).a() }, enabled = flow.value.stage != FlowStep.UPLOADING) {
                    Text(if (confirming) "Odeslat fotografii" else "Pokračovat")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { if (confirming) flow.value = reduceFlowState(flow.value, UploadChoice.EDIT) else closeDialog() },
                    enabled = flow.value.stage != FlowStep.UPLOADING,
                ) { Text(if (confirming) "Upravit údaje" else "Zrušit") }
            },
        )
    }
    showVideoUpload(
        application, organizations, "Jsem autorem videa nebo mám svolení k jeho zveřejnění.", gallery.limits.videoMaxMb,
        gallery.limits.videoMaxMinutes, M5.a_2 { PhotoUploadCallback(busy, shown, notice, v0.a0_2.of(refresh), 1).invoke() }, M5.a_2 { }, v0.n_2.of(currentComposer), 0,
    )
    if (mine.isNotEmpty()) Text("Moje fotografie", style = MaterialTheme.typography.titleMedium)
    mine.forEach { media ->
        val item = media.target
        Text("${media.prefix}${item.caption} · ${item.authorName} · ${media.statusLabel}")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (media.actions.canEdit) TextButton(onClick = { media.open.invoke() }, enabled = !busy.value) { Text("Upravit") }
            if (media.actions.canDelete) TextButton(
                onClick = {
                    busy.value = true
                    // Moved to the trash: the MediaTrashAction (kind 1) tells so and reloads her list.
                    scope.launch {
                        deleteGalleryMedia(item, application, {
                            MediaTrashAction(item, v0.V_2.of<Any?>(editing), v0.V_2.of<Any?>(notice), v0.a0_2.of(refresh), 1).invoke()
                        }, error, busy)
                    }
                },
                enabled = !busy.value,
            ) { Text("Smazat") }
            if (media.video != null && media.actions.canRetry) TextButton(
                onClick = {
                    retryBusy.value = true
                    scope.launch { RetryVideoCoroutine(application, media.video, notice, refresh, error, retryBusy).run() }
                },
                enabled = retryBusy.value == null,
            ) { Text("Zpracovat znovu") }
        }
        val target = editing.value
        if (target?.id == item.id) {
            // Her photo's edit sheet, or her video's section (the ComposeContentLambda7's two bodies).
            // Saved: the MediaTrashAction (kind 0) closes it, tells so and reloads her list.
            val saved = M5.a_2 { MediaTrashAction(target, v0.V_2.of<Any?>(editing), v0.V_2.of<Any?>(notice), v0.a0_2.of(refresh), 0).invoke() }
            val closed = M5.a_2 { editing.value = null }
            if (target.kind == OwnerKind.VIDEO) showVideoSection(application, target, saved, closed, v0.n_2.of(currentComposer), 0)
            else showUploadSheet(application, target, saved, closed, v0.n_2.of(currentComposer), 0)
        }
    }
}

/**
 * The edit form of one of her uploads (showUploadSheet, showVideoSection): caption and author saved
 * by the SaveGalleryMediaJob (its other fields kept), then [onSaved]; "Zavřít" is [onClose].
 */
@Composable
internal fun MyMediaEditSheet(application: M131Application, item: PublicGalleryOwnerTarget, onSaved: () -> Unit, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The edit form's states in the order SaveGalleryMediaJob reads them: the taken-at time
    // as its description, the caption as its channel, the author as its title.
    val takenAt = remember(item) { mutableStateOf(item.takenAt.orEmpty()) }
    val event = remember(item) { mutableStateOf<PublicGalleryEventDto?>(item.event) }
    val photoVehicle = remember(item) { mutableStateOf(item.vehicle) }
    val editCaption = remember(item) { mutableStateOf(item.caption) }
    val editAuthor = remember(item) { mutableStateOf(item.authorName) }
    val photoConsist = remember(item) { mutableStateOf(item.consist) }
    val refreshSnapshot = remember(item) { mutableStateOf(false) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    OutlinedTextField(editCaption.value, { editCaption.value = it }, Modifier.fillMaxWidth(), label = { Text("Popisek") })
    OutlinedTextField(editAuthor.value, { editAuthor.value = it }, Modifier.fillMaxWidth(), label = { Text("Autor") })
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(
            onClick = {
                busy.value = true
                scope.launch {
                    SaveGalleryMediaJob(
                        item, application, onSaved, takenAt, event, photoVehicle, editCaption, editAuthor,
                        photoConsist, refreshSnapshot, error, busy,
                    ).run()
                }
            },
            enabled = !busy.value,
        ) { Text("Uložit") }
        TextButton(onClick = onClose, enabled = !busy.value) { Text("Zavřít") }
    }
}

/** One of the visitor's uploads in "Moje fotografie": its target, a "Video: " prefix, its status and what she may do, the video itself (to process it again), its opener. */
private data class MyGalleryMedia(
    val target: PublicGalleryOwnerTarget,
    val prefix: String,
    val statusLabel: String,
    val actions: PublicGalleryOwnerActions,
    val video: PublicGalleryVideoDto?,
    val open: Function0<*>,
)
