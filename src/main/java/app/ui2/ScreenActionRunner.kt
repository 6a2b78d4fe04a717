/*
 * Implements six screen click handlers as classes that implement () -> Unit, each capturing the
 * Compose states and services its action needs. When invoked, a handler either starts a coroutine
 * in its scope itself (ScreenActionRunner, CreativeStudioActionRunner) or builds its arguments and
 * hands them to a helper: EventComposables.launchSubmit, navigateBack, TicketScreens, or the
 * onSubmit callback. Any state set before a launch is set synchronously on the caller's thread, so
 * the UI sees it before the background work begins.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.MetaLeadAdInput
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Most fields are only forwarded to runScreenAction. payload is passed on without being called
 * here.
 */
class ScreenActionRunner(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val message: MutableState<String?>,
    val result: MutableState<String?>,
    val app: M131Application,
    val eventId: String,
    val payload: () -> Unit,
    val token: String,
    val title: MutableState<String>,
    val description: MutableState<String>,
    val tags: MutableState<String>,
    val takenAt: MutableState<String>,
    val location: MutableState<String>,
    val category: MutableState<String>,
    val visibility: MutableState<String>,
) : () -> Unit {
    /**
     * The three writes come before launch, so the next recomposition already shows loading and no
     * stale message or result, even if the coroutine has not started yet.
     */
    override fun invoke() {
        // Reset the status before the request starts.
        loading.value = true
        message.value = null
        // Clearing result as well keeps the previous run's output from showing alongside the new
        // request.
        result.value = null
        // The Job returned by launch is not kept. Once started, the work is tied only to the
        // lifetime of scope.
        scope.launch {
            // message, result and loading are passed last, after the form fields, in
            // runScreenAction's parameter order.
            runScreenAction(
                app,
                eventId,
                payload,
                token,
                title,
                description,
                tags,
                takenAt,
                location,
                category,
                visibility,
                message,
                result,
                loading,
            )
        }
    }
}

/**
 * Hands the studio template on (HandoffTemplateContinuation) in the background; unlike ScreenActionRunner, it leaves message
 * and result as they are before the save starts.
 */
class CreativeStudioActionRunner(
    val onSaved: (Long?) -> Unit,
    val scope: CoroutineScope,
    val repository: CreativeStudioRepository,
    val projectId: Long?,
    val name: String,
    val loading: MutableState<Boolean>,
    val message: MutableState<String?>,
    val headline: MutableState<String>,
    val body: MutableState<String>,
    val callToAction: MutableState<String>,
    val format: MutableState<String>,
    val tone: MutableState<String>,
    val result: MutableState<String?>,
    val history: MutableState<String?>,
    val preview: MutableState<String?>,
) : () -> Unit {
    /**
     * Only loading is touched before the launch. message and result keep whatever the previous
     * save left until the continuation changes them.
     */
    override fun invoke() {
        loading.value = true
        scope.launch {
            // The continuation is built inside the coroutine and invoked with that coroutine's own
            // scope (this), not the runner's scope. body and history go through typed(), while the
            // other states are passed directly.
            HandoffTemplateContinuation(
                repository,
                projectId,
                message,
                name,
                headline,
                body.typed(),
                callToAction,
                format,
                tone,
                onSaved,
                result,
                history.typed(),
                preview,
                loading,
            ).invoke(this)
        }
    }
}

/**
 * Posts the trimmed draft as a change proposal, wrapped in EventComposables.launchSubmit together
 * with the state needed to reload the dashboard.
 */
class EventCollaborationActionRunner(
    val draft: MutableState<String>,
    val app: M131Application,
    val eventId: String,
    val dashboard: EventCollaborationDashboardDto,
    val saving: MutableState<Boolean>,
    val error: MutableState<String?>,
    val notice: MutableState<String?>,
    val lastNote: MutableState<String?>,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val loadError: MutableState<String?>,
    val dashboardState: MutableState<EventCollaborationDashboardDto?>,
    val filter: MutableState<String>,
    val page: MutableState<Int>,
    val selectedTab: MutableState<String>,
) : () -> Unit {
    /**
     * The draft is read and trimmed once, at click time. For example, "  fix venue \n" is
     * submitted as "fix venue", even if the field changes before the submit lambda runs.
     */
    override fun invoke() {
        val text = draft.value.trim()
        // The first argument is a lambda, so EventChangeProposalSubmit is created only when
        // launchSubmit calls it. The remaining arguments are the scope and the states launchSubmit
        // uses to reload the dashboard.
        EventComposables.launchSubmit(
            { EventChangeProposalSubmit(app, eventId, dashboard, text, notice, lastNote, draft.typed()).submit() },
            scope,
            app,
            eventId,
            loading,
            loadError,
            dashboardState,
            filter,
            page,
            selectedTab,
        )
    }
}

