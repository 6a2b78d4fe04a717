/*
 * Sets the state of one system mailbox conversation and then reloads that conversation into a
 * Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto

internal class SystemMailboxStateCoroutine(
    private val application: M131Application,
    private val conversation: SystemMailboxConversationDetailDto,
    private val newState: String,
    private val result: MutableState<SystemMailboxConversationDetailDto?>,
) {
    suspend operator fun invoke() {
        application.repository.setSystemMailboxConversationState(
            systemPath = conversation.conversation.id,
            state = newState,
        )
        // The reload starts only after the state change returns. If either call throws, result
        // keeps its previous value and the exception reaches the caller.
        result.value = application.repository.systemMailboxConversation(conversation.conversation.id)
    }
}
