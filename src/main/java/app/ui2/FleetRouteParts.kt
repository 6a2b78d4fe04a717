package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The fleet braking screen's back (ScreenActionReference kind 0): the fleet overview is loaded again
 * with the states in the order the call passes them (OrganizationOverviewLoader's order, as
 * returnToOverview starts it), then [onBack] runs. Guess: the states' roles from that order; [lastState]
 * is handed on by the caller and not read.
 */
fun navigateBack(
    onBack: () -> Unit,
    tabState: MutableState<Any?>, firstState: MutableState<Any?>, secondState: MutableState<Any?>,
    thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, organization: OrganizationEntity,
    scope: CoroutineScope, fifthState: MutableState<Any?>, loadingState: MutableState<Any?>,
    application: M131Application, target: FleetEditorTargetDto, sixthState: MutableState<Any?>,
    resultState: MutableState<Any?>, lastState: MutableState<Any?>,
) {
    OrganizationOverviewLoader(
        organization, tabState, firstState, secondState, thirdState, fourthState, scope,
        fifthState, loadingState, application, target, sixthState, resultState, null,
    ).invokeSuspend(Unit)
    onBack()
}

/**
 * The regular fares' refresh that RoutePreloadAction starts for any kind but 0 and 1 on the fare view
 * model's store: [RegularFareStore.refresh] without force (a changed form is kept). The arity and
 * continuation are the decompiled call's and unused (as RideCheckCoroutine). Guess: unforced.
 */
internal class RefreshCoroutine(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (RegularFareStore) -> Unit {
    override suspend fun invoke(store: RegularFareStore) = store.refresh(false)
}

/** The colour of a managed route's track on its detail map (RouteDetailContent2): the ride map's route line. */
internal val routeLineColor = SelectedTrackColor

/** A managed route's map (RouteDetailContent2): its title, track lines and stops, with no vehicles. */
internal fun nativeMapPayload(title: String, routes: List<NativeMapRoute>, stops: List<NativeMapStopPayload>) =
    NativeMapPayload(title, routes, stops)

/** A managed route's stop on its map, named with its role (start, end, stop or traffic point). Guess: the role after the name. */
internal fun nativeMapStop(name: String, point: NativeMapPoint, role: String) =
    NativeMapStopPayload(name, "$name ($role)", point)

/** The fare list's controller that FleetListItemContent's fare rows are handed: the regular fares' view model. Guess: joined by its name. */
internal typealias RegularFareController = RegularFareViewModel

/** A full-width tile around a fare row's content (FleetListItemContent kind 4). */
object VehicleTileMosaic3x3 {
    @JvmStatic
    fun Tile(content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        s0.Q1.c(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1f), null, null, null, null, content, composer, 6, 30)
}
