/*
 * Suspend callback that loads the SEO target for slug from the app repository into target, or puts
 * the error message into error on failure. The loading flag is held through BusyFlagController for
 * the duration.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto
import androidx.compose.runtime.MutableState

internal class LoadSeoTargetCoroutine(
    private val app: M131Application,
    private val slug: String,
    private val loading: MutableState<Boolean>,
    private val target: MutableState<SeoTargetDto?>,
    private val error: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        BusyFlagController.setBusy(loading, true)
        try {
            target.value = app.repository.systemSeoTarget(slug)
        } catch (fault: Exception) {
            error.value = fault.getErrorMessage()
        } finally {
            // Clearing in finally releases the flag on success, on failure and on cancellation
            // alike.
            BusyFlagController.setBusy(loading, false)
        }
    }
}
