package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block that loads the fare workshop [workshopId] into [resultState]; a failure's text
 * goes to [errorState], and [loadingState] is released either way (the caller raised it and
 * cleared the error before launching). The first constructor argument is the decompiled callers'
 * continuation slot (null), unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FareWorkshopLoader(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val workshopId: String,
    private val resultState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (resultState as MutableState<Any?>).value = application.repository.fareWorkshop.load(workshopId)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            (errorState as MutableState<Any?>).value = ErrorMessages.describe(e)
        } finally {
            (loadingState as MutableState<Any?>).value = false
        }
    }
}
