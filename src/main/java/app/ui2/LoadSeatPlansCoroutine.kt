/*
 * Loads seat plans for a list of room ids one at a time and records each room's result, error and
 * in-progress status in Compose state holders the UI can observe.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto

internal class LoadSeatPlansCoroutine(
    private val roomIds: List<Long>,
    private val seatPlansState: MutableState<Map<Long, PublicRideSeatPlanAvailabilityDto>>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val loader: suspend (Long) -> PublicRideSeatPlanAvailabilityDto,
    private val errorsState: MutableState<Map<Long, String>>,
) {
    /** Loads each listed plan that is neither loaded nor in progress, recording a message per failed id. */
    suspend fun run() {
        for (roomId in roomIds) {
            // A room already loaded or already marked in progress is skipped, so a repeated call
            // does not fetch it twice.
            if (seatPlansState.value.containsKey(roomId) || roomId in selectedIdsState.value) continue
            selectedIdsState.value += roomId
            runCatching {
                loader(roomId)
            }
                .onSuccess { payload ->
                    seatPlansState.value = seatPlansState.value + (roomId to payload)
                    // A successful load also clears any earlier error for that room.
                    errorsState.value = errorsState.value - roomId
                }
                .onFailure { error ->
                    errorsState.value = errorsState.value + (
                        roomId to (error as? Exception ?: Exception(error)).userMessage(
                            "Plánek míst se nepodařilo načíst.",
                            null,
                        )
                        )
                }
            // This runs after success and failure alike, because runCatching has already caught
            // the error. A Throwable that is not an Exception is wrapped first so it can be turned
            // into a user message.
            selectedIdsState.value -= roomId
        }
    }
}
