package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the organization's integration clients in the scope (the list as OrganizationCallback reads it). A failure sets only the error, so
 * the previous list stays; loading is cleared after either outcome.
 */
fun startIntegrationClientLoad(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    clients: MutableState<*>,
    loading: MutableState<*>,
    error: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val loadingFlag = loading as MutableState<Boolean>
    loadingFlag.value = true
    scope.launch {
        runCatching { application.repository.governance.integrations(organization.id) }
            .onSuccess { (clients as MutableState<Any?>).value = it }
            .onFailure { (error as MutableState<Any?>).value = it.errorMessage() }
        loadingFlag.value = false
    }
}
