/*
 * Suspendable action that asks the repository to send an SMS for an order, stores the JSON reply,
 * and then copies its message field into the error state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import com.google.gson.JsonObject

class SendSmsCoroutine(
    private val application: M131Application,
    private val phone: String,
    private val smsType: String,
    private val orderId: String,
    private val initialResponseState: MutableState<JsonObject?>,
    private val errorMessageState: MutableState<String?>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = application.repository
        initialResponseState.value = repository.systemSmsAction(phone, smsType, orderId)
        // If the response is null, the message is also null.
        errorMessageState.value = initialResponseState.value?.getConfigString("message")
    }
}
