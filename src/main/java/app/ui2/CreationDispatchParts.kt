package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The blocks that CreationActionDispatcher and DeferredActionFactory hand to EventViewModel and
// that exist nowhere else, each on the view model its launch hands it (guesses from their names).

/** The poster review of the open draft loaded again (CreationActionDispatcher 4). */
class PresenterTaskLambda : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.runGuarded { viewModel.reviewPoster() }
}

/** The ticket review of the holder's node fetched again (CreationActionDispatcher 18). */
class RemoteSourceCoroutine : suspend (CreationStateHolder) -> Unit {
    override suspend fun invoke(holder: CreationStateHolder) = holder.refresh()
}

/** The open draft fetched again, with its ticket node (CreationActionDispatcher 22). */
class TicketSyncCoroutine : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.otherPageAction()
}

/** The event preview of the open draft's event node loaded again (RefreshSuspendLambda2); none without one. */
suspend fun CreationViewModel2.loadPreview() {
    state.value.eventNodeId?.let { loadEventPreview(this, it) }
}

/** The first pages of the caller's own tasks and drafts, unguarded (RefreshSuspendLambda2 after the preview, refresh). */
suspend fun CreationViewModel2.loadMyReservations() {
    val tasks = remote.tasks(1)
    val drafts = remote.drafts(1)
    updateState {
        it.copy(tasks = tasks.results, taskPage = 1, moreTasks = tasks.next != null, drafts = drafts.results, draftPage = 1, moreDrafts = drafts.next != null)
    }
}

/** Runs [task] as a child coroutine of the caller's, guarded as the view model's other runs (StoreAction). */
suspend fun CreationViewModel.launch(task: suspend () -> Unit) {
    coroutineScope { launch { runWhileBusy(task) } }
}

/** The regular line's review loaded (StoreAction's task). */
class CreationStoreTask(private val viewModel: CreationViewModel) : suspend () -> Unit {
    override suspend fun invoke() = RegularReviewCoroutine(viewModel)()
}

/** The view model itself as the repository RefreshCoroutine3 reads its snapshot from. */
val CreationViewModel.repository: CreationViewModel get() = this

/** The current regular-line state, as RefreshCoroutine3 reads the session. */
val CreationViewModel.session: CreationSession get() = CreationSession(this)

class CreationSession(private val viewModel: CreationViewModel) {
    fun getCurrent(): CreationRegularState = viewModel.uiStateView.value
}

/** The review of the session's bundle and node, to be applied to the view model (RefreshCoroutine3). */
suspend fun CreationViewModel.creationSnapshot(session: CreationRegularState) =
    CreationSnapshot(this, remote.regularReview(session.bundleId, session.nodeId))

class CreationSnapshot(private val viewModel: CreationViewModel, private val review: cz.valrator.kontrola.data.CreationRegularReviewDto) {
    fun applySnapshot() {
        viewModel.uiState.value = viewModel.uiState.value.copy(review = review)
    }
}

/** SwitchHomeMode's run: the action is run as it is. */
suspend fun CreationViewModel2.perform(action: suspend () -> Unit) = action()

/** The home page's lists (capabilities, tasks, drafts) loaded again (SwitchHomeMode on the home page). */
suspend fun CreationViewModel2.homePageAction() = refresh()

/** The open draft fetched again (SwitchHomeMode on another page, TicketSyncCoroutine); nothing without one. */
suspend fun CreationViewModel2.otherPageAction() {
    state.value.draft?.let { loadItem(it.id) }
}

/** Confirms the task's draft (FlagSyncJob): refused unless confirmed, then the draft is made from the task. */
class ConfirmDraftLambda(private val viewModel: CreationViewModel2, private val confirmed: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        require(confirmed) { "Nejprve potvrďte zkontrolovaný koncept." }
        creationFinalize(viewModel)
    }
}

/** FlagUpdateAction's request: the fundraising node applied once the checkbox confirms it. */
data class AccountUpdateRequest(val funGeneralRollupEnabled: Boolean)

/** The regular line's review if the flag is set, else its fares (DeferredActionFactory 6). */
class ValueSyncJob(private val flag: MutableState<Boolean>) : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel) = viewModel.runGuarded(GuardedBlock(null, viewModel, flag.value))
}

/** The regular line's fares applied as the checkbox confirms (DeferredActionFactory 7): the toggleFlag. */
class ToggleFlagUpdater(private val flag: MutableState<Boolean>) : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel) = viewModel.toggleFlag(flag)
}

/** The route form saved, as completed if the checkbox says so (DeferredActionFactory 9). */
class ToggleFlagCoroutine(private val flag: MutableState<Boolean>) : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(store: CreationStore2) {
        val complete = flag.value
        store.runWithLoading { store.submitRouteForm(complete, false) }
    }
}

/** The creation lists loaded again once the pending selection is cleared (DeferredActionFactory 11). */
class PendingActionCollector : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.refresh()
}

/** The route review of the selected node loaded again (DeferredActionFactory 12). */
class CreationRouteSuspendLambda : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(store: CreationStore2) = store.reloadSelected()
}

/** The regular line's review loaded again on leaving the regular lines screen (DeferredActionFactory 14). */
class CreationStateLambda : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel) = viewModel.submitReview()
}
