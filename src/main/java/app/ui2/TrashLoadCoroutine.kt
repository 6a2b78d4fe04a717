/*
 * Fetches an organization's trash list into trashState and clears busyState however the fetch
 * ends. When a failure is not a cancellation, it is described in errorState, and trashState keeps
 * its previous value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashListDto

suspend fun trashLoadCoroutine(
    application: M131Application,
    organization: OrganizationEntity,
    trashState: MutableState<TrashListDto?>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
) {
    runCatching {
        application.repository.governance.trash(organization.id)
    }.onSuccess { trash ->
        trashState.value = trash
    }.onFailure { error ->
        if (error is CancellationException) {
            busyState.value = false
            throw error
        }
        errorState.value = describeError(error)
    }
    busyState.value = false
}
