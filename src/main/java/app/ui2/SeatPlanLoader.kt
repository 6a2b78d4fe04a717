/*
 * Loads the seat plan of one managed ride through the application's repository and writes the
 * outcome into Compose states owned by the caller. On success it stores the plan and a map from
 * each assignment id to its suggested seat key. On failure it stores an error message.
 * loadingState is cleared in both cases. Cancellation is rethrown instead, so no state is written
 * then.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRideSeatPlanDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationRideSummaryDto

/**
 * Implementing the suspend function type lets an instance be passed directly as a coroutine body.
 */
internal class SeatPlanLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val dto: ReservationRideSummaryDto,
    private val planState: MutableState<ManagedRideSeatPlanDto?>,
    private val seatKeys: MutableState<Map<String, String>?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ReservationLoadCoroutine launches (the trailing continuation is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        application: M131Application, entity: OrganizationEntity, dto: ReservationRideSummaryDto,
        planState: MutableState<ManagedRideSeatPlanDto?>, seatKeys: MutableState<Map<String, String>?>,
        errorState: MutableState<String?>, loadingState: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(application, entity, dto, planState, seatKeys, errorState, loadingState)

    /**
     * The scope argument is ignored, and the work runs in whatever coroutine calls this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = runCatching {
            application.repository.managedRideSeatPlan(entity.id, dto.id)
        }
        // runCatching also catches CancellationException, so it is rethrown here to let
        // cancellation propagate.
        result.exceptionOrNull()?.let { if (it is kotlin.coroutines.cancellation.CancellationException) throw it }
        result
            .onSuccess { plan ->
                planState.value = plan
                // An assignment with a null suggestion maps to an empty string, and a null
                // reassignment gives an empty map; associate keeps the last entry for a duplicate
                // assignmentId.
                seatKeys.value = plan.reassignment?.assignments.orEmpty().associate { assignment ->
                    assignment.assignmentId to assignment.suggestedSeatKey.orEmpty()
                }
            }
            .onFailure { error ->
                errorState.value = extractErrorMessage(
                    error as Exception,
                    "Stav místenek se nepodařilo načíst.",
                    null,
                )
            }
        // Reached after success or after any failure other than cancellation.
        loadingState.value = false
    }
}
