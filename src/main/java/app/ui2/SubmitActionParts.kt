package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The steps that SubmitAction's branches hand on to and that stood nowhere, written from its calls.

/** The event collaboration's proposal send (SubmitAction stage 1). */
object EventCollaborationScreen {
    /**
     * Sends [proposal] with [submitting] raised meanwhile; on success [notice] tells so, a failure's
     * message goes to [failure]. The filter, selection and role states are handed along untouched.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun submitProposal(
        proposal: EventChangeProposalSubmit,
        scope: CoroutineScope,
        application: M131Application,
        eventId: String,
        submitting: MutableState<*>,
        filter: MutableState<*>,
        selection: MutableState<*>,
        failure: MutableState<*>,
        notice: MutableState<*>,
        role: MutableState<*>,
    ) {
        (submitting as MutableState<Boolean>).value = true
        scope.launch {
            runCatching { proposal.submit() }
                .onSuccess { (notice as MutableState<String>).value = "Návrh změny byl odeslán." }
                .onFailure { (failure as MutableState<String>).value = extractErrorMessage("Návrh změny se nepodařilo odeslat.", it) }
            submitting.value = false
        }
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
