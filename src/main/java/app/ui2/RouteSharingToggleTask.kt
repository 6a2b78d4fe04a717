/*
 * Toggles whether a managed route is offered for copying. It sends the inverted sharing flag with
 * the route's edit version, then publishes the server's updated detail, a status message and a
 * bumped change counter. Failures land in errorState through
 * BookingScreenUtils.extractErrorMessage with a fallback text, and pendingState is set to false
 * whatever the outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteSharingDto
import cz.valrator.kontrola.data.ManagedRouteSharingRequest
import cz.valrator.kontrola.data.OrganizationEntity
import java.util.concurrent.CancellationException

internal class RouteSharingToggleTask(
    private val application: M131Application,
    private val detail: ManagedRouteDetailDto,
    private val sharing: ManagedRouteSharingDto,
    private val organization: OrganizationEntity?,
    private val routeIdState: MutableState<String?>,
    private val detailState: MutableState<ManagedRouteDetailDto?>,
    private val messageState: MutableState<String?>,
    private val sharingState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val pendingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // The requested flag is the negation of the currently shown one, and editVersion is
            // the version the shown detail was loaded with.
            val updated = application.repository.setRouteSharing(
                detail.organization.id,
                detail.route.id,
                request = ManagedRouteSharingRequest(
                    enabled = !sharing.enabled,
                    editVersion = detail.route.editVersion
                )
            )
            // The call suspends, so the user may have opened another route or organization
            // meanwhile; the returned detail is written only if both ids still match what was
            // toggled.
            if (
                routeIdState.value == detail.route.id &&
                organization?.id == detail.organization.id
            ) {
                detailState.value = updated
            }
            messageState.value = "Nabídka kopírování aktualizována. Dosavadní kopie se nemění."
            // Incremented on each success, for example 3 becomes 4, so every change produces a new
            // value.
            sharingState.value = sharingState.value + 1
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.value = BookingScreenUtils.extractErrorMessage(
                error,
                "Sdílení se nepodařilo změnit. Obnovte detail a zkontrolujte aktuální stav.",
                null
            )
        } finally {
            pendingState.value = false
        }
    }
}
