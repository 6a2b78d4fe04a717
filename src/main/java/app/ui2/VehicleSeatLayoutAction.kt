/*
 * Click handler with two modes fixed by the constructor used. Mode 0 validates the name and size
 * text and resizes the current layout through SeatLayoutEditing. It then launches SeatLayoutSaver.
 * Mode 1 reads a layout id, sets two flags and launches SeatLayoutPublishCoroutine. Both modes
 * launch on the shared scope and hand every compose state to the coroutine, which does the actual
 * repository work and updates those states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The private primary constructor takes mode. The publishing constructor passes 1 and the saving
 * one passes 0. The two secondary constructors also order their parameters differently: the saving
 * one lists errorState through layoutState before application. Callers must therefore follow the
 * order of the constructor they pick.
 */
class VehicleSeatLayoutAction private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val vehicle: FleetVehicleDto,
    private val errorState: MutableState<Any?>,
    private val apiState: MutableState<Any?>,
    private val savingState: MutableState<Any?>,
    private val layoutState: MutableState<Any?>,
    private val seatsState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
    private val dirtyState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val refreshState: MutableState<Any?>
) : () -> Unit {

    // Publishes the layout
    constructor(
        scope: CoroutineScope,
        widthState: MutableState<Any?>,
        heightState: MutableState<Any?>,
        nameState: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        vehicle: FleetVehicleDto,
        errorState: MutableState<Any?>,
        apiState: MutableState<Any?>,
        savingState: MutableState<Any?>,
        layoutState: MutableState<Any?>,
        seatsState: MutableState<Any?>,
        tabState: MutableState<Any?>,
        dirtyState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        dialogState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        refreshState: MutableState<Any?>
    ) : this(
        1, scope, widthState, heightState, nameState, application, organization, vehicle, errorState, apiState,
        savingState, layoutState, seatsState, tabState, dirtyState, busyState, dialogState, messageState, refreshState
    )

    // Saves the layout
    constructor(
        scope: CoroutineScope,
        widthState: MutableState<Any?>,
        heightState: MutableState<Any?>,
        nameState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        apiState: MutableState<Any?>,
        savingState: MutableState<Any?>,
        layoutState: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        vehicle: FleetVehicleDto,
        seatsState: MutableState<Any?>,
        tabState: MutableState<Any?>,
        dirtyState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        dialogState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        refreshState: MutableState<Any?>
    ) : this(
        0, scope, widthState, heightState, nameState, application, organization, vehicle, errorState, apiState,
        savingState, layoutState, seatsState, tabState, dirtyState, busyState, dialogState, messageState, refreshState
    )

    override fun invoke() {
        // Only 0 and 1 are ever set, so else is the publishing path.
        when (mode) {
            0 -> {
                // toIntOrNull gives null for empty or non-numeric text: "12" becomes 12, while
                // "12a" or "" becomes null. In this mode widthState, heightState and nameState
                // must hold Strings or the casts throw.
                val width = (widthState.value as String).toIntOrNull()
                val height = (heightState.value as String).toIntOrNull()
                // A blank name or an unparsable size stops here with a message. Nothing is
                // launched and savingState is left unchanged.
                if ((nameState.value as String).isBlank() || width == null || height == null) {
                    errorState.value = "Doplňte název a rozměry."
                    return
                }
                // The cast and the resize both run inside runCatching. An exception from either,
                // including a wrong apiState type, ends up as the error message instead of
                // escaping the click.
                runCatching { (apiState.value as SeatLayoutEditing).resize(width, height) }
                    .onSuccess { layout ->
                        savingState.value = true
                        errorState.value = null
                        scope.launch(
                            block = SeatLayoutSaver(
                                layout,
                                nameState,
                                layoutState,
                                application,
                                organization,
                                vehicle,
                                seatsState,
                                tabState,
                                scope,
                                savingState,
                                errorState,
                                dirtyState,
                                apiState,
                                widthState,
                                heightState,
                                busyState,
                                dialogState,
                                messageState,
                                refreshState
                            )
                        )
                    }
                    .onFailure { error ->
                        errorState.value = error.message
                    }
            }
            else -> {
                // In this mode widthState is read as the layout id. A null id returns at once with
                // no state touched.
                val layoutId = widthState.value as String? ?: return
                // These two states are set before the launch and are the same objects later handed
                // to the coroutine as heightState and dialogState.
                heightState.value = true
                nameState.value = null
                // Arguments are remapped here. nameState goes in as dialogState, savingState as
                // busyState, busyState as triggerSaveState, dialogState as layoutIdState,
                // messageState as versionState and refreshState as dialogState2. Reordering the
                // fields or constructor parameters changes which state plays each role.
                scope.launch(
                    block = SeatLayoutPublishCoroutine(
                        scope = scope,
                        application = application,
                        vehicle = vehicle,
                        organization = organization,
                        layoutId = layoutId,
                        errorState = errorState,
                        apiState = apiState,
                        widthState = widthState,
                        heightState = heightState,
                        dialogState = nameState,
                        busyState = savingState,
                        layoutState = layoutState,
                        seatsState = seatsState,
                        tabState = tabState,
                        dirtyState = dirtyState,
                        triggerSaveState = busyState,
                        layoutIdState = dialogState,
                        versionState = messageState,
                        dialogState2 = refreshState
                    )
                )
            }
        }
    }
}
