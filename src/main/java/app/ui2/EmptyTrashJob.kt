/*
 * Empties the trash through the repository's governance object and reports the outcome in shared
 * Compose state. On success it writes a summary of the purged, failed and skipped counts and then
 * reloads the trash list. On failure it writes a readable error message instead. The job uses two
 * separate busy flags: busyState covers the emptying call, and loadingState is handed to the
 * reload as its own busy flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashListDto
import kotlinx.coroutines.CoroutineScope

class EmptyTrashJob(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val countState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
    private val refreshState: MutableState<TrashListDto?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        // runCatching turns any exception from the call into the onFailure branch, so run() itself
        // does not throw for a failed call.
        runCatching { application.repository.governance.emptyTrash() }
            .onSuccess {
                countState.value =
                    "Trvale odstraněno ${it.purged}, selhalo ${it.failed}, přeskočeno ${it.skipped}."
                // The busy flag is cleared on success here and on failure in onFailure.
                busyState.value = false
                // The reload starts only after a successful purge, so the list shows what remains;
                // its result goes into refreshState.
                refreshTrashItems(
                    scope = scope,
                    application = application,
                    trashState = refreshState,
                    organization = organization,
                    busyState = loadingState,
                    errorState = errorState,
                )
            }
            .onFailure {
                // The throwable is turned into user-facing text by ErrorMessages2, and the trash
                // list is left as it was.
                errorState.value = ErrorMessages2.errorMessage(it)
                busyState.value = false
            }
    }
}
