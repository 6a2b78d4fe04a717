/*
 * Restores one trash item through the governance repository and reports the outcome in state
 * instead of throwing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TrashItemDto
import kotlinx.coroutines.CoroutineScope

suspend fun restoreTrashItemAction(
    application: M131Application,
    dto: TrashItemDto,
    message: MutableState<String?>,
    scope: CoroutineScope,
    statusState: MutableState<*>,
    organization: OrganizationEntity?,
    flagState: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    // runCatching turns any exception from the restore call into the failure path, which stores
    // error.errorMessage() in errorMessage.
    runCatching { application.repository.governance.restoreTrashItem(dto.id) }
        .onSuccess { result ->
            message.value = "${result.objectLabel ?: dto.objectLabel} bylo obnoveno."
            refreshTrashItems(scope, application, organization, statusState, flagState, errorMessage)
        }
        .onFailure { error -> errorMessage.value = error.errorMessage() }
}
