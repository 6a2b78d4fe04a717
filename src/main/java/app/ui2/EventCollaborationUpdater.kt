/*
 * Sends a new status for one event coordination task through the application's repository. The
 * request carries the task's current version as expectedVersion together with the status, so the
 * caller must pass the task as last read.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationStatusRequest
import cz.valrator.kontrola.data.EventCoordinationTaskDto

internal suspend fun updateEventCollaboration(
    application: M131Application,
    organizationId: String,
    task: EventCoordinationTaskDto,
    status: String,
) {
    application.repository.updateEventCoordinationTask(
        organizationId,
        task.id,
        EventCollaborationStatusRequest(
            expectedVersion = task.version,
            status = status,
        ),
    )
}
