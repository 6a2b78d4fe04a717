package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first load of the conversation list (PageLoadAction, mode 0): the states in the order
 * ConversationUi.loadNextPage takes them (progress, error, page, unread-only, conversations,
 * pages); progress on and the error cleared, then page 1 replaces the list through
 * [ConversationListLoader]. [completion] is the launch's own and is not needed.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PageLoadTask(
    private val progressState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val application: M131Application,
    private val pageState: MutableState<*>,
    private val unreadOnlyState: MutableState<*>,
    private val conversationsState: MutableState<*>,
    private val pagesState: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (progressState as MutableState<Boolean>).value = true
        (errorState as MutableState<String?>).value = null
        ConversationListLoader(
            application, 1, unreadOnlyState as MutableState<Boolean>, true,
            conversationsState as MutableState<List<InternalConversationDto>>, pageState as MutableState<Int?>,
            pagesState as MutableState<Int?>, errorState, progressState,
        ).invoke(scope)
    }
}
