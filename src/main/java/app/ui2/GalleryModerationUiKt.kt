/*
 * Composable screens for moderating gallery media: rows of status and media filter buttons, detail
 * cards for photos and videos, review buttons, confirmation dialogs, and a moderator list.
 * showModerationScreen owns the state. A change to either filter, or a bump of the reload counter
 * through resetState, restarts its loading effect. Each dialog is driven by a nullable state
 * value: a non-null value shows the dialog, and setting it back to null hides it. Photo and video
 * cards both render through showItemDetails. showModeratorList keeps its own separate local state
 * and its own confirmation dialog.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorListDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import kotlinx.coroutines.launch

/**
 * Used for the own-content notice, the tinted title chip in showItemDetails and its middle detail
 * line.
 */
val pendingColor: Color = Color(0xFFDCA842)

val failedColor: Color = Color(0xFF8FE0B0)

val warningColor: Color = Color(0xFFFF9B91)

/**
 * Each value is compared with the screen's statusFilter to disable the active button. "pending" is
 * also the screen's initial filter, so that button starts disabled.
 */
val statusFilters: List<ModerationFilter> = listOf(
    ModerationFilter("pending", "Čekající"),
    ModerationFilter("processing", "Zpracování"),
    ModerationFilter("failed", "Chyba převodu"),
    ModerationFilter("approved", "Schválené"),
    ModerationFilter("rejected", "Zamítnuté"),
    ModerationFilter("all", "Vše")
)

/**
 * "all" matches the screen's initial mediaFilter, so the "all" button starts disabled.
 */
val mediaFilters: List<ModerationFilter> = listOf(
    ModerationFilter("all", "Všechna média"),
    ModerationFilter("photo", "Fotografie"),
    ModerationFilter("video", "Videa")
)

/**
 * Shows a divider above either a notice or the review buttons. When isOwn is true, no button is
 * shown at all, whatever the permission flags say.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showReviewActions(
    item: GalleryItemState,
    canApprove: Boolean,
    isOwn: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        HorizontalDivider()
        if (isOwn) {
            Text("Vlastní obsah musí posoudit jiný moderátor.", color = pendingColor)
        } else {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Approve needs both the caller-level permission and the item's own flag. Reject
                // depends only on the item's flag, so a row can show just Reject, or be empty.
                if (canApprove && item.canApprove) Button(onClick = { onApprove() }) { Text("Schválit") }
                if (item.canReject) Button(onClick = { onReject() }) { Text("Zamítnout") }
            }
        }
    }
}

/**
 * Renders one item's text block: title as a tinted chip, the description, a joined detail line,
 * the uploader, and the author when present.
 */
@Composable
fun showItemDetails(title: String, description: String, first: String, second: String, uploader: String, author: String) {
    Column(
        modifier = Modifier
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = pendingColor.copy(alpha = 0.15f),
            contentColor = pendingColor
        ) { Text(title) }
        Text(
            text = if (description.isBlank()) "Bez popisku" else description,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // Joins the two values with a middle dot, for example "a" and "b" become "a · b". An empty
        // value still keeps its separator.
        Text(listOfNotNull(first, second).joinToString(" · "), color = pendingColor)
        Text("Nahrál: $uploader")
        // The author line is left out entirely when the author is blank.
        if (!author.isBlank()) Text("Autor: ".plus(author))
    }
}

