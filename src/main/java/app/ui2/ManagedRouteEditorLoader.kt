/*
 * Loads route editor data for one organization from the application repository and publishes the
 * result, or an error message, into shared state holders.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.OrganizationEntity
import v0.V_2
import kotlin.coroutines.cancellation.CancellationException

class ManagedRouteEditorLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val onLoaded: Function1<Any?, Unit>,
    private val callbackState: V_2<Function1<Any?, Unit>?>,
    private val dtoState: V_2<ManagedRouteEditorDto?>,
    private val errorState: V_2<String?>,
    private val loadingState: V_2<Boolean?>,
) {
    suspend fun invoke() {
        // runCatching also catches CancellationException; it is rethrown below so a cancelled load
        // stops instead of being reported through errorState.
        val result = runCatching {
            application.repository.managedRouteEditor(organization.id, "")
        }
        result.onSuccess {
            // On success the callback is stored before the DTO; the error state is left untouched.
            callbackState.value = onLoaded
            dtoState.value = it
        }
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            // Any failure other than cancellation becomes a message from formatError;
            // callbackState and dtoState keep their previous values.
            errorState.value = formatError("Editor nové trasy se nepodařilo načíst.", it)
        }
        // Reached after success or a handled failure. When cancellation is rethrown, this line is
        // skipped, so the loading flag keeps its value.
        loadingState.value = false
    }
}
