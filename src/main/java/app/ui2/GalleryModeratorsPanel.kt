package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorListDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import kotlinx.coroutines.launch

/**
 * The gallery's moderators on the moderation screen (route "gallery-moderation"), for a superuser:
 * loaded (GalleryModeratorsLaunchCoroutine) and searched through the LoadGalleryModerators; each moderator's "Odebrat"
 * and each found account's "Pověřit" are the moderator button (TicketWorkshopContent2
 * kind 0: ModeratorUserAction -> SetModeratorPermissionJob), which reloads the moderators.
 */
@Composable
internal fun GalleryModeratorsPanel(application: M131Application) {
    val scope = rememberCoroutineScope()
    val found = remember { mutableStateOf<GalleryModeratorListDto?>(null) }
    val moderators = remember { mutableStateOf<List<GalleryModeratorUserDto>>(emptyList()) }
    val query = remember { mutableStateOf("") }
    val pendingUser = remember { mutableStateOf<Any?>(null) }
    val cleared = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(true) }
    // The first load (the GalleryModeratorsLaunchCoroutine: LoadGalleryModerators in
    // [scope]) gives the moderators once it ends.
    val loaded = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        GalleryModeratorsLaunchCoroutine(scope, v0.V_2.of<Any?>(busy), v0.V_2.of<Any?>(found), application, v0.V_2.of<Any?>(error), null).invoke(this, null)
    }
    LaunchedEffect(busy.value) {
        if (!busy.value && !loaded.value) {
            loaded.value = true
            moderators.value = found.value?.moderators.orEmpty()
        }
    }
    Text("Moderátoři", style = MaterialTheme.typography.titleMedium)
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    @Composable
    fun userRow(user: GalleryModeratorUserDto, grant: Boolean) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(user.displayName)
        TicketWorkshopContent2(scope, application, user, pendingUser, cleared, error, message, query, busy, moderators, grant).Content()
    }
    moderators.value.forEach { userRow(it, false) }
    OutlinedTextField(query.value, { query.value = it }, label = { Text("Hledat uživatele") })
    TextButton(
        onClick = {
            busy.value = true
            scope.launch { LoadGalleryModerators(query.value, application, null, error, found, busy)(this) }
        },
        enabled = query.value.isNotBlank(),
    ) { Text("Hledat") }
    found.value?.candidates.orEmpty().filter { c -> moderators.value.none { it.id == c.id } }.forEach { userRow(it, true) }
}

/**
 * The videos of [moderation] (route "gallery-moderation", showModerationScreen's filters): a processed one is approved or
 * rejected through the GalleryVideoAction and ModerateMediaTask (kind "video"), one whose processing failed is
 * put back into processing through the GalleryVideoRetryAction; either bumps [refresh].
 * "Souprava" opens the video's consist (GalleryConsistEditor).
 */
@Composable
internal fun GalleryModerationVideos(
    application: M131Application,
    moderation: cz.valrator.kontrola.data.GalleryModerationDto,
    refresh: androidx.compose.runtime.MutableIntState,
    notice: androidx.compose.runtime.MutableState<String?>,
    error: androidx.compose.runtime.MutableState<String?>,
    loading: androidx.compose.runtime.MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    // The video whose consist is being edited (GalleryConsistEditor), by its id.
    val consistOf = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    moderation.videos.forEach { video ->
        Text("${video.caption} · ${video.authorName} · ${video.processingError.ifBlank { video.duration }}")
        if (consistOf.value == video.id) {
            GalleryConsistEditor(application, "video", video.id, video.consist, video.consistVehicles,
                moderation.consistChoices[video.organization.id].orEmpty(), error) { consistOf.value = null; refresh.intValue++ }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The decision (the GalleryVideoAction: 1 approves, 2 rejects) is saved by ModerateMediaTask (ActionContinuation2's case 4).
            val moderate = M5.c_2 { action -> moderateMedia(scope, application, action, notice, refresh, error, loading) }
            if (video.canReview && video.isReady) {
                TextButton(onClick = { GalleryVideoAction(moderate, video, 1).a() }, enabled = loading.value == null) { Text("Schválit video") }
                TextButton(onClick = { GalleryVideoAction(moderate, video, 2).a() }, enabled = loading.value == null) { Text("Zamítnout video") }
            }
            if (video.canRetry) TextButton(
                onClick = {
                    // ActionContinuation2's case 5: the video's id marks it busy while GalleryVideoRetryAction runs.
                    @Suppress("UNCHECKED_CAST")
                    ActionContinuation2(5, scope, notice, video, application, refresh, loading as androidx.compose.runtime.MutableState<Any?>,
                        error as androidx.compose.runtime.MutableState<Any?>, error as androidx.compose.runtime.MutableState<Any?>).invoke()
                },
                enabled = loading.value == null,
            ) { Text("Zpracovat znovu") }
            if (video.canEditConsist && consistOf.value != video.id) TextButton(onClick = { consistOf.value = video.id }) { Text("Souprava") }
        }
    }
}
