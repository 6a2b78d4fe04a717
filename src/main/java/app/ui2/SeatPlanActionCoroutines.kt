@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.SeatPlanReassignRequest
import cz.valrator.kontrola.data.SeatPlanReassignmentDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

// The coroutines SeatPlanActionReference launches, one per mode. Three are run by the existing
// actions whose parameters they take in the same order (RecurringPreviewLoader, shareReservations,
// ManagedRouteReverser); the screen's states come in untyped and are handed on under their types.

/** The route a reversal starts from: the reverse draft the route screen keeps. */
typealias ManagedRoute = RouteReverseDraft

/** Mode 0: the calendar preview of [service] (RecurringPreviewLoader). */
internal suspend fun CoroutineScope.RecurringServicePreviewLoad(
    application: M131Application,
    organizationId: String,
    rideId: String,
    service: ManagedRecurringServiceDto,
    previewState: MutableState<*>,
    messageState: MutableState<*>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) = RecurringPreviewLoader(
    application, organizationId, rideId, service,
    previewState as MutableState<ManagedRecurringPreviewDto?>, messageState as MutableState<String?>, errorState, loadingState,
).invoke(this)

/**
 * Mode 1: moves the passengers of [ride] to the seats the pending [reassignment] suggests
 * (reassignRideSeatPlan with the snapshot and fingerprint it was offered with); the new seat plan
 * goes to [seatPlanState] and the server's message to [onMessage].
 */
internal suspend fun SeatPlanReassignment(
    application: M131Application,
    organization: OrganizationEntity,
    ride: ReservationRideSummaryDto,
    reassignment: SeatPlanReassignmentDto,
    seatPlanState: MutableState<*>,
    onMessage: (String) -> Unit,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val replacements = reassignment.assignments
            .mapNotNull { assignment -> assignment.suggestedSeatKey?.let { assignment.assignmentId to it } }
            .toMap()
        val response = application.repository.reassignRideSeatPlan(
            organization.id,
            ride.id,
            SeatPlanReassignRequest(
                expectedSnapshotId = reassignment.expectedSnapshotId,
                expectedCandidateFingerprint = reassignment.expectedCandidateFingerprint,
                replacements = replacements,
            ),
        )
        (seatPlanState as MutableState<Any?>).value = response.seatPlan
        onMessage(response.message)
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (failure: Exception) {
        errorState.value = BookingScreenUtils.messageOf(failure, "Místa se nepodařilo přesadit.")
    } finally {
        loadingState.value = false
    }
}

/** Mode 2: exports the reservations of [event] and offers the file to share (shareReservations). */
internal suspend fun ReservationExport(
    application: M131Application,
    organization: OrganizationEntity,
    event: ReservationEventSummaryDto,
    includeState: MutableState<*>,
    context: Context,
    messageState: MutableState<*>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) = shareReservations(
    application, organization, event, includeState as MutableState<Boolean>, context,
    messageState as MutableState<String>, errorState as MutableState<String>, loadingState,
)

/** Mode 3: opens or creates the return route of [draft] (ManagedRouteReverser). */
internal suspend fun RouteReversal(
    application: M131Application,
    draft: ManagedRoute,
    draftState: MutableState<*>,
    routeIdState: MutableState<*>,
    detailState: MutableState<*>,
    messageState: MutableState<*>,
    reloadState: MutableState<*>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
) = ManagedRouteReverser(
    application, draft, draftState as MutableState<RouteReverseDraft?>, routeIdState as MutableState<String>,
    detailState as MutableState<ManagedRouteDetailDto?>, messageState as MutableState<String?>,
    reloadState as MutableState<Int>, errorState, busyState,
).invoke()
