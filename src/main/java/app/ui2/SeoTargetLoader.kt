/*
 * Fetches one SEO target by id from the application's repository into `resultState`.
 * `loadingState` is raised for the whole call, and `errorState` is cleared before the fetch so an
 * earlier error does not persist.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto

/** Načte SEO cíl z repozitáře; během načítání drží příznak zaneprázdnění a případnou chybu zapíše do [errorState]. */
class SeoTargetLoader(
    val application: M131Application,
    val target: SeoTargetDto,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Any?>,
    val resultState: MutableState<SeoTargetDto?>,
) {
    suspend operator fun invoke() {
        BusyFlagController.setBusy(loadingState, true)
        errorState.value = null
        try {
            val repository = application.repository
            val stateId = target.id
            // If the call throws, `resultState` keeps its earlier value and only `errorState` is
            // written.
            resultState.value = repository.systemSeoTarget(stateId)
        } catch (ex: Exception) {
            errorState.value = BrandingUtils.errorMessage(ex)
        } finally {
            // This clears the busy flag whether the fetch succeeded or threw.
            BusyFlagController.setBusy(loadingState, false)
        }
    }
}