/**
 * Passes the editor fields to navigateBack as they are; reading and checking their values
 * happens there.
 */
class FleetEditorActionRunner(
    val onDone: () -> Unit,
    val name: MutableState<String>,
    val registration: MutableState<String>,
    val seats: MutableState<String>,
    val driver: MutableState<String>,
    val note: MutableState<String>,
    val entity: OrganizationEntity,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val app: M131Application,
    val target: FleetEditorTargetDto,
    val notice: MutableState<String?>,
    val active: MutableState<Boolean>,
    val saving: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Nothing is read, trimmed or set here. Every field goes to navigateBack as a state object, so
     * navigateBack sees the values current when it reads them, not those at click time.
     */
    override fun invoke() {
        // Eleven of the states go through typed(). entity, scope, app and target are passed as
        // they are.
        navigateBack(
            onDone,
            name.typed(),
            registration.typed(),
            seats.typed(),
            driver.typed(),
            note.typed(),
            entity,
            scope,
            loading.typed(),
            error.typed(),
            app,
            target,
            notice.typed(),
            active.typed(),
            saving.typed(),
        )
    }
}

/**
 * Collects the lead ad form into a MetaLeadAdInput and calls onSubmit synchronously. No coroutine,
 * loading flag or error state is involved here.
 */
class MetaLeadAdActionRunner(
    val onSubmit: (MetaLeadAdInput, Uri?) -> Unit,
    val name: MutableState<String>,
    val headline: MutableState<String>,
    val primaryText: MutableState<String>,
    val description: MutableState<String>,
    val callToAction: MutableState<String>,
    val formName: MutableState<String>,
    val privacyPolicyUrl: MutableState<String>,
    val thankYouTitle: MutableState<String>,
    val thankYouBody: MutableState<String>,
    val websiteUrl: MutableState<String>,
    val questions: MutableState<String>,
    val audience: MutableState<String>,
    val budget: MutableState<String>,
    val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        // Each of the thirteen text fields is trimmed, so padded input like " 500 " in budget
        // reaches the input as "500". All of them are Strings passed by position, so their order
        // must match MetaLeadAdInput's constructor.
        val input = MetaLeadAdInput(
            name.value.trim(),
            headline.value.trim(),
            primaryText.value.trim(),
            description.value.trim(),
            callToAction.value.trim(),
            formName.value.trim(),
            privacyPolicyUrl.value.trim(),
            thankYouTitle.value.trim(),
            thankYouBody.value.trim(),
            websiteUrl.value.trim(),
            questions.value.trim(),
            audience.value.trim(),
            budget.value.trim(),
        )
        // The image Uri is passed as read from its state, untrimmed and possibly null.
        onSubmit(input, imageUri.value)
    }
}

/**
 * Decides, from whether an event is selected, between reloading that event's ticket inventory and
 * loading the workshop's event list.
 */
class TicketWorkshopActionRunner(
    val selectedEvent: MutableState<TicketWorkshopEventDto?>,
    val query: MutableState<String>,
    val status: MutableState<String>,
    val inventoryPage: MutableState<TicketInventoryPageDto?>,
    val entity: OrganizationEntity,
    val scope: CoroutineScope,
    val inventoryError: MutableState<String?>,
    val loading: MutableState<Boolean>,
    val app: M131Application,
    val workshopError: MutableState<String?>,
    val filter: String,
    val events: MutableState<List<TicketWorkshopEventDto>?>,
    val eventsPage: MutableState<Int>,
    val notice: MutableState<String?>,
    val selectedInventoryIds: MutableState<Set<Long>>,
) : () -> Unit {
    override fun invoke() {
        // Reading selectedEvent once lets the null check smart-cast the local, and the same
        // snapshot is the one passed to launchSubmit.
        val event = selectedEvent.value
        // Example: with no inventory page loaded, page 1 is requested. With page 3 loaded, page 3
        // is requested again, using the current query and status.
        if (event != null) {
            // Reload the current inventory page, or the first one if none is loaded yet.
            TicketScreens.launchSubmit(
                entity,
                scope,
                inventoryError,
                loading,
                app,
                inventoryPage,
                event,
                query.value,
                status.value,
                inventoryPage.value?.page ?: 1,
            )
        } else {
            // Without a selected event, the workshop errors, the event list state, its page,
            // notice and the inventory selection go to launchCreate, and the final argument is
            // always null here.
            TicketScreens.launchCreate(
                entity,
                scope,
                workshopError,
                loading,
                app,
                filter,
                events,
                eventsPage,
                notice,
                selectedInventoryIds,
                null,
            )
        }
    }
}
