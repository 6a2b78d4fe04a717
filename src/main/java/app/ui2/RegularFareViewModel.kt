/*
 * Wraps the remote in a single RegularFareStore and runs each caller block on it in
 * viewModelScope, so running blocks are cancelled when the view model is cleared.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.valrator.kontrola.data.RegularFareRemote
import kotlinx.coroutines.launch

internal class RegularFareViewModel(
    remote: RegularFareRemote
) : ViewModel() {

    val remoteSource: RegularFareStore = RegularFareStore(remote)

    fun launchAction(block: suspend RegularFareStore.() -> Unit) {
        viewModelScope.launch {
            block(remoteSource)
        }
    }

}
