/*
 * Holds callback objects that Compose screens pass as lambdas, each one capturing the MutableState
 * holders and the CoroutineScope it needs. GalleryModeratorsListContent fills a lazy list from the
 * moderator and query state. MessageNotificationsEffect opens a realtime subscription whose
 * MessageCreatedObserver reloads conversation data, and it closes the connection on dispose. The
 * remaining callbacks set a busy or submitting flag, then hand the request and the shared state to
 * helpers such as sendInternalMessage, runBusyAction and acceptVolunteerOffer.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorListDto
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.MessagingRealtimeEvent
import cz.valrator.kontrola.data.TicketProductCreateRequest
import cz.valrator.kontrola.data.VolunteerApplicationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lazy list content with the gallery moderators and, while searching, the remaining candidates. */
class GalleryModeratorsListContent(
    private val queryState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val application: M131Application,
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val noticeMessage: MutableState<String?>,
    private val busyState: MutableState<*>,
    private val actionState: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * Items are emitted in a fixed order: the search header, an optional notice, an optional
     * error, then a loading placeholder or the moderator and candidate sections.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ModeratorSearchHeader(queryState, coroutineScope, application, loadingState, errorMessage, moderatorsState)
        }
        val notice = noticeMessage.value
        if (notice != null) {
            scope.item { NoticeText(notice) }
        }
        val error = errorMessage.value
        if (error != null) {
            scope.item { ErrorText(error) }
        }
        // The placeholder appears only while loading with nothing loaded yet, so an existing list
        // stays visible during a reload.
        if (loadingState.value && moderatorsState.value.moderators.isEmpty()) {
            scope.item { ModeratorsLoading() }
        } else {
            scope.item { ModeratorsHeader() }
            // The empty text is added alongside the items call below, and that call adds nothing
            // for an empty list.
            if (moderatorsState.value.moderators.isEmpty()) {
                scope.item { NoModeratorsText() }
            }
            val moderators = moderatorsState.value.moderators
            // Moderators are keyed by id, and lazy list keys must be unique across the whole list.
            scope.items(moderators, key = { it.id }) { moderator ->
                ModeratorRow(moderator, busyState, actionState)
            }
            // Candidates are listed only once the query has at least two characters.
            if (queryState.value.trim().length >= 2) {
                scope.item { CandidatesHeader() }
                // This id set lets the filter below drop candidates who are already moderators.
                val moderatorIds = moderatorsState.value.moderators.mapTo(LinkedHashSet()) { it.id }
                val candidates = moderatorsState.value.candidates.filter { it.id !in moderatorIds }
                if (candidates.isEmpty()) {
                    scope.item { NoCandidatesText() }
                }
                // Because candidates that share an id with a moderator were removed, keys from
                // both sections cannot collide.
                scope.items(candidates, key = { it.id }) { candidate ->
                    CandidateRow(candidate, busyState, actionState)
                }
            }
        }
    }
}

/** Reloads the inbox when a new message arrives over the realtime connection. */
class MessageCreatedObserver(
    private val tabState: MutableState<LoadingKind>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val selectedRequest: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val application: M131Application,
    private val sendingState: MutableState<Boolean>,
    private val conversationState: MutableState<*>,
    private val busyState: MutableState<String?>,
) : (MessagingRealtimeEvent) -> Unit {
    override fun invoke(event: MessagingRealtimeEvent) {
        // Only "message.created" events reload data, and only while the inbox tab is selected;
        // other event types and tabs are ignored.
        if (event.type == "message.created" && tabState.value == LoadingKind.INBOX) {
            ConversationUi.loadNextPage(
                coroutineScope,
                application,
                selectedRequest,
                errorMessage,
                moderatorsState,
                sendingState,
                conversationState,
                busyState,
                true,
            )
        }
    }
}

/** Subscribes to internal message notifications for as long as the effect is active. */
class MessageNotificationsEffect(
    private val application: M131Application,
    private val tabState: MutableState<LoadingKind>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val selectedRequest: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val sendingState: MutableState<Boolean>,
    private val conversationState: MutableState<*>,
    private val busyState: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer and connection are created each time the effect runs.
        val connection = application.repository.observeInternalMessageNotifications(
            MessageCreatedObserver(
                tabState,
                coroutineScope,
                selectedRequest,
                errorMessage,
                moderatorsState,
                application,
                sendingState,
                conversationState,
                busyState,
            )
        )
        // Closing the connection when the effect is disposed ends the subscription when it leaves
        // composition or restarts.
        return scope.onDispose { connection.close() }
    }
}

/** Starts a new internal conversation. */
class StartConversationCallback(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val submittingState: MutableState<Boolean>,
    private val selectedRequest: MutableState<String?>,
    private val application: M131Application,
    private val errorMessage: MutableState<String?>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val sendingState: MutableState<Boolean>,
    private val conversationState: MutableState<*>,
    private val busyState: MutableState<String?>,
) : (InternalConversationCreateRequest) -> Unit {
    override fun invoke(request: InternalConversationCreateRequest) {
        // Both states change on the calling thread before the coroutine starts, so the UI reflects
        // them immediately.
        submittingState.value = true
        selectedRequest.value = null
        coroutineScope.launch {
            // The helper receives the submitting state along with the conversation-related state
            // it may update.
            sendInternalMessage(
                application,
                request,
                errorMessage,
                submittingState,
                coroutineScope,
                moderatorsState,
                sendingState,
                selectedRequest,
                conversationState,
                busyState,
            )
        }
    }
}

/** Creates a ticket product and closes the form. */
class CreateProductCallback(
    private val application: M131Application,
    private val selectedTab: MutableState<*>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val selectedRequest: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val sendingState: MutableState<Boolean>,
    private val conversationState: MutableState<*>,
    private val busyState: MutableState<Boolean>,
) : (TicketProductCreateRequest) -> Unit {
    override fun invoke(request: TicketProductCreateRequest) {
        // The action object carries the request and the selected tab, and the text passed here is
        // the success message.
        runBusyAction(
            CreateTicketProduct(application, request, selectedTab),
            coroutineScope,
            application,
            "Produkt byl vytvořen.",
            selectedRequest,
            errorMessage,
            selectedTab,
            moderatorsState,
            sendingState,
            conversationState,
        )
        busyState.value = false
    }
}

/** Accepts a volunteer application. */
class AcceptVolunteerCallback(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val application: M131Application,
    private val selectedRequest: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val selectedTab: MutableState<LoadingKind>,
    private val moderatorsState: MutableState<GalleryModeratorListDto>,
    private val sendingState: MutableState<Boolean>,
    private val conversationState: MutableState<*>,
) : (VolunteerApplicationDto) -> Unit {
    override fun invoke(item: VolunteerApplicationDto) {
        // The busy flag is raised before the launch, and acceptVolunteerOffer receives the same
        // busyState holder.
        busyState.value = true
        coroutineScope.launch {
            acceptVolunteerOffer(
                application,
                item,
                selectedRequest,
                errorMessage,
                selectedTab,
                moderatorsState,
                sendingState,
                conversationState,
                busyState,
            )
        }
    }
}
