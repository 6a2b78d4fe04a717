/*
 * Saves an edited seat layout for a vehicle, updating the existing layout when layoutIdState holds
 * an id and creating one otherwise. On success it stores the server message and hands the UI
 * states plus the saved layout id to SeatLayoutScreens.launchSaveLayout. On failure it writes a
 * user-facing error and clears the saving flag, while cancellation is passed on.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SeatLayoutWriteRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveSeatLayout(
    layout: SeatLayoutEditing,
    label: MutableState<String>,
    notesState: MutableState<String?>,
    application: M131Application,
    organization: OrganizationEntity,
    vehicle: FleetVehicleDto,
    layoutIdState: MutableState<String?>,
    messageState: MutableState<String?>,
    scope: CoroutineScope,
    savingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    formState: MutableState<Any?>,
    draftState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
    statusState: MutableState<Any?>,
    cancelState: MutableState<Any?>,
    lockState: MutableState<Any?>,
    conceptState: MutableState<Any?>,
    resultState: MutableState<Any?>,
) {
    // The label is trimmed before sending, so "  Bus A " is saved as "Bus A"; notes are sent as
    // held, including null.
    val trimmedLabel = label.value.trim()
    val request = SeatLayoutWriteRequest(
        trimmedLabel,
        layout.rows,
        layout.columns,
        layout.cells,
        layout.presentation,
        notesState.value
    )
    val layoutId = layoutIdState.value
    val result = kotlin.runCatching {
        // An update is tried only when a layout id is held. A null result from it falls through to
        // the create call below with the same request.
        val dto = if (layoutId != null) application.repository.updateVehicleSeatLayout(
            organization.id,
            vehicle.id,
            layoutId,
            request
        ) else null
        dto ?: application.repository.createVehicleSeatLayout(organization.id, vehicle.id, request)
    }
    result.onSuccess { dto ->
        messageState.value = dto.message
        // The id returned by the server is passed on, so a newly created layout's id reaches the
        // next step.
        SeatLayoutScreens.launchSaveLayout(
            scope,
            layoutIdState,
            savingState,
            errorState,
            application,
            organization,
            vehicle,
            formState,
            label,
            draftState,
            selectionState,
            statusState,
            notesState,
            cancelState,
            lockState,
            conceptState,
            resultState,
            dto.layout.id
        )
    }
    // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
    // cancellation working instead of showing an error.
    result.onFailure { error ->
        if (error is CancellationException) throw error
        errorState.value = BookingScreenUtils.extractErrorMessage(
            error as Exception,
            "Koncept se nepodařilo uložit. Vaše úpravy zůstaly ve formuláři.",
            null
        )
        // savingState is reset here only on failure; on success it goes on to launchSaveLayout
        // together with the other states.
        savingState.value = false
    }
}
