package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The actions of the internal conversations screen (ScreenSlotLambda variant 2). The states are
// the screen's: pane (LoadingKind), progress and sending flags, error and notice texts, the
// conversation list with its page and page count, the open detail.

/** Loads the next (older) page of the open conversation, as long as there is one. */
class ConversationDetailAction(
    private val detailState: MutableState<*>,
    private val scope: CoroutineScope,
    private val paneState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val application: M131Application,
    private val conversationsState: MutableState<*>,
) : M5.a_2 {
    override fun a(): Any? {
        val detail = detailState.value as InternalConversationDetailDto?
        if (detail != null && detail.messages.page < detail.messages.pages) {
            paneState.set(LoadingKind.DETAIL)
            progressState.set(true)
            errorState.set(null)
            val loader = ConversationLoader2(
                application, detail.conversation.id, detail.messages.page + 1, detailState.typed(),
                conversationsState.typed(), errorState.typed(), progressState.typed(),
            )
            scope.launch { loader.load() }
        }
        return kotlin.Unit
    }
}

/** Creates a conversation from the options form's request and opens it (the SendInternalMessageCoroutine). */
class ConversationOptionsAction(
    private val scope: CoroutineScope,
    private val sendingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val application: M131Application,
    private val noticeState: MutableState<*>,
    private val paneState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val detailState: MutableState<*>,
    private val conversationsState: MutableState<*>,
) : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        sendingState.set(true)
        errorState.set(null)
        scope.launch(block = SendInternalMessageCoroutine(
            application, p1 as InternalConversationCreateRequest, noticeState.typed(), sendingState.typed(), scope, paneState.typed(),
            progressState.typed(), errorState.typed(), detailState.typed(), conversationsState.typed(),
        ))
        return kotlin.Unit
    }
}

/**
 * Loads the next page of the conversation list (with the current unread-only choice) while the
 * loaded page is below the page count. [kind] is the variant the caller builds it with (2).
 */
class ConversationListLoadMore(
    private val scope: CoroutineScope,
    private val progressState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val pageState: MutableState<*>,
    private val application: M131Application,
    private val unreadOnlyState: MutableState<*>,
    private val conversationsState: MutableState<*>,
    private val pagesState: MutableState<*>,
    val kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        val page = (pageState.value as Number).toInt()
        if (page < (pagesState.value as Number).toInt()) {
            progressState.set(true)
            errorState.set(null)
            val loader = ConversationListLoader(
                application, page + 1, unreadOnlyState.typed(), false, conversationsState.typed(),
                pageState.typed(), pagesState.typed(), errorState.typed(), progressState.typed(),
            )
            scope.launch { loader.invoke(this) }
        }
        return kotlin.Unit
    }
}

/**
 * The message actions of the conversation detail: kind 4 picks the message to report (into
 * [reportState]), kind 5 the sender to block (into [blockState]); both clear the dialog's
 * previous error in [errorState]. [reasonState] is the report reason, cleared for a new report.
 */
class StateUpdateLambda(
    private val reportState: MutableState<*>,
    private val blockState: MutableState<*>,
    private val reasonState: MutableState<*>,
    private val errorState: MutableState<*>,
    val kind: Int,
) : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as InternalMessageDto
        if (kind == 4) {
            reasonState.set("")
            reportState.set(message)
        } else {
            blockState.set(message)
        }
        errorState.set(null)
        return kotlin.Unit
    }
}

/**
 * The unblock action of the conversation detail: picks the sender to unblock (into
 * [targetState]) and clears the previous error in [errorState]. [kind] is the variant the caller
 * builds it with (21).
 */
class PairStateLambda(
    private val targetState: MutableState<*>,
    private val errorState: MutableState<*>,
    val kind: Int,
) : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        targetState.set(p1 as InternalMessageDto)
        errorState.set(null)
        return kotlin.Unit
    }
}
