/*
 * Grants or removes gallery moderator rights for one user and then refreshes the moderator list
 * shown in the UI. The suspend function writes success or error text into Compose states and
 * starts the reload in the supplied scope, where loadModeratorUsers updates the user list and
 * clears the busy flag. The wrapper class captures every argument so the same work can be passed
 * as a coroutine block.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun setModeratorPermissionJob(
    application: M131Application,
    selected: GalleryModeratorUserDto,
    makeModerator: Boolean,
    moderatorsMessage: androidx.compose.runtime.MutableState<String?>,
    moderatorQuery: androidx.compose.runtime.MutableState<String>,
    scope: CoroutineScope,
    moderatorsBusy: androidx.compose.runtime.MutableState<Boolean>,
    moderatorsError: androidx.compose.runtime.MutableState<String?>,
    managedUsers: androidx.compose.runtime.MutableState<List<GalleryModeratorUserDto>>,
    selectedUser: androidx.compose.runtime.MutableState<GalleryModeratorUserDto?>
) {
        // runCatching turns any exception from the repository call into the failure branch below.
        runCatching { application.repository.setGalleryModerator(selected.id, makeModerator) }
            .onSuccess {
                moderatorsMessage.value = if (makeModerator) "Oprávnění moderátora bylo uděleno." else "Oprávnění moderátora bylo odebráno."
                moderatorQuery.value = ""
                // Busy is set before the reload starts; loadModeratorUsers clears it in its
                // finally block, whether loading succeeds or fails.
                moderatorsBusy.value = true
                moderatorsError.value = null
                // Reload the moderator list in the background.
                scope.launch { loadModeratorUsers(application, managedUsers, moderatorsError, moderatorsBusy) }
            }
            .onFailure { exception ->
                moderatorsError.value = BookingScreenUtils.extractErrorMessage(exception as Exception, "Oprávnění se nepodařilo změnit.", null)
            }
        // Runs after both branches, so the selection is cleared even if the change failed.
        selectedUser.value = null
}

/** Loads the gallery's moderators into [users]; a failure sets [error]. [busy] is released either way. */
private suspend fun loadModeratorUsers(
    application: M131Application,
    users: androidx.compose.runtime.MutableState<List<GalleryModeratorUserDto>>,
    error: androidx.compose.runtime.MutableState<String?>,
    busy: androidx.compose.runtime.MutableState<Boolean>,
) {
    try {
        // The full list is requested with an empty query, independent of the search text that was
        // cleared above.
        users.value = application.repository.galleryModerators("").moderators
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so that a cancelled reload stops instead of showing up as an
        // error message.
        throw e
    } catch (e: Exception) {
        error.value = BookingScreenUtils.extractErrorMessage(e, "Moderátory se nepodařilo načíst.", null)
    } finally {
        busy.value = false
    }
}

/**
 * [setModeratorPermissionJob] as the launch block the decompiled callers build (the last argument
 * is their continuation slot, null, unused).
 */
class SetModeratorPermissionJob(
    private val application: M131Application,
    private val selected: GalleryModeratorUserDto,
    private val makeModerator: Boolean,
    private val moderatorsMessage: androidx.compose.runtime.MutableState<String?>,
    private val moderatorQuery: androidx.compose.runtime.MutableState<String>,
    private val scope: CoroutineScope,
    private val moderatorsBusy: androidx.compose.runtime.MutableState<Boolean>,
    private val moderatorsError: androidx.compose.runtime.MutableState<String?>,
    private val managedUsers: androidx.compose.runtime.MutableState<List<GalleryModeratorUserDto>>,
    private val selectedUser: androidx.compose.runtime.MutableState<GalleryModeratorUserDto?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launch scope is ignored; the background reload runs in the scope captured at
     * construction.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = setModeratorPermissionJob(
        application, selected, makeModerator, moderatorsMessage, moderatorQuery, scope, moderatorsBusy, moderatorsError, managedUsers, selectedUser,
    )
}
