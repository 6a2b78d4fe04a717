/*
 * Sends a reply with attachments to an internal conversation and then updates the screen's states
 * from the result. On failure it shows an extracted error message, using the fixed fallback text,
 * and ends the replying flag. On success it calls onRefresh, shows a sent notice and ends
 * replying. It then reopens the detail of the same conversation (value) through
 * ConversationUi.openDetail, passing the loading, detail, error, reply and reply-attachment
 * states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ReplyConversationTask(
    private val source: M131Application,
    private val value: String,
    private val message: String,
    private val attachments: List<android.net.Uri>,
    private val onRefresh: () -> Unit,
    private val messageState: MutableState<String?>,
    private val replyingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val detailState: MutableState<ConversationThread?>,
    private val errorState: MutableState<String?>,
    private val replyState: MutableState<String?>,
    private val replyAttachmentsState: MutableState<List<File>>
) {
    suspend fun run() {
        runCatching {
            source.repository.replyInternalConversation(
                value,
                message,
                source,
                attachments,
            )
        }.onFailure {
            errorState.value =
                BookingScreenUtils.extractErrorMessage(
                    it as? Exception ?: Exception(it),
                    "Odpověď se nepodařilo odeslat.", null
                )
            replyingState.value = false
        }.onSuccess {
            onRefresh()
            messageState.value = "Zpráva byla odeslána."
            replyingState.value = false
            ConversationUi.openDetail(
                loadingState,
                scope,
                detailState,
                errorState,
                source,
                value,
                replyState,
                replyAttachmentsState
            )
        }
    }
}
