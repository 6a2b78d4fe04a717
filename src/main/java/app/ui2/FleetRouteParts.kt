package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth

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
        s0.Q1.c(androidx.compose.ui.Modifier.fillMaxWidth(1f), null, null, null, null, content, composer, 6, 30)
}

/**
 * The managed routes' event pick submitted with nothing picked (SelectionSubmitHandler): the
 * feedback state gets the hint. Guess: the text; the state's role from its name in the caller.
 */
internal fun reportMissingSelection(feedbackState: MutableState<*>) {
    feedbackState.typed<String?>().value = "Vyberte událost."
}

/**
 * The vehicle form's save (VehicleSaveJob): name, registration, type, capacity and note written
 * through the fleet's save (saveFleetVehicle: an update of [vehicle] when [vehicleId] is set, else a
 * new vehicle), the rest kept from [vehicle]; the answer's message in [messageState]. The write request
 * has no brand, model, colour or active field, so those states are not sent. Guess: the note is the
 * vehicle's description.
 */
object VehicleEditor {
    @JvmStatic
    fun saveVehicle(
        scope: CoroutineScope, vehicleIdState: MutableState<*>, nameState: MutableState<*>, plateState: MutableState<*>,
        application: M131Application, organization: OrganizationEntity, vehicle: FleetVehicleDto?, typeState: MutableState<*>,
        capacityState: MutableState<*>, brandState: MutableState<*>, modelState: MutableState<*>, colorState: MutableState<*>,
        noteState: MutableState<*>, activeState: MutableState<*>, savingState: MutableState<*>, errorState: MutableState<*>,
        messageState: MutableState<*>, vehicleId: String?,
    ) {
        fun text(state: MutableState<*>) = state.value?.toString().orEmpty().trim()
        val request = VehicleWriteRequest(
            text(nameState), text(plateState), text(typeState), text(noteState), vehicle?.isPublicInOrganizationFleet ?: true,
            vehicle?.externalOwnerName.orEmpty(), vehicle?.externalOwnerUrl.orEmpty(), vehicle?.isAvailableForLoan ?: false,
            vehicle?.isM131 ?: false, vehicle?.maxSpeedKmh, vehicle?.gaugeMm, vehicle?.minCurveRadiusM, vehicle?.tractionType.orEmpty(),
            vehicle?.supportedElectrificationSystems.orEmpty(), vehicle?.lengthM, vehicle?.massT, vehicle?.fullMassT,
            text(capacityState).toIntOrNull(), vehicle?.brakeType.orEmpty(), vehicle?.brakedWeightGT, vehicle?.brakedWeightPT,
            vehicle?.brakedWeightRT, vehicle?.brakedWeightRmgT, vehicle?.handBrakeWeightT, vehicle?.etcsEquipped,
            vehicle?.trainRadio.orEmpty(), vehicle?.technicalDataSource.orEmpty(), vehicle?.technicalDataVerifiedAt,
        )
        savingState.typed<Boolean>().value = true
        errorState.typed<String?>().value = null
        scope.launch {
            saveFleetVehicle(vehicle?.takeIf { vehicleId != null }, application, organization, request,
                { messageState.typed<String?>().value = it }, errorState.typed(), savingState.typed())
        }
    }
}
