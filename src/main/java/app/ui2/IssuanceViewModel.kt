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
}
