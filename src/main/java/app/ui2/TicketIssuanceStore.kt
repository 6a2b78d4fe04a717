/*
 * Keeps one ticket-package issuance state in a MutableStateFlow and exposes it read-only. refresh
 * goes through runBusy, which runs one block at a time, records failures as an error and a denied
 * flag, and always clears busy. setRequest accepts an edited request only if it matches the
 * preview's ride and preparation.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationIssuanceRemote
import cz.valrator.kontrola.data.CreationIssuanceReviewDto
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class TicketIssuanceStore(internal val remote: CreationIssuanceRemote) {
    internal val state = MutableStateFlow(CreationIssuanceState())
    val readOnlyState = state.asStateFlow()

    suspend fun refresh() {
        val rideId = readOnlyState.value.preview?.rideId
        runBusy(IssuanceReviewReload(this, rideId))
    }

    // Runs the block unless another one is running; failures end up in the state.
    suspend fun runBusy(block: suspend () -> Unit) {
        // A call made while busy returns at once without running block.
        if (readOnlyState.value.busy) return
        state.value = state.value.copy(busy = true, error = null)
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val current = state.value
            val message = AiSettingsScreens.errorMessage(e)
            state.value =
                current.copy(
                    denied = current.denied ||
                        (e is HttpException && listOf(401, 403).contains(e.code())),
                    error = message,
                )
        } finally {
            // reset clears only busy, so an error written in the catch survives.
            state.value = state.value.reset()
        }
    }

    fun setRequest(request: TicketPackageCreateRequest) {
        val snapshot = readOnlyState.value
        if (!snapshot.matchesPreparation) return
        val current = snapshot.preview ?: throw IllegalArgumentException("Required value was null.")
        val currentId = current.rideId
        require(
            currentId != null &&
                request.rideId == currentId &&
                request.creationPreparation == current.preparationId &&
                request.creationPreparationFingerprint == current.preparationFingerprint,
        )
        state.value =
            state.value.copy(
                request = request,
                outcomeUnknown = request != current.toCreateRequest(),
            )
    }

    /** Issues the package prepared in the state (the submission TicketIssuanceSubmitter runs). */
    suspend fun issue() = TicketIssuanceSubmitter(1, null).invoke(this)

    fun CreationIssuanceState.reset() = copy(busy = false)

    fun CreationIssuanceReviewDto.toCreateRequest():
            TicketPackageCreateRequest? = if (
        preparedCurrent && packageId == null && rideId != null
    ) {
        TicketPackageCreateRequest(
            rideId = rideId,
            quantities = quantities,
            sheetColumns = 2,
            sheetLandscape = false,
            creationPreparation = preparationId,
            creationPreparationFingerprint = preparationFingerprint,
            sheetPageFormat = "A4",
        )
    } else {
        null
    }
}
