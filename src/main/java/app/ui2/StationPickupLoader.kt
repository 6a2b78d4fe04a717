/*
 * Builds an order preview for a station booking. It first resets the result, error, loading and
 * submit state and checks the summed quantity. After a short pause it asks the repository for
 * either a pickup preview or a station-service preview, and stores the outcome in resultState.
 * When the conditions version differs from the one held in viewModel.avatarUrl, it clears the
 * dirty and changed flags and stores the new version. Answers are then reconciled with the new
 * question list before questionsState is replaced, and busyState is set around the repository
 * work.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.StationPickupDto
import cz.valrator.kontrola.data.StationPickupQuantityDto
import cz.valrator.kontrola.data.StationServiceSummaryDto
import cz.valrator.kontrola.data.TicketAnswerKey
import cz.valrator.kontrola.data.TicketQuestionSlotDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import v0.MutableState

internal class StationPickupLoader(
    private val pickups: List<StationPickupQuantityDto>,
    private val pickup: StationPickupDto?,
    private val application: M131Application,
    private val organizationId: String,
    private val serviceSummary: StationServiceSummaryDto?,
    private val viewModel: PublicProfileState,
    private val resultState: MutableState<StationOrderPreview?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<List<Any?>>,
    private val canSubmit: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val dirtyState: MutableState<Boolean>,
    private val changedState: MutableState<Boolean>,
    private val questionsState: MutableState<List<TicketQuestionSlotDto>>,
    private val answersState: MutableState<Map<TicketAnswerKey, Any?>>,
) {
    suspend fun load() {
        resultState.value = null
        errorState.value = null
        loadingState.value = emptyList()
        canSubmit.value = false
        // Quantities of all selected items are summed: for example, 3 and 2 give 5, which passes,
        // while a total of 0 or 201 stops here.
        val total = pickups.sumOf { it.quantity }
        if (total !in 1..200) {
            // With no pickup, any out-of-range total shows the range message. With a pickup, a
            // total of 0 clears the error silently and anything over 200 shows the maximum
            // message.
            errorState.value = when {
                pickup == null -> "Zadejte počet osob od 1 do 200."
                total == 0 -> null
                else -> "V jedné rezervaci lze objednat nejvýše 200 kusů."
            }
            return
        }
        busyState.value = true
        try {
            // The pause is inside try, so a cancellation during it reaches the rethrow below and
            // busyState is still reset in finally.
            delay(250)

            // Without a pickup the preview comes from the selected station service
            val preview = if (pickup == null) {
                // A missing service summary throws here and is reported through the generic error
                // branch as the fallback message.
                val service = requireNotNull(serviceSummary)
                val servicePreview = application.repository.publicStationServicePreview(
                    organizationId,
                    service.rideId,
                    service.id,
                    total,
                )
                StationOrderPreview(
                    selection = pickups,
                    version = servicePreview.offer.version,
                    totalCzk = servicePreview.totalCzk,
                    questions = servicePreview.questions,
                    conditions = servicePreview.conditions,
                )
            } else {
                val preview = application.repository.publicStationPickupPreview(organizationId, pickup, pickups)
                StationOrderPreview(
                    selection = pickups,
                    version = preview.visit.editVersion,
                    totalCzk = preview.totalCzk,
                    questions = preview.questions,
                    conditions = preview.conditions,
                )
            }
            resultState.value = preview

            // When the version is unchanged, the dirty and changed flags keep their current
            // values.
            if (viewModel.avatarUrl.value != preview.conditions.version) {
                dirtyState.value = false
                changedState.value = false
                viewModel.avatarUrl.value = preview.conditions.version
            }

            // A pickup keeps only answers to questions still offered; a service order retains them against the previous questions
            val retentionSource = if (pickup != null) {
                answersState.value.filterKeys { key -> preview.questions.any { it.key == key } }
            } else {
                PreviewMapper.retainAnswers(questionsState.value, preview.questions, answersState.value)
            }
            answersState.value = retentionSource
            questionsState.value = preview.questions
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorState.value = error.extractErrorMessage("Nabídku služby se nepodařilo načíst.")
        } finally {
            busyState.value = false
        }
    }
}
