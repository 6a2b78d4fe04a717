/*
 * Runs the draft confirmation through the store's guarded runner, using the flag value read at
 * call time.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class FlagSyncJob(private val enabledState: MutableState<Boolean>) {
    suspend fun run(store: CreationViewModel2) {
        store.runGuarded(ConfirmDraftLambda(store, enabledState.value))
    }
}
