/*
 * An exception from the repository call propagates out of invoke before the assignment, so state
 * keeps its previous list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the public reservations and stores them in [state].
 */
class ReservationsLoader(
    private val application: M131Application,
    private val state: MutableState<List<Any?>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = application.getRepository()
        state.value = repo.publicReservations()
    }
}
