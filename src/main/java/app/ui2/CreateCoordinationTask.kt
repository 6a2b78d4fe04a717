/*
 * Builds an event coordination task from form state, sends it through the repository, then clears
 * the form. The dashboard's collaborationVersion goes into the request. The assignee comes from
 * assignedUserId only when the dashboard grants canManageAllTasks; otherwise it is null. The last
 * request flag needs both that access and the manageAllTasks toggle.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventCoordinationTaskCreateRequest

suspend fun CreateCoordinationTask(
    application: M131Application,
    eventId: String,
    dashboard: EventCollaborationDashboardDto,
    category: String,
    assignedUserId: MutableState<String?>,
    title: MutableState<String?>,
    descriptionInput: MutableState<String>,
    manageAllTasks: MutableState<Boolean>,
    titleInput: MutableState<String>,
) {
    val repository = application.getRepository()
    val collaborationVersion = dashboard.event.collaborationVersion
    val assignedUser = if (dashboard.access.canManageAllTasks) {
        EventComposables.categories
        assignedUserId.value
    } else {
        null
    }
    EventComposables.categories
    val value = title.value
    // The description is trimmed, while the title is sent as is, with null becoming an empty
    // string via orEmpty.
    val formatted_es = descriptionInput.value.trim()
    val canAssign = dashboard.access.canManageAllTasks && manageAllTasks.value
    repository.createEventCoordinationTask(
        eventId,
        EventCoordinationTaskCreateRequest(collaborationVersion, assignedUser, category, value.orEmpty(), formatted_es, canAssign)
    )
    EventComposables.categories
    // These resets run only after createEventCoordinationTask returns, so a thrown error keeps the
    // entered text.
    titleInput.value = ""
    descriptionInput.value = ""
    manageAllTasks.value = false
}
