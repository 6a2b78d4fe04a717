/*
 * Fetches one page of internal conversations for the current show-all filter and writes every
 * outcome into Compose state holders: the list, the page counters, an error message and the
 * loading flag. It is a suspending function object that a caller can launch, and its
 * CoroutineScope argument is unused.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDto
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is returned; results reach the UI only through the MutableState fields, and page and
 * refresh fix the request and merge mode for the object's lifetime.
 */
class ConversationListLoader(
    val application: M131Application,
    val page: Int,
    val showAllState: MutableState<Boolean>,
    val refresh: Boolean,
    val conversationsState: MutableState<List<InternalConversationDto>>,
    val pageState: MutableState<Int?>,
    val pagesState: MutableState<Int?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Any Throwable from the repository call reaches onFailure, and one that is not an
        // Exception is wrapped before it is turned into a message.
        kotlin.runCatching {
            application.repository.internalConversations(showAllState.value, page)
        }.onSuccess { result ->
            // A refresh replaces the list, otherwise the page is appended without duplicates
            conversationsState.value = if (refresh) {
                // In the append branch, distinctBy keeps the first copy of each id, so items
                // already shown win: existing ids 1,2,3 plus fetched 3,4 give 1,2,3,4.
                result.results
            } else {
                (conversationsState.value + result.results).distinctBy { it.id }
            }
            pageState.value = result.page
            pagesState.value = result.pages
        }.onFailure { error ->
            errorState.value = ErrorMessages.userMessage(
                error as? Exception ?: Exception(error),
                "Zprávy se nepodařilo načíst.", null,
            )
        }
        // This runs after the whole runCatching chain, so loading ends after both success and
        // failure.
        loadingState.value = false
    }
}
