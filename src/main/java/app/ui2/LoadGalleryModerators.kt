package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the gallery moderators (all of them without a [query]) into [resultState]; a failure
 * text goes to [errorState], and [loadingState] is lowered when the load ends.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LoadGalleryModerators(
    private val query: String?,
    private val application: M131Application,
    completion: kotlin.coroutines.Continuation<*>?,
    private val errorState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (resultState as MutableState<Any?>).value = application.repository.galleryModerators(query.orEmpty())
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            (errorState as MutableState<Any?>).value = AiSettingsScreens.errorMessage(error)
        } finally {
            (loadingState as MutableState<Any?>).value = false
        }
    }
}
