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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import cz.valrator.kontrola.data.EventCollaborationEventDto

/**
 * Holds the screen's shared state holders and passes them into the child actions and list content,
 * so every child reads and writes the same state instances instead of copies.
 */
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
) {
    @Composable
    fun composeContent(padding: PaddingValues) {
        // The spinner shows only while loading with no dashboard yet. When a reload runs over an
        // existing dashboard, the old list stays visible instead of being replaced by the spinner.
        if (readFlag(loadingState) && dashboardState.value == null) {
            Column(
                modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // With no dashboard and no load in progress, the load has failed or not started. The
            // stored coordination message is shown, or a fixed fallback text when it is null,
            // together with a retry button.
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
                    // The retry action gets only the state it needs to fetch the dashboard again.
                    // It writes into the same loading, message and dashboard state, so this branch
                    // recomposes into the spinner and then into the list.
                    Button(
                        onClick = ReloadEventCollaborationAction(
                            coroutineScope = coroutineScope,
                            loadingState = loadingState,
                            coordinationState = coordinationState,
                            application = application,
                            eventSlug = eventSlug,
                            filterState = filterState,
                            organizationState = organizationState,
                            dashboardState = dashboardState,
                        ),
                        content = reloadButtonContent,
                    )
                }
            } else {
                // This branch runs only when the dashboard value is non-null, so the `!!` cannot
                // fail at the time the content is built.
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    content = EventDashboardContent(
                        dashboard = dashboardState.value!!,
                        coordinationState = coordinationState,
                        organizationState = organizationState,
                        loadingState = loadingState,
                        coroutineScope = coroutineScope,
                        application = application,
                        eventSlug = eventSlug,
                        filterState = filterState,
                        dashboardState = dashboardState,
                        managedEventsState = managedEventsState,
                        queryState = queryState,
                        limitState = limitState,
                        collaborationEventsState = collaborationEventsState,
                        workDraftsState = workDraftsState,
                        eventsFilterState = eventsFilterState,
                        reloadTrigger = reloadTrigger,
                        selectedEventState = selectedEventState,
                        selectedOrganizationState = selectedOrganizationState,
                        detailState = detailState,
                        actionState = actionState,
                        statusState = statusState,
                        draftsState = draftsState,
                        syncState = syncState,
                        pendingState = pendingState,
                        errorState = errorState,
                        refreshState = refreshState,
                        dismissState = dismissState,
                        eventCollaborationOrganizationCode = organizationCode,
                    ),
                )
            }
        }
    }
}
