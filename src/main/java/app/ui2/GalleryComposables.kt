package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * Sets the int state (the gallery's reload counter) to [value]; callers pass the current value
 * plus one after an upload, block or trash action so the lists reload.
 */
fun selectTab(state: MutableIntState, value: Int) {
    state.intValue = value
}

/** Read only to trigger the class's initialisation (the Java lambdas read it and drop it). */
const val defaultFlag: Int = 0

/**
 * The owner target of a gallery video: its organization taken from [organizations] by id (or
 * built from the video's own organization reference when not listed), with its event, vehicle,
 * consist, caption, author and date.
 */
fun buildVideoItem(
    video: cz.valrator.kontrola.data.PublicGalleryVideoDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): PublicGalleryOwnerTarget = PublicGalleryOwnerTarget(
    video.id, OwnerKind.VIDEO, galleryOrganization(video.organization, organizations), video.event, video.vehicle,
    video.consist, video.consistVehicles, video.caption, video.authorName, video.takenAt,
)

/** The owner target of a gallery photo, built as [buildVideoItem] builds a video's. */
fun buildPhotoItem(
    photo: cz.valrator.kontrola.data.PublicGalleryPhotoDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): PublicGalleryOwnerTarget = PublicGalleryOwnerTarget(
    photo.id, OwnerKind.PHOTO, galleryOrganization(photo.organization, organizations), photo.event, photo.vehicle,
    photo.consist, photo.consistVehicles, photo.caption, photo.authorName, photo.takenAt,
)

private fun galleryOrganization(
    reference: cz.valrator.kontrola.data.PublicGalleryMediaOrganizationDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): cz.valrator.kontrola.data.PublicGalleryOrganizationDto =
    organizations.firstOrNull { it.id == reference.id }
        ?: cz.valrator.kontrola.data.PublicGalleryOrganizationDto(reference.id, reference.name, reference.slug, null)

/**
 * A gallery photo's menu: its caption, author and status, then one button per action it is given
 * (share, open, like, report, delete). Nothing is shown unless [isVisible]; the buttons wait while
 * [isLoading]. [isFirst], [isLast] and [isSelected] only mark the photo's place in the list.
 */
fun showPhotoMenu(
    photo: cz.valrator.kontrola.data.PublicGalleryPhotoDto,
    isFirst: Boolean,
    isLast: Boolean,
    isSelected: Boolean,
    onShare: () -> Any?,
    onDelete: () -> Any?,
    onOpen: () -> Any?,
    isLoading: Boolean,
    isVisible: Boolean,
    onReport: () -> Any?,
    onLike: () -> Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composeIn(composer) {
    if (isVisible) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(photo.caption.ifBlank { photo.authorName })
            androidx.compose.material3.Text(photo.authorName + " · " + photo.statusLabel)
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onShare() }, enabled = !isLoading) { androidx.compose.material3.Text("Sdílet") }
                androidx.compose.material3.TextButton(onClick = { onOpen() }, enabled = !isLoading) { androidx.compose.material3.Text("Otevřít") }
                androidx.compose.material3.TextButton(onClick = { onLike() }, enabled = !isLoading) { androidx.compose.material3.Text("Líbí se mi") }
                if (photo.canReport) androidx.compose.material3.TextButton(onClick = { onReport() }, enabled = !isLoading) { androidx.compose.material3.Text("Nahlásit") }
                if (photo.canDelete) androidx.compose.material3.TextButton(onClick = { onDelete() }, enabled = !isLoading) { androidx.compose.material3.Text("Smazat") }
            }
        }
    }
}

/** The owner's buttons for a gallery item: edit, delete and retry, each only where [actions] allows it. */
fun showActionButtons(
    actions: PublicGalleryOwnerActions,
    enabled: Boolean,
    onEdit: () -> Any?,
    onDelete: () -> Any?,
    onRetry: () -> Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    androidx.compose.foundation.layout.Row {
        if (actions.canEdit) androidx.compose.material3.TextButton(onClick = { onEdit() }, enabled = enabled) { androidx.compose.material3.Text("Upravit") }
        if (actions.canDelete) androidx.compose.material3.TextButton(onClick = { onDelete() }, enabled = enabled) { androidx.compose.material3.Text("Smazat") }
        if (actions.canRetry) androidx.compose.material3.TextButton(onClick = { onRetry() }, enabled = enabled) { androidx.compose.material3.Text("Zkusit znovu") }
    }
}

