/*
 * Queues a test SMS through the repository and reflects the outcome in Compose state. On success
 * it stores the JSON reply and its message field, clears resetState, and increments
 * queueRefreshKey. On any other exception it stores an error message instead. Cancellation is
 * rethrown, and loadingState is set to false on every exit.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

object KotlinSendTestSms {
    suspend fun kotlinSendTestSms(
        application: M131Application,
        trimmedPhone: String,
        messageText: String,
        resultState: MutableState<JsonObject?>,
        resultMessageState: MutableState<String?>,
        resetState: MutableState<Any?>,
        queueRefreshKey: MutableIntState,
        errorState: androidx.compose.runtime.MutableState<String?>,
        loadingState: MutableState<Boolean>
    ) {
        try {
            resultState.value = application.repository.systemSmsAction(
                action = "queue_test",
                phone = trimmedPhone,
                message = messageText
            )
            // resultMessageState becomes null when the reply is null. Otherwise it takes whatever
            // getConfigString returns for the message key.
            resultMessageState.value = resultState.value?.let { jsonObject -> getConfigString(root = jsonObject, key = "message") }
            resetState.value = null
            // Each success gives the key a new value, for example 4 to 5, so anything keyed on it
            // runs again.
            queueRefreshKey.value = queueRefreshKey.value + 1
        } catch (error: CancellationException) {
            // Rethrown before the generic catch so that coroutine cancellation is not reported as
            // an error. The finally block still clears loading.
            throw error
        } catch (error: Exception) {
            // Any other Exception ends up as an error message here.
            errorState.value = getErrorMessage(error = error)
        } finally {
            loadingState.value = false
        }
    }
}
