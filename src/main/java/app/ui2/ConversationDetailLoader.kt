/*
 * Fetches the system mailbox conversation whose id comes from the given DTO, stores the result in
 * detailState, and only then clears loadingState; if the fetch throws, loadingState keeps its
 * value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDto

class ConversationDetailLoader(
    private val application: M131Application,
    private val conversation: SystemMailboxConversationDto,
    private val detailState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) {
    suspend fun invoke() {
        val repository = application.repository
        val id = conversation.id
        detailState.value = repository.systemMailboxConversation(id)
        loadingState.value = null
    }
}
