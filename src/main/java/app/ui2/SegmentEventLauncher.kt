package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.CoroutineScope

/**
 * [ReservationManagementScreen.startSegmentEvent] for callers that hold their states untyped
 * (the reservation action callbacks); the states are passed on in the same order.
 */
@Suppress("UNCHECKED_CAST")
internal fun startSegmentEvent(
    organization: OrganizationEntity,
    launcher: ActionContext,
    scope: CoroutineScope,
    selectedEvent: MutableState<*>,
    fromDate: MutableState<*>,
    includeCancelled: MutableState<*>,
    toDate: MutableState<*>,
    busy: MutableState<*>,
    error: MutableState<*>,
    application: M131Application,
    detail: MutableState<*>,
    firstLoad: MutableState<*>,
    selectedReservationId: String,
    selectedReservation: MutableState<*>,
    keepSelection: Boolean,
) = ReservationManagementScreen.startSegmentEvent(
    organization, launcher, scope,
    selectedEvent as MutableState<ReservationEventSummaryDto?>, fromDate as MutableState<String>,
    includeCancelled as MutableState<Boolean>, toDate as MutableState<String>, busy as MutableState<Boolean>,
    error as MutableState<String?>, application, detail as MutableState<ReservationEventDetailDto?>,
    firstLoad as MutableState<Boolean>, selectedReservationId, selectedReservation as MutableState<ManagedReservationDto?>,
    keepSelection,
)