/**
 * The status button row reports the chosen key through onDismiss, and the media row reports it
 * through onApprove. The last three items print reviewer, reason and note as plain text lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showModerationDialog(dto: GalleryModerationDto, title: String, onDismiss: (String) -> Unit, message: String, onApprove: (String) -> Unit, isReadOnly: Boolean, reviewer: String, reason: String, note: String, onReject: (PhotoReviewAction) -> Unit, onRetry: (GalleryModerationVideoDto) -> Unit, onClose: (GalleryEditRequest) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                statusFilters.forEach { filter ->
                    Button(onClick = { onDismiss(filter.value) }, enabled = !isReadOnly && filter.value != title) { Text(filter.label) }
                }
            }
        }
        item {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                mediaFilters.forEach { filter ->
                    Button(onClick = { onApprove(filter.value) }, enabled = !isReadOnly && filter.value != message) { Text(filter.label) }
                }
            }
        }
        item { Text(reviewer) }
        item { Text(reason) }
        item { Text(note) }
    }
}

@Composable
fun showPhotoItem(dto: GalleryModerationPhotoDto, selected: Boolean, onSelect: () -> Unit, onClick: (GalleryModerationPhotoDto) -> Unit) {
    // Photos pass true as the readiness argument, while videos pass dto.isReady. The result's
    // string form becomes the first detail value and the raw status the second.
    val state = statusFlags("photo", dto.status, true, dto.canReview)
    Card(Modifier.fillMaxWidth()) { showItemDetails(dto.statusLabel, dto.caption, state.toString(), dto.status, dto.uploadedBy.displayName, dto.authorName) }
}

/**
 * Holds all moderation state and hosts the filters, the content, and the edit, photo and video
 * dialogs. Those dialogs draw over the scaffold because they are emitted after it.
 */
@Composable
fun showModerationScreen(application: M131Application, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The saveable state keeps the page and both filter keys across recreation. The raw holders
    // are passed to the loader, and the delegated vars read and write the same values.
    val page = rememberSaveable { mutableIntStateOf(0) }
    val statusState = rememberSaveable { mutableStateOf("pending") }
    var statusFilter by statusState
    val mediaState = rememberSaveable { mutableStateOf("all") }
    var mediaFilter by mediaState
    // Plain remember, so after recreation selected is null again and the body stays empty until
    // selectedState is set, which the loader can do because it receives the holder.
    val selectedState = remember { mutableStateOf<GalleryModerationDto?>(null) }
    var selected by selectedState
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    var busyKey by remember { mutableStateOf<String?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var errorText by errorState
    var noticeText by remember { mutableStateOf<String?>(null) }
    val reloadKey = remember { mutableIntStateOf(0) }
    var photoAction by remember { mutableStateOf<PhotoReviewAction?>(null) }
    var videoAction by remember { mutableStateOf<GalleryModerationVideoDto?>(null) }
    // The custom saver lets an open edit dialog survive recreation, unlike photoAction and
    // videoAction.
    var editRequest by rememberSaveable(stateSaver = GalleryEditRequest.saver) { mutableStateOf<GalleryEditRequest?>(null) }

    // Compose cancels the running load whenever a key changes and starts a new one. A cancelled
    // run therefore never reaches the line that sets loading to false.
    LaunchedEffect(statusFilter, mediaFilter, reloadKey.intValue) {
        errorText = null
        // The media for the chosen filters (GalleryModerationLoader, GET gallery/moderation/) on the first page.
        loadGalleryModeration(page, loadingState, errorState, application, statusState, mediaState, selectedState)
        loading = false
    }

    // Back navigation is blocked while an action is running.
    BackHandler(enabled = busyKey == null) {
        // Back closes the video dialog first, then the photo dialog, and only then leaves the
        // screen. An open edit dialog is not part of this chain.
        if (videoAction != null) videoAction = null
        else if (photoAction != null) photoAction = null
        else onBack()
    }

    Scaffold(
        topBar = { Text("Moderace") }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            selected?.let {
                // Arguments map by position. title receives the active status filter key, message
                // receives the active media filter key, and isReadOnly receives loading.
                // Reordering them would swap filters or disable the wrong buttons.
                // The filter rows get a bounded height: the media (GalleryModerationContent) stand below them.
                Box(Modifier.heightIn(max = 160.dp)) { showModerationDialog(
                    it,
                    statusFilter,
                    { value -> statusFilter = value },
                    mediaFilter,
                    { value -> mediaFilter = value },
                    loading,
                    busyKey.orEmpty(),
                    errorText.orEmpty(),
                    noticeText.orEmpty(),
                    { action -> photoAction = action },
                    { video -> videoAction = video },
                    { request -> editRequest = request }
                ) }
                // Receives the shared reload counter, so it can trigger a reload through the same
                // effect key.
                GalleryModerationContent(application, it, reloadKey, onBack)
            }
        }
    }

    editRequest?.let { request ->
        showEditDialog(
            application,
            request,
            { editRequest = null },
            {
                // After a successful edit, the dialog closes, the old notice is cleared, and the
                // list reloads through the effect key.
                editRequest = null
                noticeText = null
                resetState(reloadKey)
            }
        )
    }

    photoAction?.let { action ->
        AlertDialog(
            onDismissRequest = { photoAction = null },
            confirmButton = {
                TextButton(
                    enabled = busyKey == null,
                    onClick = {
                        scope.launch {
                            // The dialog is closed before the reload is bumped. Both writes happen
                            // in the launched coroutine, not directly in the click handler.
                            photoAction = null
                            resetState(reloadKey)
                        }
                    }
                ) { Text("Potvrdit") }
            },
            dismissButton = { TextButton(onClick = { photoAction = null }) { Text("Zavřít") } },
            title = { Text("Fotografie") },
            text = { Text(action.toString()) }
        )
    }

    // Mirrors the photo dialog but shows the video caption as its text.
    videoAction?.let { video ->
        AlertDialog(
            onDismissRequest = { videoAction = null },
            confirmButton = {
                TextButton(
                    enabled = busyKey == null,
                    onClick = {
                        scope.launch {
                            videoAction = null
                            resetState(reloadKey)
                        }
                    }
                ) { Text("Potvrdit") }
            },
            dismissButton = { TextButton(onClick = { videoAction = null }) { Text("Zavřít") } },
            title = { Text("Videa") },
            text = { Text(video.caption) }
        )
    }
}

