/*
 * A suspend block that flips a site's activation request through the governance repository and
 * folds the reply back into siteState. loadingState is true for the whole call and is reset only
 * after both outcome handlers have run. On success the callback gets a status message. On failure
 * errorState gets the text from ErrorMessages2.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CoroutineScope

class ToggleSiteActive(
    private val loadingState: MutableState<Boolean>,
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val siteState: MutableState<OrganizationSiteDto>,
    private val callback: (String) -> Unit,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        // Requests the opposite of the site's current activation request.
        val result = runCatching {
            application.repository.governance.setSiteActive(entity.id, siteState.value.id, !siteState.value.activationRequested)
        }
        // Only the activation and TLS fields come from the reply; the rest of the local site data
        // is kept.
        result.onSuccess { dto ->
            siteState.value = siteState.value.copy(isActive = dto.isActive, activationRequested = dto.activationRequested, tlsStatus = dto.tlsStatus, tlsStatusLabel = dto.tlsStatusLabel, tlsError = dto.tlsError)
            // The message follows the activationRequested value the server returned, not the value
            // that was sent.
            callback(if (dto.activationRequested) "Aktivace byla vyžádána." else "Web byl vypnut.")
        }
        // runCatching has already caught any repository exception, so the reset below still runs.
        result.onFailure { e -> errorState.value = ErrorMessages2.errorMessage(e) }
        loadingState.value = false
    }
}
