/*
 * Saves a new status for an interest through the application's repository and turns the outcome
 * into a user-facing message. The class wraps that call as a suspend lambda that takes a
 * CoroutineScope, so it can be launched directly. Whatever happens, the in-progress state is reset
 * to null afterwards.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun saveInterestStatusAction(
    application: M131Application,
    interest: InterestEntity,
    status: String,
    saveResult: MutableState<String?>,
    saving: MutableState<String?>
) =
    try {
        // Only Exception is caught here, so other Throwables skip the message but still pass
        // through the finally block.
        try {
            application.repository.updateInterestStatus(interest.id, status)
            saveResult.value = "Stav poptávky byl uložen."
        } catch (_: Exception) {
            saveResult.value = "Změnu se nepodařilo uložit. Zkuste to po připojení."
        }
    } finally {
        // Runs on success and on failure, so the marker is cleared even if an error escapes the
        // inner catch.
        saving.value = null
    }

/**
 * The coroutine InterestSelectionHandler launches: [saveInterestStatusAction] saves the chosen
 * status, its outcome into the message state and the selected marker cleared.
 */
@Suppress("UNCHECKED_CAST")
class SaveInterestStatusAction(
    private val application: M131Application,
    private val entity: InterestEntity,
    private val status: String,
    private val message: MutableState<Any?>,
    private val selectedId: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The stored states are cast to String? states, so they must
     * hold only strings or null.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        saveInterestStatusAction(application, entity, status, message as MutableState<String?>, selectedId as MutableState<String?>)
}
