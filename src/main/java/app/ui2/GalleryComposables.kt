package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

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
 * A gallery photo's detail: the PhotoDetailContent (kind 1, its card and close icon), in the restart
 * group that the GalleryPhotoMenuContent runs again with the same arguments. The flags and actions go
 * to the detail in the roles its body reads: the state shown, the vehicle and consist with [onConsist], "Upravit"
 * ([canEdit], [onEdit]), "Nahlásit" ([canReport], [onReport]) and "Smazat" ([canDelete], [onDelete]).
 */
fun showPhotoMenu(
    photo: cz.valrator.kontrola.data.PublicGalleryPhotoDto,
    showStatus: Boolean,
    showConsist: Boolean,
    canEdit: Boolean,
    onClose: M5.a_2,
    onEdit: M5.a_2,
    onConsist: M5.a_2,
    canReport: Boolean,
    canDelete: Boolean,
    onReport: M5.a_2,
    onDelete: M5.a_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1590271493)
    PhotoDetailContent(1, onClose, onEdit, onConsist, onReport, onDelete, photo, showStatus, showConsist, canEdit, canReport, canDelete)
        .invoke(v0.n_2.of(restart), 0)
    restart.endRestartGroup()?.updateScope { next, _ ->
        GalleryPhotoMenuContent(0, onClose, onEdit, onConsist, onReport, onDelete, photo, showStatus, showConsist, canEdit, canReport, canDelete)
            .invoke(v0.n_2.of(next), 0)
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
 * A gallery video's detail in the photo's roles (see [showPhotoMenu]), in the restart group that the
 * GalleryVideoAction2 runs again: its caption, author and (with [showStatus]) state, the address it plays from, then
 * "Zavřít" ([onClose]) and, where the flags allow, "Upravit", "Nahlásit" and "Smazat". [showConsist] and [onConsist]
 * are handed on unread.
 */
fun showVideoDetail(
    video: cz.valrator.kontrola.data.PublicGalleryVideoDto,
    playback: GalleryVideoPlayback,
    showStatus: Boolean,
    showConsist: Boolean,
    canEdit: Boolean,
    onClose: () -> Any?,
    onEdit: () -> Any?,
    onConsist: () -> Any?,
    canReport: Boolean,
    canDelete: Boolean,
    onReport: () -> Any?,
    onDelete: () -> Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1590271494)
    composeIn(restart) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(video.caption)
            androidx.compose.material3.Text(if (showStatus) video.authorName + " · " + video.statusLabel else video.authorName)
            androidx.compose.material3.Text(playback.serverVideoUrl)
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onClose() }) { androidx.compose.material3.Text("Zavřít") }
                if (canEdit) androidx.compose.material3.TextButton(onClick = { onEdit() }) { androidx.compose.material3.Text("Upravit") }
                if (canReport) androidx.compose.material3.TextButton(onClick = { onReport() }) { androidx.compose.material3.Text("Nahlásit") }
                if (canDelete) androidx.compose.material3.TextButton(onClick = { onDelete() }) { androidx.compose.material3.Text("Smazat") }
            }
        }
    }
    restart.endRestartGroup()?.updateScope { next, _ ->
        GalleryVideoAction2(video, playback, showStatus, showConsist, canEdit, onClose, onEdit, onConsist, canReport, canDelete, onReport, onDelete, changed).invoke(next, 0)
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
    // In its restart group, which the PublicGalleryContent2 runs again with the same arguments.
    val restart = composer.startRestartGroup(-1590271492)
    composeIn(restart) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text("Spolek")
            organizations.forEach { option ->
                androidx.compose.material3.TextButton(onClick = { onOrganization(option) }) {
                    // The name is the GalleryOrganizationTitle's.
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
 * the event [mediaKind] and the organisation [galleryRefresh] when given, under the heading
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
 * The published photos and videos of the public gallery for the event, organization and vehicle given (empty for any),
 * loaded by the PublicGalleryLoader in its published mode, again when a block or a delete raises the reload
 * counter. A photo's row is the tile (GalleryPhotoContent); a tapped one opens its detail ([showPhotoMenu]:
 * its close icon back to the list), whose "Nahlásit" (a photo the caller may report, `can_report`) makes the photo the
 * safety target (W2.ActionLambda 21: the detail closed, the target set, the panel's error cleared) and whose "Smazat"
 * (the uploader's own, `can_delete`) moves it to the trash (deleteGalleryMedia, then MediaTrashAction 1: the detail
 * closed, its notice, the list loaded again). A video's row is the GalleryVideoItem: "Přehrát"
 * (ResultCallbackAction 8) opens its detail ([showVideoDetail]), whose "Nahlásit" is W2.ActionLambda 20; its menu reports
 * it (LoadDetailActionMixin 4) or blocks its author (ResultCallbackAction 9, the panel's block target). The targets go
 * to [GallerySafetyPanel]; its notice shows over the list.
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
    // The opened photo, the opened video (with its playback), the owner's target (unread here: the list shows no owner
    // actions), the safety target and the block target, and the panel's reason, busy flag, error and notice.
    val opened = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val openedVideo = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val owned = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val target = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val blockTarget = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    val safety = androidx.compose.runtime.remember { listOf<Any?>("", false, null, null).map { androidx.compose.runtime.mutableStateOf(it) } }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.runtime.LaunchedEffect(event, organization, vehicle, reloads.intValue) {
        queries[0].value = event
        queries[1].value = organization
        queries[2].value = vehicle
        PublicGalleryLoader(false, application, loading, error, mode, queries[0], queries[1], queries[2], mine, published).load()
    }
    (safety[3].value as String?)?.let { androidx.compose.material3.Text(it) }
    val photos = published.value?.photos.orEmpty()
    val videos = published.value?.videos.orEmpty()
    val organizations = published.value?.organizations.orEmpty()
    val none = M5.a_2 { Unit }
    val photo = opened.value as cz.valrator.kontrola.data.PublicGalleryPhotoDto?
    val video = openedVideo.value as Pair<cz.valrator.kontrola.data.PublicGalleryVideoDto, GalleryVideoPlayback>?
    val failed = error.value
    val composer = androidx.compose.runtime.currentComposer
    fun author(of: androidx.compose.runtime.MutableState<Any?>) = (of.value as cz.valrator.kontrola.data.UserSafetyTargetRequest).targetId.let { id ->
        photos.find { it.id == id }?.authorName ?: videos.find { it.id == id }?.authorName.orEmpty()
    }
    when {
        blockTarget.value != null -> GallerySafetyPanel(application, blockTarget, author(blockTarget), safety, reloads, true)
        target.value != null -> GallerySafetyPanel(application, target, author(target), safety, reloads, false)
        photo != null -> showPhotoMenu(photo, false, false, false, M5.a_2 { opened.value = null }, none, none, photo.canReport, photo.canDelete,
            M5.a_2 { W2.ActionLambda(photo, opened, target, safety[2], 21).invoke2() },
            M5.a_2 {
                val item = buildPhotoItem(photo, organizations)
                safety[1].value = true
                scope.launch {
                    deleteGalleryMedia(item, application, {
                        MediaTrashAction(item, v0.V_2.of<Any?>(opened), v0.V_2.of<Any?>(safety[3]), v0.a0_2.of(reloads), 1).invoke()
                    }, safety[2] as androidx.compose.runtime.MutableState<String?>, safety[1] as androidx.compose.runtime.MutableState<Boolean>)
                }
            }, composer, 0)
        video != null -> showVideoDetail(video.first, video.second, false, false, false, { openedVideo.value = null }, { }, { }, video.first.canReport, false,
            { W2.ActionLambda(video.first, openedVideo, target, safety[2], 20).invoke2() }, { }, composer, 0)
        else -> LoadedList(if (loading.value == true) Loaded.Loading else if (failed != null) Loaded.Failed(failed) else Loaded.Done(listOf(photos, videos).flatten()),
            "Žádné fotografie.") { item ->
            if (item is cz.valrator.kontrola.data.PublicGalleryPhotoDto) {
                GalleryPhotoContent(item, false, false, false, M5.a_2 { opened.value = item }, none, false, false, none, none, 0)
                    .invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
            } else {
                GalleryVideoItem(videos, organizations, scope, application, mode as androidx.compose.runtime.MutableState<RequestVisibility>, openedVideo, error,
                    loading as androidx.compose.runtime.MutableState<Boolean>, owned, owned, owned, owned, reloads, target, safety[2], safety[0], blockTarget)
                    .invoke(this, videos.indexOf(item as cz.valrator.kontrola.data.PublicGalleryVideoDto))
            }
        }
    }
}

/**
 * A gallery item's safety target ([target], a UserSafetyTargetRequest of a photo or video) and its author: the report
 * with its reason ("Nahlásit uživatele", "Důvod": the ActionContinuation2 11, ReportContentJob, which clears
 * the target) and the block of the author, asked first ("Zablokovat autora" → "Zablokovat autora?" over NoticeContent's
 * text: ActionContinuation2 12, blockUserAction, which clears the target and raises [reloads]); "Zrušit" goes back.
 * With [block] (a tile's "Zablokovat autora") it opens on the confirmation. [states]: the reason, busy flag, error and notice. Labels of DialogActionLambda2 (27, 26, 23, 28) and ScreenButtonContent.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
private fun GallerySafetyPanel(application: cz.valrator.kontrola.M131Application, target: androidx.compose.runtime.MutableState<Any?>,
    author: String, states: List<androidx.compose.runtime.MutableState<Any?>>, reloads: androidx.compose.runtime.MutableIntState, block: Boolean) {
    val (reason, busy, error, notice) = states
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val confirming = androidx.compose.runtime.remember(target.value) { androidx.compose.runtime.mutableStateOf(block) }
    val request = target.value as cz.valrator.kontrola.data.UserSafetyTargetRequest
    @androidx.compose.runtime.Composable fun label(content: M5.e) = content.invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
    @androidx.compose.runtime.Composable fun button(content: ScreenButtonContent) =
        content.invoke(Unit, androidx.compose.runtime.currentComposer, 0)
    androidx.compose.foundation.layout.Column {
        if (!confirming.value) {
            label(DialogActionLambda2.ReportUser)
            androidx.compose.material3.OutlinedTextField((reason.value as String?).orEmpty(), { reason.value = it }, label = { label(DialogActionLambda2.Reason) })
            (error.value as String?)?.let { androidx.compose.material3.Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        } else {
            // The confirmation, as the conversation's: its title over NoticeContent's text, the author and the failure.
            label(DialogActionLambda2.BlockAuthorConfirm)
            NoticeContent(author, error.value as String? ?: "", 2)()
        }
        androidx.compose.foundation.layout.Row {
            if (!confirming.value) {
                androidx.compose.material3.Button({ ActionContinuation2(scope, busy, error, application, request, target, notice, reason).invoke() },
                    enabled = busy.value != true && (reason.value as String?).orEmpty().isNotBlank()) { button(ScreenButtonContent.sendReportButton) }
                androidx.compose.material3.TextButton({ confirming.value = true }, enabled = busy.value != true) { label(DialogActionLambda2.BlockAuthor) }
                androidx.compose.material3.TextButton({ target.value = null }, enabled = busy.value != true) { button(ScreenButtonContent.cancelThirdButton) }
            } else {
                androidx.compose.material3.Button({ ActionContinuation2(scope, busy, error, application, request, target, notice, reloads).invoke() },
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