// Bumps the counter that keys the moderation loading effect.
fun resetState(state: MutableIntState) {
    // Each call adds one, for example 0 to 1. Because the counter is a LaunchedEffect key, the
    // load restarts even when both filters are unchanged.
    state.intValue += 1
}

@Composable
fun showVideoItem(dto: GalleryModerationVideoDto, selected: Boolean, onSelect: () -> Unit, onClick: (GalleryModerationVideoDto) -> Unit, onLongClick: (GalleryModerationVideoDto) -> Unit) {
    val context = LocalContext.current
    // Unlike photos, readiness comes from the video's isReady flag.
    val state = statusFlags("video", dto.status, dto.isReady, dto.canReview)
    Card(modifier = Modifier.fillMaxWidth()) { showItemDetails(dto.statusLabel, dto.caption, state.toString(), dto.status, dto.uploadedBy.displayName, dto.authorName) }
}

@Composable
fun showModeratorUser(dto: GalleryModeratorUserDto, name: String, selected: Boolean, onSelect: () -> Unit) {
    // Shows only the given name on a fixed dark card. The dto and selection arguments do not
    // affect rendering.
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF18242B))) {
        Column(Modifier.padding(16.dp)) { Text(name) }
    }
}

/**
 * Keeps its own list, query, busy and notice state, independent of the moderation screen, and
 * renders the query and the list's string form.
 */
@Composable
fun showModeratorList(application: M131Application, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    var listDto by remember { mutableStateOf(GalleryModeratorListDto()) }
    var query by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(true) }
    var busyUser by remember { mutableStateOf<String?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var errorText by errorState
    var noticeText by remember { mutableStateOf<String?>(null) }
    var pendingChange by remember { mutableStateOf<Pair<GalleryModeratorUserDto, Boolean>?>(null) }

    // Keyed on Unit, so it runs once when the list enters composition and does not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        errorText = null
        loading = false
    }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { Text(query) }
        item { Text(listDto.toString()) }
    }

    // The pair holds the user and a flag. True titles the dialog as adding a moderator, false as
    // removing one.
    pendingChange?.let { (user, grant) ->
        AlertDialog(
            onDismissRequest = { pendingChange = null },
            confirmButton = {
                TextButton(
                    enabled = busyUser == null,
                    onClick = {
                        scope.launch {
                            // Confirming clears the pending change and the notice. The button is
                            // enabled only while busyUser is null.
                            pendingChange = null
                            noticeText = null
                        }
                    }
                ) { Text("Potvrdit") }
            },
            dismissButton = { TextButton(onClick = { pendingChange = null }) { Text("Zavřít") } },
            title = { Text(if (grant) "Přidat moderátora" else "Odebrat moderátora") },
            text = { Text(user.toString()) }
        )
    }
}
