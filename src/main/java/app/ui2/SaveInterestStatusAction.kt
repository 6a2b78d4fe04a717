package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the chosen status of one interest. A failure is written to the message state; the
 * selected marker is cleared after either outcome.
 */
class SaveInterestStatusAction(
    private val application: M131Application,
    private val entity: InterestEntity,
    private val status: String,
    private val message: MutableState<Any?>,
    private val selectedId: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { application.repository.updateInterestStatus(entity.id, status) }
            .onFailure { message.value = ErrorMessages.describe(it, "Stav zájmu se nepodařilo uložit.", null) }
        selectedId.value = null
    }
}
