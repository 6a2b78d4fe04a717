package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A step waiting to be run (CreationStepRunner's executePendingAction runs it). */
fun interface PendingAction {
    suspend fun execute()
}

/** The store a StoreViewModel holds; runStateBlock runs its blocks with it as receiver. */
class StateStore

/** Holds the [store] that runStateBlock hands its block. */
class StoreViewModel(val store: StateStore)

/** The fundraising editor's flag, set from the checkbox (FlagUpdateCoroutine). */
class CreationFundraisingStore {
    private val flow = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = flow.asStateFlow()

    fun setEnabled(value: Boolean) {
        flow.value = value
    }
}

/** Opens the draft with this id (ItemRefreshAction), guarded as the view model's other actions. */
suspend fun CreationViewModel2.loadItem(id: String) = runGuarded { setDraft(remote.draft(id)) }

/** runWhileBusy under the name the regular-line handlers call it by. */
suspend fun CreationViewModel.runGuarded(block: suspend () -> Unit) = runWhileBusy(block)

/** Switches the regular-line editor to the node with this id and loads its review (TargetIdResolver). */
suspend fun CreationViewModel.changeCategory(nodeId: String) {
    uiState.value = uiState.value.copy(nodeId = nodeId)
    runGuarded(RegularReviewCoroutine(this))
}

/**
 * The guarded step of SuspendActionLambda: with [review] set it loads the regular line's review,
 * otherwise its fares (guess: the flag picks one of the view model's two loads).
 */
class GuardedBlock(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val viewModel: CreationViewModel,
    private val review: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (review) RegularReviewCoroutine(viewModel)() else RegularFaresLoadCoroutine(viewModel)()
    }
}

/** Opens the event review of this node of the open draft (TextSubmitAction's event node, ScopedActionSupplier's id), as changeLocation does for a poster node. */
suspend fun CreationViewModel2.changeCategory(eventNodeId: String) = runGuarded {
    loadEventPreview(this, eventNodeId)
    updateState { it.copy(page = CreationStep.EVENT_REVIEW) }
}

/**
 * changeCategory for a hand-written coroutine frame (PriceActionCoroutine passes itself as the
 * continuation): COROUTINE_SUSPENDED while it waits, else its result.
 */
@JvmName("changeCategoryFrame")
fun CreationViewModel2.changeCategory(eventNodeId: String, completion: Continuation<Unit>): Any? =
    suspend { changeCategory(eventNodeId) }.startCoroutineUninterceptedOrReturn(completion)

/** changeLocation of this poster node as a block for [EventViewModel.approveEvent] (TextSubmitAction's other kind); the continuation argument is not used. */
class PresenterNamedLambda(private val posterNodeId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.changeLocation(posterNodeId)
}

/** loadItem of this id as a block for [EventViewModel.approveEvent] (ScopedActionSupplier kind 0); the continuation argument is not used. */
class ItemRefreshAction(private val id: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.loadItem(id)
}

/** sendPayload (PayloadSender.kt) of this id as a block for [EventViewModel.approveEvent] (ScopedActionSupplier's other kind). */
class PayloadSender(private val id: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.sendPayload(id)
}
