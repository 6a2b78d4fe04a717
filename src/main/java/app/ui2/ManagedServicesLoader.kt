/*
 * Loads the recurring services for one organization and route from the repository and stores them
 * in Compose state, or stores a wrapped Czech error message if the load fails.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceListDto
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun loadManagedServices(
    application: M131Application,
    organizationId: String,
    routeId: String,
    servicesState: MutableState<ManagedRecurringServiceListDto?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // Cancellation is rethrown, so nothing is recorded for it. Any other failure leaves the
    // previous services value as it was.
    runCatching { application.repository.managedRecurringServices(organizationId, routeId) }
        .onSuccess { servicesState.value = it }.onFailure { if (it is CancellationException) throw it; errorState.value = wrapError("Pravidelné spoje se nepodařilo načíst.", it) }
    // Runs after both success and failure, but not after cancellation.
    loadingState.value = false
}
