/*
 * Copies the current enabled flag from Compose state into the store.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal suspend fun flagUpdateCoroutine(
    store: CreationFundraisingStore,
    enabledState: MutableState<Boolean>,
) {
    store.setEnabled(enabledState.value)
}
