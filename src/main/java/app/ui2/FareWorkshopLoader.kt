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
