/*
 * Packs four background actions of management screens into one no-argument function object, and
 * the secondary constructor used fixes the mode. Mode 0 loads a recurring service preview, 1
 * applies a seat plan reassignment, 2 exports an event's reservations and 3 reverses a route. Each
 * constructor maps its arguments into the shared stateHolder, resultState and first, second and
 * third slots, and invoke casts them back by mode. Before launching the matching suspend function
 * in scope, invoke checks that the required state values exist, sets loadingFlag and clears
 * errorState.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRideSeatPlanDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Action shared by several management screens; mode selects preview loading, seat reassignment, export or route reversal.
internal class SeatPlanActionReference private constructor(private val mode: Int, private val scope: CoroutineScope, private val stateHolder: MutableState<*>, private val loadingFlag: MutableState<Boolean>, private val errorState: MutableState<String?>, private val application: M131Application, private val resultState: MutableState<*>, private val first: Any?, private val second: Any?, private val third: Any?) : () -> Unit {

    // loadPreview
    constructor(scope: CoroutineScope, serviceState: MutableState<ManagedRecurringServiceDto?>, loadingFlag: MutableState<Boolean>, errorState: MutableState<String?>, application: M131Application, organizationId: String, startDate: String, previewState: MutableState<*>, detailState: MutableState<*>) : this(0, scope, serviceState, loadingFlag, errorState, application, previewState, detailState, organizationId, startDate)

    // reassign
    constructor(scope: CoroutineScope, planState: MutableState<ManagedRideSeatPlanDto?>, loadingFlag: MutableState<Boolean>, errorState: MutableState<String?>, application: M131Application, entity: OrganizationEntity, ride: ReservationRideSummaryDto, planResultState: MutableState<*>, callback: (String) -> Unit) : this(1, scope, planState, loadingFlag, errorState, application, planResultState, entity, ride, callback)

    // exportReservations
    constructor(entity: OrganizationEntity?, scope: CoroutineScope, eventState: MutableState<ReservationEventSummaryDto?>, loadingFlag: MutableState<Boolean>, errorState: MutableState<String?>, application: M131Application, exportState: MutableState<*>, context: Context, messageState: MutableState<*>) : this(2, scope, eventState, loadingFlag, errorState, application, exportState, messageState, entity, context)

    // reverseRoute
    constructor(scope: CoroutineScope, routeState: MutableState<ManagedRoute?>, application: M131Application, loadingFlag: MutableState<Boolean>, errorState: MutableState<String?>, resultState: MutableState<*>, listState: MutableState<*>, detailState: MutableState<*>, messageState: MutableState<*>) : this(3, scope, routeState, loadingFlag, errorState, application, resultState, listState, detailState, messageState)

    /**
     * When the watched state holds null, invoking the action does nothing.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val value = stateHolder.value as ManagedRecurringServiceDto?
                if (value != null) {
                    // These flags are set synchronously before the launch, so the busy state shows
                    // at once.
                    loadingFlag.value = true
                    errorState.value = null
                    // In mode 0, first holds the detail state, second the organization id and
                    // third the start date. Any mismatch with the constructor fails these casts at
                    // run time.
                    val startDate = third as String
                    val organizationId = second as String
                    val detailState = first as MutableState<*>
                    scope.launch {
                        RecurringServicePreviewLoad(application, organizationId, startDate, value, resultState, detailState, errorState, loadingFlag)
                    }
                }
            }
            1 -> {
                val value = stateHolder.value as ManagedRideSeatPlanDto?
                if (value != null) {
                    val reassignment = value.reassignment
                    // Reassignment starts only when the loaded plan also carries reassignment
                    // data.
                    if (reassignment != null) {
                        loadingFlag.value = true
                        errorState.value = null
                        // Mode 1 keeps the entity, the ride and the message callback in first,
                        // second and third.
                        val entity = first as OrganizationEntity
                        val ride = second as ReservationRideSummaryDto
                        @Suppress("UNCHECKED_CAST")
                        val callback = third as (String) -> Unit
                        scope.launch {
                            SeatPlanReassignment(application, entity, ride, reassignment, resultState, callback, errorState, loadingFlag)
                        }
                    }
                }
            }
            2 -> {
                // Mode 2 keeps the entity in second, and it can be null because that constructor
                // takes a nullable entity. Both the entity and the event must be present.
                val entity = second as OrganizationEntity?
                if (entity != null) {
                    val value = stateHolder.value as ReservationEventSummaryDto?
                    if (value != null) {
                        loadingFlag.value = true
                        errorState.value = null
                        // Here first holds the message state and third the Android context.
                        val context = third as Context
                        val messageState = first as MutableState<*>
                        scope.launch {
                            ReservationExport(application, entity, value, resultState, context, messageState, errorState, loadingFlag)
                        }
                    }
                }
            }
            else -> {
                // Mode 3 and any other value fall through to this branch. The primary constructor
                // is private, so only the four constructors set mode.
                val value = stateHolder.value as ManagedRoute?
                if (value != null) {
                    // Only this mode checks loadingFlag first, so invoking it again while a
                    // reversal is running does nothing.
                    if (!loadingFlag.value) {
                        loadingFlag.value = true
                        errorState.value = null
                        // first, second and third hold the list, detail and message states, and
                        // stateHolder itself is passed on as well.
                        val messageState = third as MutableState<*>
                        val listState = first as MutableState<*>
                        val detailState = second as MutableState<*>
                        scope.launch {
                            RouteReversal(application, value, stateHolder, resultState, listState, detailState, messageState, errorState, loadingFlag)
                        }
                    }
                }
            }
        }
    }
}
