/*
 * Creates a new internal conversation from a prebuilt payload and reports the outcome through
 * Compose state. On success it shows a confirmation, clears the sending flag and opens the detail
 * of the returned conversation, passing along the compose subject and body states. On failure it
 * shows an extracted error text with a fixed fallback and clears the sending flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.InternalConversationDto
import kotlinx.coroutines.CoroutineScope

internal class SendInternalMessageCoroutine(
    val this_application: M131Application,
    val this_payload: InternalConversationCreateRequest,
    val this_successMessage: MutableState<String?>,
    val this_sending: MutableState<Boolean>,
    val this_coroutineScope: CoroutineScope,
    val this_activeConversationId: MutableState<String?>,
    val this_activeConversation: MutableState<InternalConversationDto?>,
    val this_detailErrorMessage: MutableState<String?>,
    val this_composeSubject: MutableState<String>,
    val this_composeBody: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result =
            runCatching {
                // Exceptions from the repository become a failed Result rather than escaping the
                // coroutine.
                this_application.repository.createInternalConversation(this_payload)
            }
        result.onSuccess { conversation ->
            this_successMessage.value = "Zpráva byla odeslána."
            // The sending flag is reset before the detail is opened.
            ConversationUi.setChecked(this_sending, false)
            // The id comes from the conversation returned by the server, not from the payload.
            ConversationUi.openDetail(this_activeConversationId, this_coroutineScope, this_activeConversation, this_detailErrorMessage, this_application, conversation.id, this_composeSubject, this_composeBody)
        }.onFailure { error ->
            // Non-exception throwables are wrapped so the message helper can handle them.
            this_detailErrorMessage.value = (error as? Exception ?: Exception(error)).extractErrorMessage("Zprávu se nepodařilo odeslat.", null)
            // Both outcomes end with the sending flag false, so the send action can be used again.
            ConversationUi.setChecked(this_sending, false)
        }
    }
}
