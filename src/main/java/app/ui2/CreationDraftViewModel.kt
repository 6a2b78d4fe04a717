/*
 * Drives a stepwise creation flow whose state sits in one StateFlow that only store changes.
 * Actions run in runGuarded, which skips calls while busy, turns failures into an error message
 * and then clears busy. startRoute or loadDraft must come first, because later actions need the
 * loaded draft's id.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationPosterReviewDto
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.CreationTaskRequest
import cz.valrator.kontrola.data.entryPreset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CreationDraftViewModel(private val remote: CreationRemote) {
    private val state = MutableStateFlow(CreationState())
    val stateView: StateFlow<CreationState> = state.asStateFlow()
    private var loading = false
    private var taskRequest: CreationTaskRequest? = null

    /**
     * Capabilities are fetched before any state change, so a failed call leaves the route fields
     * as they were.
     */
    suspend fun startRoute(eventId: String, sourceId: String, routeId: Int): Unit = runGuarded {
        val capabilities = remote.capabilities(routeId)
        store { it.copy(
            driver = CreationDriver.ROUTE,
            step = CreationStep.ROUTE,
            eventId = eventId,
            sourceId = sourceId,
            routeId = routeId,
            capabilities = capabilities
        ) }
    }

    suspend fun loadDraft(draftId: String): Unit = runGuarded {
        val bundle = remote.resumeDraft(draftId)
        store { it.copy(
            step = CreationStep.POSTER,
            draft = bundle.draft,
            capabilities = bundle.capabilities
        ) }
    }

    suspend fun chooseMenu(action: String): Unit = runGuarded {
        // A missing draft throws IllegalArgumentException, which runGuarded turns into an error
        // message instead of a crash.
        val draft = requireNotNull(stateView.value.draft)
        setDraftState(remote.chooseMenu(draft.id, action))
    }

    suspend fun edit(mode: String): Unit = runGuarded {
        val draft = requireNotNull(stateView.value.draft)
        setDraftState(remote.editDraft(draft.id, mode))
    }

    private suspend fun reload(): Unit = runGuarded {
        // With no draft, nothing is fetched; as a runGuarded call, it is skipped while another run
        // is busy.
        val draft = stateView.value.draft ?: return@runGuarded
        setDraftState(remote.resumeDraft(draft.id).draft)
    }

    private suspend fun reviewPoster() {
        val current = stateView.value
        // The old review is cleared first, so a failed fetch or schema check leaves no stale
        // review on screen.
        store { it.copy(posterReview = null) }
        val draft = requireNotNull(current.draft)
        val draftId = draft.id
        val poster = requireNotNull(current.poster)
        val review: CreationPosterReviewDto = remote.posterReview(draftId, poster)
        // Any other schema throws before storing, so only reviews in the expected format reach the
        // state.
        require(review.schema == "M131CreationPosterReviewV1") {
            "Server vr\u00e1til nepodporovanou kontrolu plak\u00e1tu."
        }
        store { it.copy(posterReview = review) }
    }

    private fun setDraftState(draft: CreationDraftDto) {
        store { it.copy(draft = draft) }
    }

    /** Runs [block] unless a run is already active; failures go into the state and busy is always cleared. */
    suspend fun runGuarded(block: suspend () -> Unit) {
        if (stateView.value.busy) return
        store { it.copy(busy = true, error = null) }
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates and is not reported as an
            // error.
            throw e
        } catch (e: Exception) {
            store { it.copy(error = e.message) }
        } finally {
            store { it.copy(busy = false) }
        }
    }

    fun store(transform: (CreationState) -> CreationState) {
        state.value = transform(state.value)
    }

    fun applyEntryPreset(presetId: String?) {
        taskRequest = null
        // The prompt comes from the preset only when an id is given, capabilities are loaded and
        // the preset is found.
        val prompt = presetId?.let { id ->
            stateView.value.capabilities?.let { entryPreset(it, id) }?.prompt
        }
        store { it.copy(prompt = prompt ?: "") }
    }
}
