/*
 * Loads the AI administration settings from the application repository into Compose state and
 * marks loading while the request runs. An instance is itself the suspend block that a caller
 * launches in a coroutine scope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import kotlinx.coroutines.CoroutineScope

class AiAdministrationLoader(
    val app: M131Application,
    val isLoading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val aiAdministration: MutableState<AIAdministrationDto?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setFlag2(
            isLoading,
            true
        )
        // This is cleared first so that an error from an earlier attempt is not left next to fresh
        // data.
        errorMessage.value = null
        // Chyba načtení se zobrazí jako zpráva, příznak načítání se vrátí vždy.
        try {
            aiAdministration.value = app.repository.systemAI()
        } catch (ex: Exception) {
            errorMessage.value = getErrorMessage(
                ex
            )
        } finally {
            setFlag2(
                isLoading,
                false
            )
        }
    }
}
