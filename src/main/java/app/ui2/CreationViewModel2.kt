package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.CreationTaskRequest
import cz.valrator.kontrola.data.entryPreset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State holder of the creation screen (tasks, drafts, assets and the editors of one draft); every
 * change is a copy of [CreationState]. Actions run through [runGuarded], one at a time.
 */
class CreationViewModel2(val remote: CreationRemote) {
    private val flow = MutableStateFlow(
        CreationState(
            page = CreationStep.HOME, capabilities = null, tasks = emptyList(), taskPage = 0, moreTasks = false,
            drafts = emptyList(), draftPage = 0, moreDrafts = false, prompt = "", selections = emptyList(),
            catalogue = null, task = null, importText = "", importPreview = null, draft = null, draftText = "",
            assets = null, assetId = null, assetCredit = "", assetUpload = null, assetImage = null,
            eventNodeId = null, eventPreview = null, eventResult = null, routeNodeId = null, routeNodeKind = null,
            routeEntry = 0, regularNodeId = null, regularEntry = 0, fundraisingNodeId = null, fundraisingEntry = 0,
            ticketNodeId = null, ticketEntry = 0, posterNodeId = null, posterPreview = null, posterProjectId = null,
            issuanceNodeId = null, issuanceEntry = 0, fleetNodeId = null, fleetEntry = 0, busy = false, error = null,
            notice = null, download = null, pickerLaunched = false,
        )
    )

    /** The same state under the names the callers read it by. */
    val stateView = CreationStateView(flow)
    val state: StateFlow<CreationState> = flow.asStateFlow()
    val uiState: StateFlow<CreationState> get() = state

    /** The last task request sent (CreationTaskSubmitter): resent as is while prompt and selections stay. */
    var taskRequest: CreationTaskRequest? = null

    /** Set once the first pages of tasks and drafts have been merged in. */
    var loading = false

    fun updateState(at: (CreationState) -> CreationState) {
        flow.value = at(flow.value)
    }

    fun update(at: (CreationState) -> CreationState) = updateState(at)

    /**
     * Skips the action while another is running; busy is cleared in finally on success, failure or
     * cancellation, and a failure is shown as the error.
     */
    suspend fun runGuarded(action: suspend () -> Unit) {
        if (flow.value.busy) return
        updateState { it.copy(busy = true, error = null, notice = null) }
        try {
            action()
        } catch (expected: CancellationException) {
            throw expected
        } catch (exception: Exception) {
            updateState { it.copy(error = exception.message ?: "Požadavek se nezdařil.") }
        } finally {
            updateState { it.copy(busy = false) }
        }
    }

    /** Capabilities and the first pages of tasks and drafts. */
    suspend fun refresh() = runGuarded {
        val capabilities = remote.capabilities()
        loadMyReservations()
        updateState { it.copy(capabilities = capabilities) }
    }

    suspend fun reload() = refresh()

    /** Shows the draft; its edited text starts as the saved bundle. */
    fun setDraft(draft: CreationDraftDto) {
        updateState { it.copy(draft = draft, draftText = draft.payload["bundle"].toString()) }
    }

    /** Opens the draft with this id on the draft page. */
    suspend fun setTitle(draftId: String) = runGuarded {
        setDraft(remote.draft(draftId))
        updateState { it.copy(page = CreationStep.DRAFT) }
    }

    /** Opens the poster review of this node of the open draft. */
    suspend fun changeLocation(posterNodeId: String) = runGuarded {
        val draft = requireNotNull(flow.value.draft)
        val review = remote.posterReview(draft.id, posterNodeId)
        updateState { it.copy(posterNodeId = posterNodeId, posterPreview = review, page = CreationStep.POSTER_REVIEW) }
    }

    /** Loads this page of the source catalogue of the given kind, filtered by the query (FetchCatalogue). */
    suspend fun setPromoted(kind: String, query: String?, page: Int) = runGuarded { FetchCatalogue(this, kind, query.orEmpty(), page)() }

    /** Reloads the poster review of the open draft's poster node; nothing happens without one. */
    suspend fun reviewPoster() {
        val draft = flow.value.draft ?: return
        val nodeId = flow.value.posterNodeId ?: return
        val review = remote.posterReview(draft.id, nodeId)
        updateState { it.copy(posterPreview = review) }
    }

    /** Puts the chosen entry preset's prompt in; a null or unknown key, or no capabilities yet, leaves the prompt empty. */
    fun selectPreset(presetKey: String?) {
        val prompt = presetKey?.let { key -> flow.value.capabilities?.entryPreset(key) }?.prompt
        updateState { it.copy(prompt = prompt ?: "") }
    }

    companion object {
        @JvmStatic
        fun setDraft(owner: CreationViewModel2, draft: CreationDraftDto) = owner.setDraft(draft)
    }
}

/** Read access to the creation state under the names the callers use: value, flow, stateFlow, state. */
class CreationStateView(val flow: MutableStateFlow<CreationState>) {
    val value: CreationState get() = flow.value
    val stateFlow: MutableStateFlow<CreationState> get() = flow
    val state: MutableStateFlow<CreationState> get() = flow
}