/**
 * A gallery video's detail: caption, author and status, the address it plays from, then its
 * actions (back, full screen, download, close). [onError] is kept for the player, which reports
 * through it.
 */
fun showVideoDetail(
    video: cz.valrator.kontrola.data.PublicGalleryVideoDto,
    playback: GalleryVideoPlayback,
    isPlaying: Boolean,
    isMuted: Boolean,
    isFullscreen: Boolean,
    onBack: () -> Any?,
    onFullscreen: () -> Any?,
    onDownload: () -> Any?,
    showControls: Boolean,
    showCaptions: Boolean,
    onError: () -> Any?,
    onClose: () -> Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composeIn(composer) {
    androidx.compose.foundation.layout.Column {
        if (showCaptions) androidx.compose.material3.Text(video.caption)
        androidx.compose.material3.Text(video.authorName + " · " + video.statusLabel)
        androidx.compose.material3.Text(playback.serverVideoUrl)
        if (showControls) {
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onBack() }) { androidx.compose.material3.Text("Zpět") }
                if (!isFullscreen) androidx.compose.material3.TextButton(onClick = { onFullscreen() }) { androidx.compose.material3.Text("Celá obrazovka") }
                androidx.compose.material3.TextButton(onClick = { onDownload() }) { androidx.compose.material3.Text("Stáhnout") }
                androidx.compose.material3.TextButton(onClick = { onClose() }) { androidx.compose.material3.Text("Zavřít") }
            }
        }
    }
}

/**
 * The gallery upload form: the organization (from [organizations]), then that organization's
 * vehicle and consist, the caption and the author, and the confirmation of the right to publish
 * the photo, labelled [message]; each choice or edit goes to its callback.
 */
fun showSelectionPanel(
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
    organization: cz.valrator.kontrola.data.PublicGalleryOrganizationDto?,
    onOrganization: (Any?) -> Any?,
    vehicle: cz.valrator.kontrola.data.PublicGalleryVehicleDto?,
    onVehicle: (Any?) -> Any?,
    consist: cz.valrator.kontrola.data.PublicGalleryConsistDto?,
    onConsist: (Any?) -> Any?,
    description: String?,
    onDescription: (Any?) -> Any?,
    note: String?,
    onNote: (Any?) -> Any?,
    rightsConfirmed: Boolean,
    onRightsConfirmed: (Any?) -> Any?,
    message: String?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    // In its restart group, which the first-commit PublicGalleryContent2 runs again with the same arguments.
    val restart = composer.startRestartGroup(-1590271492)
    composeIn(restart) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text("Spolek")
            organizations.forEach { option ->
                androidx.compose.material3.TextButton(onClick = { onOrganization(option) }) {
                    // The name is the first-commit GalleryOrganizationTitle's.
                    if (option.id == organization?.id) androidx.compose.material3.Text("✓ ")
                    GalleryOrganizationTitle(option, 0).invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                }
            }
            if (organization != null && organization.vehicles.isNotEmpty()) {
                androidx.compose.material3.Text("Vozidlo")
                organization.vehicles.forEach { option ->
                    androidx.compose.material3.TextButton(onClick = { onVehicle(option) }) {
                        androidx.compose.material3.Text((if (option.id == vehicle?.id) "✓ " else "") + option.name)
                    }
                }
            }
            if (organization != null && organization.consists.isNotEmpty()) {
                androidx.compose.material3.Text("Souprava")
                organization.consists.forEach { option ->
                    androidx.compose.material3.TextButton(onClick = { onConsist(option) }) {
                        androidx.compose.material3.Text((if (option.id == consist?.id) "✓ " else "") + option.name)
                    }
                }
            }
            androidx.compose.material3.OutlinedTextField(value = description.orEmpty(), onValueChange = { onDescription(it) }, label = { androidx.compose.material3.Text("Popisek") })
            androidx.compose.material3.OutlinedTextField(value = note.orEmpty(), onValueChange = { onNote(it) }, label = { androidx.compose.material3.Text("Autor") })
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.Checkbox(checked = rightsConfirmed, onCheckedChange = { onRightsConfirmed(it) })
                androidx.compose.material3.Text(message ?: "Mám právo fotografii zveřejnit")
            }
        }
    }
    fun handler(callback: (Any?) -> Any?) = callback as? M5.c_2 ?: M5.c_2 { callback(it) }
    restart.endRestartGroup()?.updateScope { next, _ ->
        PublicGalleryContent2(organizations, organization, handler(onOrganization), vehicle, handler(onVehicle), consist, handler(onConsist), description,
            handler(onDescription), note, handler(onNote), rightsConfirmed, handler(onRightsConfirmed), message, changed, defaults).invoke(v0.n_2.of(next), 0)
    }
}

