/*
 * Persists one reservation form from inside a coroutine and then drives the screen's follow-up
 * state. The repository call is wrapped in `runCatching`, so any throwable it raises becomes a
 * failed `Result` instead of escaping. The success path clears the form states before handing many
 * of the same states to `ReservationManagementScreen.startSegmentEvent` for the reload. The
 * failure path maps the exception to a user message through
 * `BookingScreenUtils.extractErrorMessage`.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationWriteRequest
import kotlinx.coroutines.CoroutineScope

/*
 * Creates the reservation (no existing dto) or updates it through the repository.
 * On success stores the response message, resets the form state and reloads the event data;
 * on failure stores the error message. The saving flag is cleared in both cases.
 */
suspend fun saveReservation(
    dto: ManagedReservationDto?,
    application: M131Application,
    entity: OrganizationEntity,
    eventSummary: ReservationEventSummaryDto,
    request: ReservationWriteRequest,
    messageState: MutableState<String?>,
    submittingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    clearState: MutableState<ManagedReservationDto?>,
    currentOrganization: OrganizationEntity,
    screenModel: PublicGalleryJobLauncher,
    scope: CoroutineScope,
    forceState: MutableState<ReservationEventSummaryDto?>,
    noteState: MutableState<String>,
    noteErrorState: MutableState<Boolean>,
    forceErrorState: MutableState<String>,
    mode: MutableState<Boolean>,
    loadErrorState: MutableState<String?>,
    refreshingState: MutableState<ReservationEventDetailDto?>,
    refreshedState: MutableState<Boolean>,
    reservationKey: String,
    unauthorizedState: MutableState<Any?>,
    savingState: MutableState<Boolean>
) {
    val result = runCatching {
        // Both calls are scoped by `entity.id` and `eventSummary.id`; an update additionally
        // targets `dto.id`.
        if (dto == null) application.repository.createReservation(entity.id, eventSummary.id, request)
        else {
            val requestBody = request
            application.repository.updateReservation(entity.id, eventSummary.id, dto.id, requestBody)
        }
    }
    result.onSuccess { response ->
        messageState.value = response.message
        // These resets happen before the reload, so `startSegmentEvent` already receives
        // `clearState` as null.
        submittingState.value = false
        errorState.value = null
        clearState.value = null
        // The reload uses `currentOrganization`, not the `entity` the reservation was written
        // under.
        ReservationManagementScreen.startSegmentEvent(
            currentOrganization,
            screenModel,
            scope,
            forceState,
            noteState,
            noteErrorState,
            forceErrorState,
            mode,
            loadErrorState,
            application,
            refreshingState,
            refreshedState,
            reservationKey,
            clearState,
            false
        )
    }.onFailure { throwable ->
        val message = BookingScreenUtils.extractErrorMessage(
            throwable as Exception,
            "Rezervaci se nepodařilo uložit.",
            ValueSetterFunction(11, unauthorizedState)
        )
        // The mapped message goes into `loadErrorState`; `errorState` and `submittingState` are
        // left as they were on this path.
        loadErrorState.value = message
    }
    // This runs after whichever handler fired, so the saving flag drops on both success and
    // failure.
    savingState.value = false
}
