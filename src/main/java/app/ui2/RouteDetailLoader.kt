/*
 * Fetches either the shared or the managed detail of one route and writes it into Compose state
 * only if the selection still matches. A late response therefore cannot overwrite a newer choice.
 * Failures set an error message under a similar check, and cancellation is rethrown. Loading is
 * cleared after success or a handled failure.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.coroutines.cancellation.CancellationException

@Suppress("unused")
internal suspend fun loadRouteDetail(
    isShared: Boolean,
    application: M131Application,
    organization: OrganizationEntity,
    routeCode: String,
    currentOrganization: OrganizationEntity?,
    routeCodeState: androidx.compose.runtime.MutableState<String?>,
    sharedFlagState: androidx.compose.runtime.MutableState<Boolean>,
    detailState: androidx.compose.runtime.MutableState<ManagedRouteDetailDto?>,
    errorState: androidx.compose.runtime.MutableState<String?>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    runCatching {
        // isShared alone decides which repository endpoint is called.
        if (isShared) application.repository.sharedRoute(organization.id, routeCode)
        else application.repository.managedRoute(organization.id, routeCode)
    }.onSuccess { dto -> if (currentOrganization?.id == organization.id && routeCodeState.value == routeCode && sharedFlagState.value == isShared) detailState.value = dto }
        .onFailure { error ->
            if (error is CancellationException) throw error
            // Unlike the success path, this check does not compare organizations, only the route
            // code and shared flag.
            if (routeCodeState.value == routeCode && sharedFlagState.value == isShared) errorState.value = BookingScreenUtils.extractErrorMessage(error as Exception, "Technický detail trasy se nepodařilo načíst.")
        }
    // Skipped when cancellation is rethrown above, so loading then stays as it was.
    loadingState.value = false
}
