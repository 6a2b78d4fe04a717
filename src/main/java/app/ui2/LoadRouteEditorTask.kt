package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block that loads the route editor of the organization [organizationId] into
 * [resultState]: [loadingState] is raised while it runs, a failure's text goes to [errorState].
 * The first constructor argument is the decompiled callers' continuation slot (null), unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LoadRouteEditorTask(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val organizationId: String,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val resultState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (loadingState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        try {
            (resultState as MutableState<Any?>).value = application.repository.managedRouteEditor(organizationId)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            (errorState as MutableState<Any?>).value = ErrorMessages.describe(e)
        } finally {
            (loadingState as MutableState<Any?>).value = false
        }
    }
}
