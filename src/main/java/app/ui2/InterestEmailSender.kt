/*
 * Sends an interest email through the repository and reports the result in shared state. On
 * success the server's status label is stored and the error is cleared. On failure a fixed message
 * goes into the status label and errorState keeps its old value. The sending flag is cleared in
 * every case, including cancellation, which is rethrown.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

internal class InterestEmailSender(private val application: M131Application, private val entity: InterestEntity, private val email: String, private val name: String, private val statusLabel: MutableState<String?>, private val errorState: MutableState<String?>, private val sending: MutableState<Boolean>) {
    suspend fun send() {
        try {
            val response = application.repository.sendInterestEmail(entity.id, email, name)
            statusLabel.value = response.statusLabel
            errorState.value = null
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            statusLabel.value = "E-mail se nepodařilo předat serveru."
        } finally {
            sending.value = false
        }
    }
}
