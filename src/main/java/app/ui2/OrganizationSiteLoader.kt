/*
 * Fetches one governance site for an organization entity and site type, then stores either the
 * result or an error message in Compose states.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class OrganizationSiteLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val siteType: String,
    private val siteState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) {
    /**
     * Loading is cleared in every outcome except cancellation; success and failure each update only their own state.
     */
    suspend fun load() {
        val result = runCatching {
            application.getRepository().governance.site(entity.id, siteType)
        }
        if (result.isSuccess) {
            siteState.value = result.getOrNull()
        }
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) throw throwable
            errorState.value = ErrorMessages2.errorMessage(throwable)
        }
        loadingState.value = false
    }
}
