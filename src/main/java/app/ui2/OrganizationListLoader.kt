/*
 * Loads the public organization list into Compose state: it raises the loading flag and clears the
 * old error, then stores either a copy of the results or an error message, and finally lowers the
 * flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto

suspend fun M131Application.organizationListLoader(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    organizations: MutableState<List<PublicOrganizationSummaryDto>?>,
) {
    isLoading.value = true
    errorMessage.value = null

    runCatching {
        repository.publicOrganizations()
    }.onSuccess { response ->
        organizations.value = response.results.toList()
    }.onFailure { exception ->
        if (exception is CancellationException) throw exception
        // Only failures other than cancellation reach here, since cancellation is rethrown above;
        // the Czech text is passed as the default message.
        errorMessage.value = extractErrorMessage(
            exception as Exception,
            "Spolky se nepodařilo načíst.",
        )
    }

    // This runs after a success or a handled failure, but a rethrown cancellation skips it.
    isLoading.value = false
}
