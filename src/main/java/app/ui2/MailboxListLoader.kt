/*
 * Loads one page of either unmatched mailbox messages or mailbox conversations into Compose state,
 * sets a loading flag around the request and records an error message on failure.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.SystemMailboxConversationListDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class MailboxListLoader(
    private val application: M131Application,
    private val conversationDetailState: MutableState<SystemMailboxConversationDetailDto?>,
    private val unmatchedDetailState: MutableState<SystemMailboxUnmatchedDetailDto?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val unmatchedFilterState: MutableState<Boolean>,
    private val unmatchedPaging: IntState,
    private val unmatchedListHolder: MutableState<SystemMailboxUnmatchedListDto?>,
    private val searchQueryState: MutableState<String>,
    private val conversationPaging: IntState,
    private val conversationListState: MutableState<SystemMailboxConversationListDto?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is loaded while a conversation or unmatched detail is open.
        if (conversationDetailState.value != null || unmatchedDetailState.value != null) return
        loadingState.value = true
        errorState.value = null
        try {
            // The filter decides which list is fetched and which state receives it, and the other
            // list state keeps its previous value. Unmatched messages are fetched with no query,
            // and conversations with the current search text.
            if (unmatchedFilterState.value) {
                unmatchedListHolder.value =
                    application.repository.systemMailboxUnmatchedMessages(query = null, page = unmatchedPaging.intValue)
            } else {
                conversationListState.value = application.repository.systemMailboxConversations(
                    filter = null,
                    query = searchQueryState.value,
                    page = conversationPaging.intValue,
                )
            }
        } catch (cancellation: CancellationException) {
            // This is caught before the general Exception handler so coroutine cancellation
            // propagates instead of being shown as an error.
            throw cancellation
        } catch (error: Exception) {
            errorState.value = error.getErrorMessage()
        } finally {
            // Runs on success, failure and cancellation, so the loading flag does not stay set.
            loadingState.value = false
        }
        return
    }
}
