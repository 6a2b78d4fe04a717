/*
 * Fetches the full system-mailbox conversation by the DTO's conversation id and stores the result
 * in the detail state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto

suspend fun loadConversationDetail(
    application: M131Application,
    dto: SystemMailboxConversationDetailDto,
    detailState: MutableState<SystemMailboxConversationDetailDto?>,
) {
    // An exception from the repository reaches the caller and leaves the state unchanged.
    detailState.value = application.repository.systemMailboxConversation(dto.conversation.id)
}
