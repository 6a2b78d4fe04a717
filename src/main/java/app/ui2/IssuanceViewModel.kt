package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.valrator.kontrola.data.CreationIssuanceRemote
import kotlinx.coroutines.launch

/** ViewModel pro vydání jízdenky. */
class IssuanceViewModel(
    service: CreationIssuanceRemote,
) : ViewModel() {

    val validPreviews = TicketIssuanceStore(service)

    fun submit(block: suspend (TicketIssuanceStore) -> Unit) {
        // The block runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { block(validPreviews) }
    }

    /** Loads the issuance review of the chosen ride as the preview. */
    fun chooseRideForIssuance(rideId: Long) {
        submit { store -> store.runBusy(IssuanceReviewReload(store, rideId)) }
    }

    /**
     * Takes the reviewed ride's quantities over into the package generator: the preview's create
     * request replaces the drafted one; nothing is issued. Without a prepared preview nothing changes.
     */
    fun applyReviewToGenerator() {
        val store = validPreviews
        val preview = store.readOnlyState.value.preview ?: return
        val request = with(store) { preview.toCreateRequest() } ?: return
        store.state.value = store.state.value.copy(request = request, outcomeUnknown = false)
    }
}
