/*
 * Blocks the sender of an internal message through the repository and reports the outcome through
 * Compose state holders. On success it clears the pending confirmation, sets a notice naming the
 * blocked user, and reloads the open conversation, if any, through ConversationUi.openDetail. On
 * failure it sets an error message, and either way the blocking flag ends false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalMessageDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun blockInternalUser(
    application: M131Application,
    sender: InternalMessageDto,
    confirmSender: MutableState<InternalMessageDto?>,
    blockNotice: MutableState<String?>,
    activeConversation: MutableState<InternalConversationDetailDto?>,
    scope: CoroutineScope,
    opening: MutableState<Boolean>,
    readMarkedConversationId: MutableState<String?>,
    conversationLoadSession: MutableState<Long>,
    unreadCount: MutableState<Int?>,
    blockError: MutableState<String?>,
    blocking: MutableState<Boolean>,
) {
    // The user is blocked by the sender's id under the "internal_message" key; anything thrown is
    // held in result rather than escaping.
    val result = runCatching { application.repository.blockUser("internal_message", sender.id) }
    result.getOrNull()?.let { blocked ->
        confirmSender.value = null
        blockNotice.value = "Uživatel ${blocked.displayName} byl zablokován."

        // Reload the open conversation so it reflects the new block.
        activeConversation.value?.conversation?.id?.let { conversationId ->
            ConversationUi.openDetail(
                scope = scope,
                progressState = opening,
                detailState = activeConversation,
                paneState = readMarkedConversationId,
                errorState = conversationLoadSession,
                application = application,
                conversationsState = unreadCount,
                conversationId = conversationId,
            )
        }
    }
    // A Throwable that is not an Exception is wrapped in one before its message is extracted, with
    // the Czech text as fallback.
    result.exceptionOrNull()?.let { error ->
        blockError.value = ((error as? Exception) ?: Exception(error))
            .extractErrorMessage("Uživatele se nepodařilo zablokovat.", null)
    }
    blocking.value = false
}
