/*
 * Shows the stored message in a snackbar and sets the state back to null only after that call
 * returns.
 */
package app.ui2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ClearCachedValue(
    private val startWork: SnackbarHostState,
    private val state: MutableState<String?>
) {
    suspend fun run() {
        state.value?.also { startWork.showSnackbar(it); state.value = null }
        
    }
}
