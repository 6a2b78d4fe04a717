/*
 * Fetches the operational documents for one organization and writes the result, or a Czech error
 * message on failure, into the caller's states. Whichever way the call ends, it then clears the
 * loading flag.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperationalDocumentsDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState

class OperationalDocsLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val documentsState: MutableState<OperationalDocumentsDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        runCatching {
            application.repository.operationalDocuments(entity.id)
        }.onSuccess {
            documentsState.value = it
        }.onFailure { error ->
            errorState.value = (error as Exception).extractErrorMessage("Provozní podklady se nepodařilo načíst.", null)
        }
        // Runs after either branch, so loading ends on success and on failure.
        loadingState.value = false
    }
}
