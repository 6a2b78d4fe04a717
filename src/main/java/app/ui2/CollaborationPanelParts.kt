package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventOrganizerDto
import cz.valrator.kontrola.data.PartnerEventPublicationDto
import kotlinx.coroutines.CoroutineScope

// Names that CollaborationPanel (the event collaboration's partner publications and organizers)
// calls and that exist nowhere else, written from its calls. The six states are handed on to
// EventComposables.launchSubmit in its order (loading, error, dashboard, filter, page, tab).

/** The organizers card: the organizer rows of ComposeLambda kind 0 (removal offered while [canManage], off while [busy]). */
@Composable
internal fun OrganizersSection(organizers: List<EventOrganizerDto>, canManage: Boolean, busy: Boolean, onChange: (EventOrganizerDto) -> Unit) =
    EventComposables.CollaborationSection("Pořadatelé akce") {
        ComposeLambda(organizers, canManage, onChange, busy, 0).invoke(this, v0.n_2.of(currentComposer), 0)
    }

/** A picked organizer is removed from the event (its relation) by the ActionHandler4 kind 0, which then reloads the dashboard. */
internal class OrganizerChangeHandler(
    private val application: M131Application,
    private val eventId: String,
    private val dashboard: EventCollaborationDashboardDto,
    private val scope: CoroutineScope,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val dashboardState: MutableState<*>,
    private val filter: MutableState<*>,
    private val page: MutableState<*>,
    private val tab: MutableState<*>,
    private val kind: Int,
) : (EventOrganizerDto) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(organizer: EventOrganizerDto) = ActionHandler4(application, eventId, dashboard, scope, loading as MutableState<Any?>,
        error as MutableState<Any?>, dashboardState as MutableState<Any?>, filter, page, tab, kind)(organizer)
}

/** Saves a partner's choice ([checked]) to show the event among the club's events, then reloads the dashboard. */
internal class SavePartnerPublication(
    private val application: M131Application,
    private val eventId: String,
    private val publication: PartnerEventPublicationDto,
    private val dashboard: EventCollaborationDashboardDto,
    private val checked: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val dashboardState: MutableState<*>,
    private val filter: MutableState<*>,
    private val page: MutableState<*>,
    private val tab: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        EventComposables.launchSubmit(
            { PartnerEventPublishCoroutine(application, eventId, publication, dashboard, checked)() },
            scope, application, eventId, loading, error, dashboardState, filter, page, tab,
        )
    }
}

@Composable
internal fun SavePublicationLabel() = Text("Uložit volbu")
