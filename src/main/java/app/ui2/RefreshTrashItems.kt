/*
 * Reloads one organization's trash list in the background. The busy flag is raised before
 * launching. On success the result replaces the trash state and clears the error; on failure only
 * the error is set.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reloads the organization's trash list into trashState; without an organization nothing is loaded. */
@Suppress("UNCHECKED_CAST")
fun refreshTrashItems(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity?,
    trashState: MutableState<*>,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    val current = organization ?: return
    busyState.value = true
    scope.launch {
        runCatching { application.repository.governance.trash(current.id) }
            .onSuccess {
                (trashState as MutableState<TrashListDto?>).value = it
                errorState.value = null
            }
            .onFailure { errorState.value = describeError(it) }
        // Reached after either outcome because runCatching holds the failure, so busy always drops
        // and a failed load keeps the previous list.
        busyState.value = false
    }
}
