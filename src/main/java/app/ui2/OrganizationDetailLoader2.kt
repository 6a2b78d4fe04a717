/*
 * Loads the public organization detail for the selected id into the detail and dialog states, or
 * resets them when nothing is selected, with loading and error text around the request.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

internal suspend fun OrganizationDetailLoader2(application: M131Application, organizationId: MutableState<String?>, detailValue: MutableState<PublicOrganizationDetailDto?>, dialogValue: MutableState<PublicOrganizationContent?>, loadingFlag: MutableState<Boolean>, errorMessageState: MutableState<String?>) {
    val id = organizationId.value
    // With no selection, the loading and error states stay untouched.
    if (id == null) {
        detailValue.value = null
        dialogValue.value = PublicOrganizationContent()
        return
    }
    loadingFlag.value = true
    errorMessageState.value = null
    val result = runCatching { application.repository.publicOrganization(id) }
    result.onSuccess { dto ->
        detailValue.value = dto
        // coroutineScope waits for every coroutine launched inside load, so the dialog content is
        // set only once it is fully built.
        dialogValue.value = coroutineScope { OrganizationDetailLoader(application, dto).load(this) }
    }
    val error = result.exceptionOrNull()
    // Cancellation is rethrown rather than shown as an error.
    if (error is CancellationException) throw error
    if (error != null) {
        errorMessageState.value = safeErrorMessage(error as Exception, "Detail spolku se nepodařilo načíst.", null)
    }
    loadingFlag.value = false
}
