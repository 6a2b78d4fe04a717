package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.valrator.kontrola.data.CreationRemote
import kotlinx.coroutines.launch

/**
 * Each field below is built once per view model from the same remote, so every action method hands
 * its block the same instance for the view model's whole lifetime.
 */
class EventViewModel(remote: CreationRemote) : ViewModel() {
    val creationRepository = CreationViewModel2(remote)
    val spotRepository = CreationFormViewModel(remote)
    val accountRepository = CreationStore2(remote)
    val bookingRepository = CreationViewModel(remote)
    val invoiceRepository = CreationStore(remote)
    val couponRepository = CreationStateHolder(remote)
    val checkInRepository = CreationFundraisingViewModel(remote)
    val fleetRepository = RefreshSource(remote)

    /** creationRepository under the name the ticket and event callers read it by (its stateView holds CreationState). */
    val eventRepository: CreationViewModel2 get() = creationRepository

    /**
     * Launched in viewModelScope: the block is cancelled when the view model is cleared, and this
     * call returns before the block runs.
     */
    fun approveEvent(block: suspend (CreationViewModel2) -> Unit) {
        viewModelScope.launch { block(creationRepository) }
    }

    /** approveEvent under the name the creation screens call it by. */
    fun launchAction(block: suspend (CreationViewModel2) -> Unit) = approveEvent(block)

    /** approveEvent and restoreEvent under the names ResumeOnceObserver calls them by on a resume. */
    fun launchRefresh(block: suspend (CreationViewModel2) -> Unit) = approveEvent(block)

    fun launchReload(block: suspend (CreationViewModel2) -> Unit) = approveEvent(block)

    fun launchSync(block: suspend (CreationStateHolder) -> Unit) = restoreEvent(block)

    /** rejectEvent under the name the creation screens call it by. */
    fun launchUpdate(block: suspend (CreationFormViewModel) -> Unit) = rejectEvent(block)

    fun rejectEvent(block: suspend (CreationFormViewModel) -> Unit) {
        viewModelScope.launch { block(spotRepository) }
    }

    fun publishEvent(block: suspend (CreationStore2) -> Unit) {
        viewModelScope.launch { block(accountRepository) }
    }

    fun cancelEvent(block: suspend (CreationViewModel) -> Unit) {
        viewModelScope.launch { block(bookingRepository) }
    }

    fun archiveEvent(block: suspend (CreationStore) -> Unit) {
        viewModelScope.launch { block(invoiceRepository) }
    }

    /** archiveEvent under the name LoadItemsCoroutine calls it by. */
    fun load(block: suspend (CreationStore) -> Unit) = archiveEvent(block)

    fun restoreEvent(block: suspend (CreationStateHolder) -> Unit) {
        viewModelScope.launch { block(couponRepository) }
    }

    fun deleteEvent(block: suspend (CreationFundraisingViewModel) -> Unit) {
        viewModelScope.launch { block(checkInRepository) }
    }

    /** The fundraising editor's flag (DeferredActionFactory 4). */
    val fundraisingStore = CreationFundraisingStore()

    fun launchGuarded(block: suspend (CreationFundraisingStore) -> Unit) {
        viewModelScope.launch { block(fundraisingStore) }
    }

    /** The fleet review's source, for SendRequestLambda's ValueSyncCoroutine. */
    fun refreshFleet(block: suspend (RefreshSource) -> Unit) {
        viewModelScope.launch { block(fleetRepository) }
    }
}
