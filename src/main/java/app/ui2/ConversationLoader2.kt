/*
 * Fetches one page of an internal conversation and stores it in the shared detail state, appending
 * it to pages already loaded for the same conversation. On success it also zeroes that
 * conversation's unread count in the list state and sends delivery receipts for the other side's
 * messages on that page. A failed fetch only writes an error message. In both cases the loading
 * flag is cleared at the end.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.InternalMessageDto

import androidx.compose.runtime.MutableState
import java.util.ArrayList
import java.util.HashSet

class ConversationLoader2(
    private val application: M131Application,
    private val conversationId: String,
    private val pageIndex: Int,
    private val detailState: MutableState<InternalConversationDetailDto?>,
    private val listState: MutableState<List<InternalConversationDto>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        val dateTimeFormatter = ConversationUi.dateTimeFormatter
        val detail = try {
            application.repository.internalConversationDetail(conversationId, pageIndex)
        } catch (e: Throwable) {
            // The caught throwable is wrapped so that Errors and other non-Exception throwables
            // can also be passed to extractErrorMessage, which takes an Exception.
            val exception = if (e is Exception) e else Exception(e)
            errorState.value = BookingScreenUtils.extractErrorMessage(exception, "Konverzaci se nepodařilo načíst.", null)
            null
        }
        if (detail != null) {
            // Later pages are merged only while the state still holds this same conversation. The
            // new page goes in front of the old results, and for duplicate ids the first copy is
            // kept, so new [c, b] plus old [b, a] gives [c, b, a].
            val mergedDetail = if (pageIndex != 1 && detailState.value?.conversation?.id == conversationId) {
                val previousDetail = detailState.value!!
                val combinedResults = detail.messages.results + previousDetail.messages.results
                val seenIds = HashSet<String>()
                val uniqueResults = ArrayList<InternalMessageDto>()
                for (message in combinedResults) {
                    if (seenIds.add(message.id)) {
                        uniqueResults.add(message)
                    }
                }
                previousDetail.copy(messages = detail.messages.copy(results = uniqueResults))
            } else {
                detail
            }
            detailState.value = mergedDetail
            listState.value = listState.value.map { item ->
                if (item.id == conversationId) item.copy(unreadCount = 0) else item
            }
            // Receipts cover only the page just fetched, not the merged list.
            val receipts = ArrayList<String>()
            for (message in detail.messages.results) {
                if (!message.isMine) {
                    receipts.add(message.id)
                }
            }
            if (receipts.isNotEmpty()) {
                try {
                    application.repository.markInternalMessagesDelivered(receipts)
                } catch (e: Throwable) {
                    // A failed delivery receipt leaves the loaded conversation as it is.
                }
            }
        }
        ConversationUi.setFlag(loadingState, false)
    }
}
