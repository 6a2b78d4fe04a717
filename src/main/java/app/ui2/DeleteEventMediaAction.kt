/*
 * Deletes one media item of an event through the repository and mirrors the outcome in Compose
 * state. On success the item is dropped from the shown list by id. On failure an error message is
 * set. The loading flag ends false on every path.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationMediaDto
import kotlinx.coroutines.CoroutineScope

internal class DeleteEventMediaAction(
    private val application: M131Application,
    private val eventId: String,
    private val media: OrganizationMediaDto,
    private val mediaList: MutableState<List<OrganizationMediaDto>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, which is why the failure branch checks
        // for it before treating the error as a normal failure.
        runCatching { application.repository.deleteManagedEventContentMedia(eventId, media.id) }
            .onSuccess { mediaList.value = mediaList.value.filterNot { item -> item.id == media.id } }
            .onFailure { error ->
                if (error is CancellationException) {
                    // The rethrow skips the reset at the end of invoke, so the loading flag has to
                    // be cleared here first.
                    loadingState.value = false
                    throw error
                }
                // The fixed Czech text is used only when the error carries no message.
                errorState.value = error.message ?: "Fotografii nelze smazat."
            }
        loadingState.value = false
    }
}
