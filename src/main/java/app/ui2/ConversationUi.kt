package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Helpers of the internal conversation screens: the message time format and flag writes. */
object ConversationUi {
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm").withZone(ZoneId.systemDefault())

    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setChecked(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun isChecked(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Opens (or reloads) a conversation: loads its first page into [detailState] and clears the
     * reply text and attachments; a failure only sets the error text.
     */
    @JvmStatic
    fun openDetail(
        loadingState: MutableState<Boolean>,
        scope: kotlinx.coroutines.CoroutineScope,
        detailState: MutableState<ConversationThread?>,
        errorState: MutableState<String?>,
        application: cz.valrator.kontrola.M131Application,
        conversationId: String,
        replyState: MutableState<String?>,
        replyAttachmentsState: MutableState<List<java.io.File>>,
    ) {
        loadingState.value = true
        errorState.value = null
        scope.launch {
            runCatching { application.repository.internalConversationDetail(conversationId, 1) }
                .onSuccess {
                    detailState.value = it
                    replyState.value = null
                    replyAttachmentsState.value = emptyList()
                }
                .onFailure { errorState.value = BookingScreenUtils.messageOf(it, "Konverzaci se nepodařilo načíst.") }
            loadingState.value = false
        }
    }
}
