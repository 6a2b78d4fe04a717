/*
 * Sends a comment on the current OPL request and updates the screen states from the result.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplRequestDto

internal suspend fun sendOplComment(
    application: M131Application,
    comment: String,
    requestState: MutableState<OplRequestDto?>,
    requestsState: MutableState<List<OplRequestDto>>,
    successMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
    isSending: MutableState<Boolean>
) {
    // The null assertion sits inside runCatching, so a missing current request is reported as an
    // error instead of crashing.
    val result = runCatching {
        val repository = application.repository
        val value = requestState.value!!
        val requestId = value.id
        repository.addOplComment(requestId, comment)
    }
    if (result.isSuccess) {
        val updatedRequest = result.getOrThrow()
        requestState.value = updatedRequest
        val value = requestsState.value

        // The returned request replaces the entry with the same id, and all other entries are kept
        // as they are.
        val newList = value.map { oplRequestDto ->
            if (oplRequestDto.id == updatedRequest.id) updatedRequest else oplRequestDto
        }
        requestsState.value = newList

        successMessage.value = "Zpráva byla odeslána."
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        val message = e.message
        // If the exception has no message, the fixed Czech fallback text is shown.
        errorMessage.value = message ?: "Zprávu se nepodařilo odeslat."
    }
    // The sending flag is cleared after both success and failure.
    isSending.value = false
}
