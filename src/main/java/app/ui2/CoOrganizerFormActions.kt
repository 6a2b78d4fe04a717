package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

/** A text field's or a choice's change (CollaborationSectionLambda2): the new value goes into [state]. */
internal class StateUpdateCallbacks(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/**
 * The organizer kind's change (CollaborationSectionLambda2): the kind is stored and the guest's
 * one-time entry shown for an earlier guest is cleared.
 */
internal class PairStateCallbacks(
    private val kindState: MutableState<Any?>,
    private val guestTicketState: MutableState<Any?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        kindState.value = value
        guestTicketState.value = ""
    }
}

/**
 * "Přidat spolupořadatele" (CollaborationSectionLambda2): sends the form through
 * eventOrganizerCreateJob (kind, organization, guest name, phone, section, contact name and note;
 * the guest's one-time entry comes back into [guestTicket]) as a coordination change of
 * EventComposables.launchSubmit, which holds [busy], shows a failure in [error] and reloads the
 * coordination dashboard ([dashboardState], [filter], [page], [selectedTab]) after success.
 */
internal class AddCoOrganizerAction(
    private val application: M131Application,
    private val eventId: String,
    private val dashboard: EventCollaborationDashboardDto,
    private val kind: MutableState<Any?>,
    private val organization: MutableState<Any?>,
    private val guestName: MutableState<Any?>,
    private val contactPhone: MutableState<Any?>,
    private val section: MutableState<Any?>,
    private val contactName: MutableState<Any?>,
    private val note: MutableState<Any?>,
    private val guestTicket: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val busy: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val dashboardState: MutableState<Any?>,
    private val filter: MutableState<Any?>,
    private val page: MutableState<Any?>,
    private val selectedTab: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        EventComposables.launchSubmit(
            {
                eventOrganizerCreateJob(
                    application, eventId, dashboard, v0.V_2.of(kind), v0.V_2.of(organization), v0.V_2.of(guestName),
                    v0.V_2.of(contactPhone), v0.V_2.of(section), v0.V_2.of(contactName), v0.V_2.of(note), v0.V_2.of(guestTicket),
                )
            },
            scope, application, eventId, busy, error, dashboardState, filter, page, selectedTab,
        )
    }
}
