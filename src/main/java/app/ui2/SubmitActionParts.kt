package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import kotlinx.coroutines.CoroutineScope

// The steps that SubmitAction's branches hand on to and that stood nowhere, written from its calls.

/** The event collaboration's proposal send (SubmitAction stage 1). */
object EventCollaborationScreen {
    /**
     * Sends [proposal] as a coordination change of EventComposables.launchSubmit, handed the
     * dashboard's states in its order (CollaborationContent's submitting flag, message, dashboard,
     * ride period, page and tab): a failure's text shows, a success reloads the dashboard.
     */
    @JvmStatic
    fun submitProposal(
        proposal: EventChangeProposalSubmit,
        scope: CoroutineScope,
        application: M131Application,
        eventId: String,
        loading: MutableState<*>,
        error: MutableState<*>,
        dashboard: MutableState<*>,
        filter: MutableState<*>,
        page: MutableState<*>,
        tab: MutableState<*>,
    ) {
        EventComposables.launchSubmit({ proposal.submit() }, scope, application, eventId, loading, error, dashboard, filter, page, tab)
    }
}

/** The form submit of SubmitAction stage 4: its busy check and its start. */
object FormSubmitScreen {
    @JvmStatic
    fun isBusy(state: Any?): Boolean = (state as MutableState<*>).value == true

    /** Clears the form's error and hands the submit to [onDone]; no endpoint is named for this form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun startSubmit(
        onDone: Function0<*>,
        error: MutableState<*>,
        draft: MutableState<*>,
        pending: MutableState<*>,
        options: MutableState<*>,
        scope: CoroutineScope,
        selection: MutableState<*>,
        extra: MutableState<*>,
        application: M131Application,
        holder: MutableState<*>,
        repository: MutableState<*>,
        label: MutableState<*>,
    ) {
        (error as MutableState<Any?>).value = null
        onDone()
    }
}

/** deactivateTicketType as a launched step (SubmitAction stage 10). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal class TicketTypeDeactivateTask(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val target: TicketTypeEditorTarget,
    private val ticketType: TicketWorkshopTicketTypeDto,
    private val ticketTypeState: MutableState<*>,
    private val workshopOrganization: OrganizationEntity,
    private val scope: CoroutineScope,
    private val statusState: MutableState<*>,
    private val errorMessageState: MutableState<*>,
    private val statusText: String,
    private val ticketsState: MutableState<*>,
    private val ticketsFilterState: MutableState<*>,
    private val ticketsLoadState: MutableState<*>,
    private val ticketsUpdateState: MutableState<*>,
    private val busyState: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = deactivateTicketType(
        application, organization, target, ticketType, ticketTypeState.typed(), workshopOrganization, scope, statusState,
        errorMessageState.typed(), statusText, ticketsState.typed(), ticketsFilterState.typed(), ticketsLoadState,
        ticketsUpdateState.typed(), busyState.typed(),
    )
}
