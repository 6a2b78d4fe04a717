/*
 * Fetches public reservations from the application's repository and replaces the target state's
 * list with them; any exception propagates to the calling coroutine.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

class PublicReservationsLoader(
    private val app: M131Application,
    private val target: MutableState<List<*>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = app.repository
        target.value = repository.publicReservations()
    }
}
