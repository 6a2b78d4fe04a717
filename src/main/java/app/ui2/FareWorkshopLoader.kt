package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopDto

/**
 * Clears the previous error and marks loading before the request. On failure the old workshop
 * value stays in place.
 */
internal suspend fun fareWorkshopLoader(
    application: M131Application,
    id: String,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    workshopState: MutableState<FareWorkshopDto?>,
) {
    // Loading is switched off at the end on both success and failure, because the catch yields
    // null instead of rethrowing.
    loadingState.value = true
    errorState.value = null
    val dto = try {
        val repository = application.repository.fareWorkshop
        repository.load(id)
    } catch (e: Throwable) {
        errorState.value = MembershipLoaders.errorMessage(e)
        null
    }
    if (dto != null) {
        workshopState.value = dto
    }
    loadingState.value = false
}

/**
 * The launch block that the Java callers start (LoadTask, LaunchRequestCoroutine): runs
 * [fareWorkshopLoader] with their states in their order (result, error, loading). The first
 * argument is the decompiled callers' continuation slot (null), unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FareWorkshopLoader(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val workshopId: String,
    private val resultState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fareWorkshopLoader(application, workshopId,
        errorState as MutableState<String?>, loadingState as MutableState<Boolean>, resultState as MutableState<FareWorkshopDto?>)
}
