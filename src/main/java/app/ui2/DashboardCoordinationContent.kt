/*
 * Renders the coordination part of an event dashboard as a function object that the caller invokes
 * with padding, a Composer and a change mask. It picks one of three views from loadingState and
 * dashboardState: a spinner, a message with a reload button, or a lazy list built by
 * EventDashboardContent. The class itself only reads the states it holds. It hands them on,
 * wrapped with V_2.of, to the reload action and to the list content.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationDto
import cz.valrator.kontrola.data.OrganizationEntity
import v0.V_2
import kotlinx.coroutines.CoroutineScope
import cz.valrator.kontrola.data.EventCollaborationEventDto

class DashboardCoordinationContent(
    private val coordinationState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val managedEventsState: MutableState<List<ManagedEventDto>>,
    private val organizationState: MutableState<OrganizationEntity?>,
    private val coroutineScope: CoroutineScope,
    private val application: M131Application,
    private val eventSlug: String,
    private val filterState: MutableState<EventCollaborationFilterDto?>,
    private val dashboardState: MutableState<EventCollaborationDashboardDto?>,
    private val queryState: MutableState<String?>,
    private val limitState: MutableState<Int>,
    private val collaborationEventsState: MutableState<List<EventCollaborationEventDto>>,
    private val workDraftsState: MutableState<List<EventWorkDraftDto>>,
    private val eventsFilterState: MutableState<EventCollaborationFilterDto?>,
    private val reloadTrigger: MutableState<Boolean>,
    private val selectedEventState: MutableState<EventCollaborationEventDto?>,
    private val selectedOrganizationState: MutableState<OrganizationDto?>,
    private val organizationCode: String?,
    private val detailState: MutableState<EventCollaborationDashboardDto?>,
    private val actionState: MutableState<Boolean>,
    private val statusState: MutableState<EventCollaborationStatusDto?>,
    private val draftsState: MutableState<List<EventWorkDraftDto>>,
    private val syncState: MutableState<Boolean>,
    private val pendingState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val refreshState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) : (PaddingValues, Composer, Int) -> Unit {
    // The changed mask is not used; composeContent is run through composeIn with the supplied
    // composer.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeIn(composer) { composeContent(padding) }

    @Composable
    fun composeContent(padding: PaddingValues) {
        // The spinner shows only while loading and while no dashboard exists yet. If a dashboard
        // is already present during loading, for example on a reload, the else branch keeps its
        // list on screen instead of replacing it with the spinner.
        if (readFlag(loadingState) && dashboardState.value == null) {
            Column(
                modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Reached when no dashboard is loaded and loading is false. The text held in
            // coordinationState is shown, or the fixed fallback text when that state is null.
            if (dashboardState.value == null) {
                Column(
                    modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = coordinationState.value ?: "Koordinace není dostupná.",
                        color = warningColor,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The reload action gets the coroutine scope, the dashboard and coordination
                    // states and the event slug directly. The filter, limit and loading states are
                    // passed wrapped with V_2.of.
                    Button(
                        onClick = ReloadEventCollaborationAction(
                            coroutineScope, dashboardState, coordinationState, application, eventSlug,
                            V_2.of(filterState), V_2.of(limitState), V_2.of(loadingState),
                        ),
                        content = reloadButtonContent,
                    )
                }
            } else {
                // The caller's padding is applied first, then 16 dp of content padding, with 14 dp
                // between items.
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    content = EventDashboardContent(
                        dashboardState.value!!, coordinationState, V_2.of(limitState), V_2.of(dashboardState), coroutineScope, application,
                        eventSlug, V_2.of(filterState), V_2.of(queryState), V_2.of(loadingState), V_2.of(organizationState),
                        V_2.of(managedEventsState), V_2.of(collaborationEventsState), V_2.of(workDraftsState), V_2.of(eventsFilterState),
                        V_2.of(reloadTrigger), V_2.of(selectedEventState), V_2.of(selectedOrganizationState), V_2.of(detailState),
                        V_2.of(actionState), V_2.of(statusState), V_2.of(draftsState), V_2.of(syncState), organizationCode.orEmpty(),
                        V_2.of(pendingState), V_2.of(errorState), V_2.of(refreshState), V_2.of(dismissState),
                    ),
                )
            }
        }
    }
}
