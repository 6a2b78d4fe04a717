/*
 * Runs the repository's background sync once when invoked and reports the outcome through the
 * shared message state: a completion notice when the sync returns, an offline notice when it
 * throws any Exception.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal class BackgroundSyncAction(
    private val application: M131Application,
    private val syncMessageState: MutableState<String?>
) {
    suspend operator fun invoke() {
        try {
            application.getRepository().backgroundSync()
            syncMessageState.value = "Synchronizace skončila; úplnost a čas kopie jsou u každé jízdy."
        } catch (_: Exception) {
            syncMessageState.value = "Offline – zobrazuji poslední kompletní stažené kopie."
        }
    }
}
