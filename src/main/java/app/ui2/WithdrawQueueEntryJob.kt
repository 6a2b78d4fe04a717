/*
 * Withdraws one capacity queue entry for a date through the repository and records the outcome in
 * the screen state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueEntry

internal suspend fun withdrawQueueEntry(
    application: M131Application,
    token: String,
    date: String,
    entry: CapacityQueueEntry,
    activePendingQueueId: MutableState<String?>,
    screenError: MutableState<String?>,
    isProcessing: MutableState<Boolean>,
    refreshToken: MutableState<Int>
) {
    try {
        application.repository.withdrawCapacityQueue(token, date, entry.id)
        activePendingQueueId.value = null
        // Incrementing the counter changes its value on every success, so observers of
        // refreshToken notice each withdrawal.
        refreshToken.value = refreshToken.value + 1
    } catch (e: Exception) {
        screenError.value = extractErrorMessage(e, "Přihlášku nelze vyřadit.", null)
        activePendingQueueId.value = null
    } finally {
        // This runs on both success and failure, so the processing flag is always cleared when
        // this call returns or throws.
        isProcessing.value = false
    }
}
