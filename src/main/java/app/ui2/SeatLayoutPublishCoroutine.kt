/*
 * Publishes a vehicle's seat layout draft through the repository. On success it records the server
 * message and passes the layout-related states to launchSaveLayout with the published layout
 * selected. On failure it turns the exception into a Czech error message and clears busyState, and
 * it rethrows cancellation instead of reporting it. Apart from reading layoutDraft, this function
 * writes only messageState, errorState and busyState; the other states pass straight to
 * launchSaveLayout.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SeatLayoutPublishResponseDto
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun publishSeatLayout(
    application: M131Application,
    organization: OrganizationEntity,
    vehicle: FleetVehicleDto,
    layoutId: String,
    layoutDraft: MutableState<String?>,
    messageState: MutableState<String?>,
    coroutineScope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    statusState: MutableState<JsonObject?>,
    seatState: MutableState<List<VehicleSeatSelectionDto>?>,
    rowState: MutableState<List<SeatGridBlueprintDto>?>,
    layoutState: MutableState<List<VehicleSeatLayoutDto>?>,
    dialogState: MutableState<Int>,
    sectionState: MutableState<Int>,
    seatCountState: MutableState<JsonElement?>,
    doorState: MutableState<JsonElement?>,
    captionState: MutableState<JsonElement?>,
) {
    // runCatching also captures CancellationException, which is why onFailure checks for it and
    // rethrows.
    runCatching {
        // layoutDraft.value may be null and is passed on as draftJson unchanged.
        application.repository.publishVehicleSeatLayout(
            organizationId = organization.id,
            vehicleId = vehicle.id,
            layoutId = layoutId,
            draftJson = layoutDraft.value,
        )
    }.onSuccess { publishResult: SeatLayoutPublishResponseDto ->
        messageState.value = publishResult.message
        // busyState is not cleared on this path; it is handed to launchSaveLayout together with
        // the loading and error states.
        launchSaveLayout(
            coroutineScope = coroutineScope,
            loadingState = loadingState,
            busyState = busyState,
            errorState = errorState,
            application = application,
            organization = organization,
            vehicle = vehicle,
            statusState = statusState,
            seatState = seatState,
            rowState = rowState,
            layoutState = layoutState,
            dialogState = dialogState,
            layoutDraft = layoutDraft,
            sectionState = sectionState,
            seatCountState = seatCountState,
            doorState = doorState,
            captionState = captionState,
            selectedLayoutId = layoutId,
        )
    }.onFailure { error: Throwable ->
        if (error is CancellationException) throw error
        errorState.value = BookingScreenUtils.extractErrorMessage(error as Exception, "Revizi nelze publikovat.", null)
        // Only the failure path resets busyState in this function.
        busyState.value = false
    }
}
