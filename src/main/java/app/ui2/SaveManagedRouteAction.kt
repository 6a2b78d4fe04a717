/*
 * Creates or updates a managed route for an organization and reflects the result in the screen's
 * Compose states. On success, it rebuilds the route detail from the repository response and
 * signals a refresh. On failure, it writes an extracted error message, and in both cases it clears
 * the busy flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity

internal class SaveManagedRouteAction(
    private val existingRoute: ManagedRouteDto?,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val writeRequest: ManagedRouteWriteRequest,
    private val savingState: MutableState<Boolean?>,
    private val validationError: MutableState<String?>,
    private val generalError: MutableState<String?>,
    private val selectedRouteId: MutableState<String?>,
    private val routeDetail: MutableState<ManagedRouteDetailDto?>,
    private val successMessage: MutableState<String?>,
    private val refreshSignal: MutableState<Int?>,
    private val errorMessage: MutableState<String?>,
    private val busyState: MutableState<Boolean?>,
) {
    /**
     * runCatching turns any throwable from the repository call into the onFailure path, so invoke
     * itself does not throw.
     */
    suspend operator fun invoke() {
        runCatching {
            // A null existingRoute means a new route is created; otherwise the route is updated
            // under the existing route's id, with the same write request in both cases.
            if (existingRoute == null) {
                application.repository.createManagedRoute(organization.id, writeRequest)
            } else {
                application.repository.updateManagedRoute(organization.id, existingRoute.id, writeRequest)
            }
        }.onSuccess { response ->
            savingState.value = false
            // savingState is set to false only in this success path; the failure path leaves it as
            // it was.
            validationError.value = null
            generalError.value = null
            // Selecting the saved route's id lets the screen show the route just created or
            // updated.
            selectedRouteId.value = response.route.id
            // The detail is copied field by field from the response, so both repository calls must
            // return an object that carries every one of these fields.
            routeDetail.value = ManagedRouteDetailDto(
                organization = response.organization,
                route = response.route,
                activeDataset = response.activeDataset,
                canRecalculate = response.canRecalculate,
                technical = response.technical,
                canManage = response.canManage,
                copyDefaults = response.copyDefaults,
                reverseAction = response.reverseAction,
                deletePreviewAvailable = response.deletePreviewAvailable,
                sharing = response.sharing,
            )
            // The success text comes from the response rather than being fixed here.
            successMessage.value = response.message
            // The refresh is triggered through the shared refreshSignal state, after the other
            // success states have been set.
            ManagedRouteScreen.signalRefresh(refreshSignal)
        }.onFailure { error ->
            errorMessage.value = BookingScreenUtils.extractErrorMessage(error as Exception, "Trasu se nepodařilo uložit.", null)
        }
        // Runs after either outcome, so the busy indicator is always turned off once the save
        // attempt ends.
        busyState.value = false
    }
}
