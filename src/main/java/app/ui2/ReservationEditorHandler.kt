/*
 * Handles one callback whose argument type depends on mode. In mode 0 the argument is a
 * ReservationWriteRequest; in any other mode it is a ManagedRailNetworkDto. The shared state
 * holders are typed Any? and cast per branch, so the same field holds different kinds of value in
 * each mode: editedReservation is a ManagedReservationDto in mode 0 and a Long bound otherwise.
 * Each branch sets its busy flag and clears its error before launching coroutine work in the
 * captured scope, and both return paths give Unit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationWriteRequest
import cz.valrator.kontrola.data.RoutePlanningRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 saves a reservation, any other mode picks the rail network of a route being created.
class ReservationEditorHandler(
    private val `$mode`: Int,
    private val `$organizationOrRoute`: Any?,
    private val `$scope`: CoroutineScope,
    private val `$editor$delegate`: MutableState<Any?>,
    private val `$editedReservation$delegate`: MutableState<Any?>,
    private val `$reservationBusy$delegate`: MutableState<Any?>,
    private val `$reservationEditorError$delegate`: MutableState<Any?>,
    private val `$sourceAssets$delegate`: MutableState<Any?>,
    private val `$applicationOrRoutes`: Any?,
    private val `$selectedRailNetwork$delegate`: MutableState<Any?>,
    private val `$networkBusy$delegate`: MutableState<Any?>,
    private val `$routePlanning$delegate`: MutableState<Any?>,
    private val `$requestsOrRepository`: Any?,
    private val `$snapshot$delegate`: MutableState<Any?>,
    private val `$snapshotLoading$delegate`: MutableState<Any?>,
    private val `$snapshotError$delegate`: MutableState<Any?>,
    private val `$generatedRoutes$delegate`: MutableState<Any?>,
    private val `$routeDraft$delegate`: MutableState<Any?>,
    private val `$routeEditorError$delegate`: MutableState<Any?>,
    private val `$organizationId`: String
) : Function1<Any?, Any?> {
    /**
     * A cast throws when the argument or a captured value is not the type the current mode
     * expects.
     */
    override fun invoke(argument: Any?): Any {
        if (this.`$mode` == 0) {
        val request = argument as ReservationWriteRequest
        val organization = `$organizationOrRoute` as OrganizationEntity?
        if (organization != null) {
            val event = `$editor$delegate`.value as ReservationEventSummaryDto?
            if (event != null) {
                val reservation = `$editedReservation$delegate`.value as ManagedReservationDto?
                `$reservationBusy$delegate`.value = true
                `$reservationEditorError$delegate`.value = null
                `$sourceAssets$delegate`.value = emptyMap<String, String>()
                val m131Application = `$applicationOrRoutes` as M131Application
                val searchRequests = `$requestsOrRepository` as PublicGalleryJobLauncher
                `$scope`.launch {
                    saveReservation(reservation, m131Application, organization, event, request, `$selectedRailNetwork$delegate`.typed(), `$networkBusy$delegate`.typed(), `$editedReservation$delegate`.typed(), `$routePlanning$delegate`.typed(), organization, searchRequests, `$scope`, `$editor$delegate`.typed(), `$snapshot$delegate`.typed(), `$snapshotLoading$delegate`.typed(), `$snapshotError$delegate`.typed(), `$generatedRoutes$delegate`.typed(), `$reservationEditorError$delegate`.typed(), `$routeDraft$delegate`.typed(), `$routeEditorError$delegate`.typed(), `$organizationId`, `$sourceAssets$delegate`, `$reservationBusy$delegate`.typed())
                }
            }
        }
        return Unit
        }
        // Any mode other than 0 reaches this point, with a rail network as the argument.
        val network = argument as ManagedRailNetworkDto
        // When a route is supplied, the network pick is ignored and nothing changes.
        if ((`$organizationOrRoute` as ManagedRouteDto?) == null) {
            // Picking the network already shown in the editor does nothing. A null editor network
            // gives a null id here.
            if (network.id != (`$editor$delegate`.value as ManagedRouteEditorDto).network?.id) {
                val lowerBound = `$editedReservation$delegate`.value as Long?
                val upperBound = `$reservationBusy$delegate`.value as Long?
                val primaryItems = `$reservationEditorError$delegate`.value as List<*>?
                val secondaryItems = `$sourceAssets$delegate`.value as List<*>?
                if (BusyFlagController.hasUnsavedRouteChanges(lowerBound, upperBound, primaryItems, `$applicationOrRoutes` as ArrayList<*>, secondaryItems)) {
                    `$selectedRailNetwork$delegate`.value = network
                } else {
                    // Busy is set and route planning is cleared before RouteEditorLoader runs, so
                    // the old network's planning is not shown while it loads.
                    `$networkBusy$delegate`.value = true
                    `$routePlanning$delegate`.value = null
                    val repository = `$requestsOrRepository` as RoutePlanningRepository
                    `$scope`.launch {
                        // The loader is built inside the coroutine and invoked with that coroutine
                        // as its argument. editedReservation, routeDraft and routeEditorError go
                        // in as raw MutableState; the other holders go through typed().
                        RouteEditorLoader(repository, `$organizationId`, network, `$editor$delegate`.typed(), `$editedReservation$delegate`, `$reservationBusy$delegate`.typed(), `$reservationEditorError$delegate`.typed(), `$snapshot$delegate`.typed(), `$snapshotLoading$delegate`.typed(), `$snapshotError$delegate`.typed(), `$sourceAssets$delegate`.typed(), `$generatedRoutes$delegate`.typed(), `$routeDraft$delegate`, `$routeEditorError$delegate`, `$routePlanning$delegate`.typed(), `$networkBusy$delegate`.typed()).invoke(this)
                    }
                }
            }
        }
        return Unit
    }
}
