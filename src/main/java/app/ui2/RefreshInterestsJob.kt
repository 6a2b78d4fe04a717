/*
 * Asks the repository to refresh interests and writes either a success or a failure message into
 * successState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal suspend fun refreshInterests(
    application: M131Application,
    successState: MutableState<String?>
) {
    try {
        application.repository.refreshInterests()
        successState.value = "Poptávky jsou aktuální."
    } catch (_: Exception) {
        successState.value = "Obnovení se nezdařilo."
    }
}
