/*
 * Loads the member profile and stores its event-wizard flag. onResult gets true only when the flag
 * is explicitly false. A null flag or a failed load sets a notice in threadLabelState, and the
 * loading flag is always reset.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import java.util.concurrent.CancellationException

internal suspend fun loadMemberProfile(
    application: M131Application,
    onResult: (Boolean) -> Unit,
    loadingState: MutableState<Boolean>,
    answerState: MutableState<Boolean?>,
    threadLabelState: MutableState<String?>
) {
    loadingState.value = true
    try {
        val profile = application.repository.governance.memberProfile()
        answerState.value = profile.offerEventWizard
        // Both null and true give false here.
        onResult(profile.offerEventWizard == false)
        threadLabelState.value = if (answerState.value == null) "Server zatím nepodporuje ukládání této volby." else null
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (_: Exception) {
        threadLabelState.value = "Nastavení účtu se nepodařilo načíst. Režim můžete zvolit ručně."
    } finally {
        loadingState.value = false
    }
}