/** The gallery upload dialog's summary before sending (GalleryUploadDialogContent read-only): organisation, vehicle, consist, caption, author. */
fun showHeader(
    organization: cz.valrator.kontrola.data.PublicGalleryOrganizationDto?,
    vehicle: cz.valrator.kontrola.data.PublicGalleryVehicleDto?,
    caption: String,
    author: String,
    consist: cz.valrator.kontrola.data.PublicGalleryConsistDto?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composeIn(composer) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(listOfNotNull(organization?.name, vehicle?.name, consist?.name).joinToString(" · "))
        androidx.compose.material3.Text("$caption · $author")
    }
}

/**
 * A gallery photo's tile (GalleryPhotoContent): the thumbnail, caption, author and, when
 * [showStatus], its state; a tap runs [onOpen] (marked when [selected]). When [showActions] the
 * owner's buttons follow, each where the photo allows it (edit, delete, report; delete and report
 * only when [canManage]), all off while [busy].
 */
fun showPhotoTile(
    photo: cz.valrator.kontrola.data.PublicGalleryPhotoDto,
    selected: Boolean,
    showActions: Boolean,
    busy: Boolean,
    onOpen: () -> Any?,
    onEdit: () -> Any?,
    canManage: Boolean,
    showStatus: Boolean,
    onDelete: () -> Any?,
    onReport: () -> Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composeIn(composer) {
    androidx.compose.material3.Card(
        onClick = { onOpen() },
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        border = if (selected) androidx.compose.foundation.BorderStroke(2.dp, androidx.compose.material3.MaterialTheme.colorScheme.primary) else null,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier.padding(8.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            PhotoThumbnail(this, photo, androidx.compose.ui.Modifier.size(72.dp))
            androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(photo.caption.ifBlank { photo.authorName })
                androidx.compose.material3.Text(photo.authorName, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                if (showStatus) androidx.compose.material3.Text(photo.statusLabel, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                if (showActions) {
                    androidx.compose.foundation.layout.Row {
                        if (photo.canEdit) androidx.compose.material3.TextButton(onClick = { onEdit() }, enabled = !busy) { androidx.compose.material3.Text("Upravit") }
                        if (canManage && photo.canDelete) androidx.compose.material3.TextButton(onClick = { onDelete() }, enabled = !busy) { androidx.compose.material3.Text("Smazat") }
                        if (canManage && photo.canReport) androidx.compose.material3.TextButton(onClick = { onReport() }, enabled = !busy) { androidx.compose.material3.Text("Nahlásit") }
                    }
                }
            }
        }
    }
}

/**
 * The public gallery as the public customer's page and the detail screen open it: the photos of
 * the organisation [mediaKind] and the event [galleryRefresh] when given, under the heading
 * [searchFocus] (else "Galerie"). [isEditable] and [onDenied] are taken as the callers pass them.
 */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun showGalleryScreen(
    application: cz.valrator.kontrola.M131Application,
    isEditable: Boolean,
    onDenied: () -> Any?,
    galleryRefresh: String?,
    mediaKind: String?,
    searchFocus: String?,
    modifier: androidx.compose.ui.Modifier,
) {
    androidx.compose.foundation.layout.Column(modifier) {
        RouteScreenFrame(searchFocus ?: "Galerie", null) { PublishedGalleryList(application, mediaKind.orEmpty(), galleryRefresh.orEmpty(), "") }
    }
}

/**
 * The published photos of the public gallery for the event, organization and vehicle given (empty for any), loaded
 * by the first-commit PublicGalleryLoader in its published mode, again when a block raises the reload counter. Each
 * row is the first-commit tile (GalleryPhotoContent); a tapped one opens its detail (PhotoDetailContent kind 1, its
 * close icon back to the list), whose "Nahlásit" (a photo the caller may report, `can_report`) makes the photo the
 * safety target (W2.ActionLambda 21: the detail closed, the target set, the panel's error cleared) for
 * [GallerySafetyPanel]; its notice shows over the list.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
internal fun PublishedGalleryList(application: cz.valrator.kontrola.M131Application, event: String, organization: String, vehicle: String) {
    val loading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Boolean?>(true) }
    val error = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val mode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<RequestVisibility?>(RequestVisibility.PUBLISHED) }
    val queries = androidx.compose.runtime.remember { List(3) { androidx.compose.runtime.mutableStateOf<String?>("") } }
    val mine = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<cz.valrator.kontrola.data.PublicGalleryDto?>(null) }
    val published = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<cz.valrator.kontrola.data.PublicGalleryDto?>(null) }
    val reloads = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
    // The opened photo, the safety target, and the panel's reason, busy flag, error and notice.
    val opened = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val target = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val safety = androidx.compose.runtime.remember { listOf<Any?>("", false, null, null).map { androidx.compose.runtime.mutableStateOf(it) } }
    androidx.compose.runtime.LaunchedEffect(event, organization, vehicle, reloads.intValue) {
        queries[0].value = event
        queries[1].value = organization
        queries[2].value = vehicle
        PublicGalleryLoader(false, application, loading, error, mode, queries[0], queries[1], queries[2], mine, published).load()
    }
    (safety[3].value as String?)?.let { androidx.compose.material3.Text(it) }
    val photos = published.value?.photos.orEmpty()
    val none = M5.a_2 { Unit }
    val photo = opened.value as cz.valrator.kontrola.data.PublicGalleryPhotoDto?
    val failed = error.value
    val composer = v0.n_2.of(androidx.compose.runtime.currentComposer)
    when {
        target.value != null -> GallerySafetyPanel(application, target, photos.find { it.id == (target.value as cz.valrator.kontrola.data.UserSafetyTargetRequest).targetId }?.authorName.orEmpty(),
            safety, reloads)
        photo != null -> PhotoDetailContent(1, M5.a_2 { opened.value = null }, none, none,
            M5.a_2 { W2.ActionLambda(photo, opened, target, safety[2], 21).invoke2() }, none, photo, false, false, false, photo.canReport, false).invoke(composer, 0)
        else -> LoadedList(if (loading.value == true) Loaded.Loading else if (failed != null) Loaded.Failed(failed) else Loaded.Done(photos),
            "Žádné fotografie.") { item ->
            val row = item as cz.valrator.kontrola.data.PublicGalleryPhotoDto
            GalleryPhotoContent(row, false, false, false, M5.a_2 { opened.value = row }, none, false, false, none, none, 0)
                .invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        }
    }
}

/**
 * A gallery item's safety target ([target], a UserSafetyTargetRequest of a photo or video) and its author: the report
 * with its reason ("Nahlásit uživatele", "Důvod": the first-commit ActionContinuation2 11, ReportContentJob, which clears
 * the target) and the block of the author, asked first ("Zablokovat autora" → "Zablokovat autora?" over NoticeContent's
 * text: ActionContinuation2 12, blockUserAction, which clears the target and raises [reloads]); "Zrušit" goes back.
 * [states]: the reason, busy flag, error and notice. Labels of DialogActionLambda2 (27, 26, 23, 28) and ScreenButtonContent.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
private fun GallerySafetyPanel(application: cz.valrator.kontrola.M131Application, target: androidx.compose.runtime.MutableState<Any?>,
    author: String, states: List<androidx.compose.runtime.MutableState<Any?>>, reloads: androidx.compose.runtime.MutableIntState) {
    val (reason, busy, error, notice) = states
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val confirming = androidx.compose.runtime.remember(target.value) { androidx.compose.runtime.mutableStateOf(false) }
    val request = target.value as cz.valrator.kontrola.data.UserSafetyTargetRequest
    @androidx.compose.runtime.Composable fun label(content: M5.e) = content.invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
    @androidx.compose.runtime.Composable fun button(content: ScreenButtonContent) =
        content.invoke(Unit, androidx.compose.runtime.currentComposer, 0)
    androidx.compose.foundation.layout.Column {
        if (!confirming.value) {
            label(DialogActionLambda2.ReportUser)
            androidx.compose.material3.OutlinedTextField(reason.value as String, { reason.value = it }, label = { label(DialogActionLambda2.Reason) })
            (error.value as String?)?.let { androidx.compose.material3.Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        } else {
            // The first-commit confirmation, as the conversation's: its title over NoticeContent's text, the author and the failure.
            label(DialogActionLambda2.BlockAuthorConfirm)
            NoticeContent(author, error.value as String? ?: "", 2)()
        }
        androidx.compose.foundation.layout.Row {
            if (!confirming.value) {
                androidx.compose.material3.Button({ ActionContinuation2(scope, busy, error, application, request, target, notice, reason).invoke5() },
                    enabled = busy.value != true && (reason.value as String).isNotBlank()) { button(ScreenButtonContent.sendReportButton) }
                androidx.compose.material3.TextButton({ confirming.value = true }, enabled = busy.value != true) { label(DialogActionLambda2.BlockAuthor) }
                androidx.compose.material3.TextButton({ target.value = null }, enabled = busy.value != true) { button(ScreenButtonContent.cancelThirdButton) }
            } else {
                androidx.compose.material3.Button({ ActionContinuation2(scope, busy, error, application, request, target, notice, reloads).invoke5() },
                    enabled = busy.value != true) { button(ScreenButtonContent.blockButton) }
                androidx.compose.material3.TextButton({ confirming.value = false }, enabled = busy.value != true) { button(ScreenButtonContent.cancelFourthButton) }
            }
        }
    }
}

/**
 * The public gallery's video upload (VideoUploadForm) in its restart group, which AppScreenLambda
 * runs again with the same arguments: the organisations to choose from, the consent's text, the
 * gallery's limits (MB, minutes), what follows a sent video and a cancelled one.
 */
@Suppress("UNCHECKED_CAST")
fun showVideoUpload(
    application: cz.valrator.kontrola.M131Application,
    organizations: List<*>,
    consentText: String,
    videoMaxMb: Int,
    videoMaxMinutes: Int,
    onUploaded: M5.a_2,
    onCancel: M5.a_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1590271467)
    composeIn(restart) {
        VideoUploadForm(
            application, organizations as List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>, consentText, videoMaxMb, videoMaxMinutes,
            { onUploaded.a() }, { onCancel.a() },
        )
    }
    restart.endRestartGroup()?.updateScope { next, _ ->
        AppScreenLambda(application, organizations, consentText, videoMaxMb, videoMaxMinutes, onUploaded, onCancel, changed).invoke(v0.n_2.of(next), 0)
    }
}

/** Her photo's edit sheet (MyMediaEditSheet) in its restart group, which ComposeContentLambda7 (body 0) runs again. */
fun showUploadSheet(application: cz.valrator.kontrola.M131Application, target: PublicGalleryOwnerTarget, onSaved: M5.a_2, onClose: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
    mediaSheet(application, target, onSaved, onClose, composer, changed, 0)

/** Her video's section: its edit form (MyMediaEditSheet) in its restart group, which ComposeContentLambda7 (its other body) runs again. */
fun showVideoSection(application: cz.valrator.kontrola.M131Application, target: PublicGalleryOwnerTarget, onSaved: M5.a_2, onClose: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
    mediaSheet(application, target, onSaved, onClose, composer, changed, 1)

/** DispatchingAction mode 5 (see [UploadSectionPanel]); [onUploaded] is handed on and not read. */
@Suppress("UNUSED_PARAMETER")
fun showUploadSection(application: cz.valrator.kontrola.M131Application, organizations: List<*>, text: String?, onUploaded: () -> Any?, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    composeIn(composer) { UploadSectionPanel(organizations, text, onClose) }

/** DispatchingAction mode 6 (see [VideoEditorPanel]); the list and [onSaved] are handed on and not read. */
@Suppress("UNUSED_PARAMETER")
fun showVideoEditor(application: cz.valrator.kontrola.M131Application, video: cz.valrator.kontrola.data.PublicGalleryVideoDto, items: List<*>, onSaved: () -> Any?, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    composeIn(composer) { VideoEditorPanel(video, onClose) }

private fun mediaSheet(application: cz.valrator.kontrola.M131Application, target: PublicGalleryOwnerTarget, onSaved: M5.a_2, onClose: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int, body: Int) {
    val restart = composer.startRestartGroup(-1590271468 + body)
    composeIn(restart) { MyMediaEditSheet(application, target, { onSaved.a() }, { onClose.a() }) }
    restart.endRestartGroup()?.updateScope { next, _ ->
        ComposeContentLambda7(application, target, onSaved, onClose, changed, body).invoke(v0.n_2.of(next), 0)
    }
}

/**
 * The visibility toggle row of a gallery item (ToggleActionLambda, VideoCardContent): whether the
 * item is shown, a switch that is off while [loading] or when the item is not [editable]; switched
 * on it runs [onOpen], switched off [onRetry].
 */
@androidx.compose.runtime.Composable
fun showToggleRow(visible: Boolean, loading: Boolean, editable: Boolean, onOpen: () -> Any?, onRetry: () -> Any?) {
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        androidx.compose.material3.Text(if (visible) "Zobrazeno" else "Skryto")
        androidx.compose.material3.Switch(
            checked = visible,
            onCheckedChange = { if (it) onOpen() else onRetry() },
            enabled = editable && !loading,
        )
    }
}

/** ComposableInvoker variant 4: a gallery video's dialog: its [title] and address, the passed [content]; 'Zavřít' runs [onClose] (guess). */
@Suppress("UNUSED_PARAMETER")
fun showVideoDialog(title: String?, uri: android.net.Uri?, onClose: () -> Any?, content: D0.i?, composer: androidx.compose.runtime.Composer, changed: Int) =
    composeIn(composer) {
        PassedPanel(title, listOf(uri?.toString()), "Zavřít" to onClose)
        content?.e(Unit, androidx.compose.runtime.currentComposer, 0)
    }

/**
 * A gallery item's details in the form WorkflowTask kind 4 restarts: the six texts of the built
 * [showItemDetails] (the location as the uploader's line), then the vehicle, the consist and the
 * photo count.
 */
@Suppress("UNUSED_PARAMETER")
fun showItemDetails(
    title: String, vehicle: cz.valrator.kontrola.data.PublicGalleryVehicleDto?, subtitle: String, description: String,
    caption: String, author: String, location: String, consist: cz.valrator.kontrola.data.PublicGalleryConsistDto?,
    photos: List<*>, composer: androidx.compose.runtime.Composer, changed: Int, number: Int,
) = composeIn(composer) {
    showItemDetails(title, description, subtitle, caption, location, author)
    androidx.compose.material3.Text(listOfNotNull(vehicle?.name, consist?.name, "${photos.size} fotografií").joinToString(" · "))
}
