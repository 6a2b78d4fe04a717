/*
 * Returns list content for the bottom of the regular fare form. After a server denial it shows a
 * message and a close button wired to closeAfterServerDenied; otherwise it shows only a cancel
 * button. Either button is disabled while the state is busy.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState

/**
 * state.value is read when the returned lambda runs, not when this function is called.
 */
internal fun ServerDeniedSection(viewModel: RegularFareViewModel, state:MutableState<RegularFareState>) : (LazyListScope.() -> Unit)? = {
    if (state.value.denied) {
        item {
            Text("Server nepovolil přístup. Rozepsané údaje nejsou smazané.")
            TextButton(
                onClick = viewModel::closeAfterServerDenied,
                enabled = !state.value.busy,
            ) {
                Text("Zavřít")
            }
        }
    } else {
        item {
            TextButton(
                onClick = viewModel::cancel,
                enabled = !state.value.busy,
            ) {
                Text("Zrušit")
            }
        }
    }
}
