/*
 * Sets refreshVolunteerRequests to a CollaborationTarget at most once, guarded by the isFast flag,
 * and only while no target id exists and an event id is given.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedCollaborationEventDto
import cz.valrator.kontrola.data.ManagedEventDto
import androidx.compose.runtime.MutableState

/** Jednou doplní cíl koordinace s čitelným názvem akce z už načtených seznamů akcí. */
internal fun resolveEventTitle(existingTargetId: String?, event_id: String?, fallbackTitle: String?, targetDetail: String?, isFast: MutableState<Boolean>, event_grade: MutableState<List<ManagedEventDto>>, last_state: MutableState<List<ManagedCollaborationEventDto>>, refreshVolunteerRequests: MutableState<CollaborationTarget?>) {
    if (!isFast.value && existingTargetId == null && event_id != null) {
        // Lookup order is event_grade by id, then last_state by id, then fallbackTitle, then the
        // fixed default. A match whose title is null falls through to the next source.
        val title = event_grade.value.firstOrNull { it.id == event_id }?.title
            ?: last_state.value.firstOrNull { it.id == event_id }?.title
            ?: fallbackTitle
            ?: "Koordinace akce"
        refreshVolunteerRequests.value = CollaborationTarget(event_id, title, targetDetail)
        // Raising the flag after the write keeps later calls from replacing the target.
        isFast.value = true
    }
}
