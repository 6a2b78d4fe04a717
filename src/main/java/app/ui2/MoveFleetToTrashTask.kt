/*
 * Deactivates one fleet consist of an organization through the repository. On success it clears
 * the selected target and hands the overview states and the server's result message to
 * returnToOverview; on failure it sets a failure text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

internal suspend fun moveFleetToTrashTask(
    application: M131Application,
    organization: OrganizationEntity,
    consist: FleetConsistDto,
    selectedTarget: MutableState<Any?>,
    foreignToken: MutableState<String>,
    confirmText: MutableState<String>,
    returnNote: MutableState<String>,
    organizationName: MutableState<String?>,
    message: MutableState<String?>,
    ownerOrganization: OrganizationEntity,
    scope: CoroutineScope,
    permanent: MutableState<Boolean>,
    failureMessage: MutableState<String?>,
    target: FleetEditorTargetDto,
    pending: MutableState<FleetConsistDto?>,
    search: MutableState<String?>,
    busy: MutableState<String>,
    deactivating: MutableState<Boolean>
) {
    runCatching {
        // The consist is addressed by the organization's id together with the consist's own id.
        application.repository.deactivateFleetConsist(organization.id, consist.id)
    }.onSuccess { result ->
        selectedTarget.value = null
        returnToOverview(
            foreignToken,
            confirmText,
            returnNote,
            organizationName,
            message,
            ownerOrganization,
            scope,
            permanent,
            failureMessage,
            application,
            target,
            pending,
            search,
            busy,
            result.message
        )
    }.onFailure { failure ->
        failureMessage.value = (failure as Exception).errorMessage("Soupravu se nepodařilo přesunout do koše.", null)
    }
    // Set after either branch, so deactivating is reset whether the call succeeded or failed.
    deactivating.value = false
}
