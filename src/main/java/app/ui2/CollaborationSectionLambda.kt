/*
 * Adds one lazy-list item that renders a collaboration section holding an event map color control.
 * Most parameters are shared state holders. They are passed into a remembered SaveMapColorAction,
 * which is handed to EventColorControl as its save callback. The control is disabled while the
 * busy or saving flag is set.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventMapBrandingDto
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.eventMapColorItem(
    eventId: String,
    dashboard: EventCollaborationDashboardDto,
    branding: EventMapBrandingDto,
    busyState: MutableState<Boolean>,
    dashboardState: MutableState<EventCollaborationDashboardDto?>,
    scope: CoroutineScope,
    savingState: MutableState<Boolean>,
    application: M131Application,
    brandingState: MutableState<EventMapBrandingDto?>,
    errorState: MutableState<String?>,
    messageState: MutableState<String?>,
) {
    item {
        EventComposables.CollaborationSection("Barva společné akce na mapě") {
            val collaborationVersion = dashboard.event.collaborationVersion
            // Disabled when either flag is true. For example, busy false and saving true gives
            // true. Reading `.value` here makes this block recompose when either flag flips.
            val disabled = busyState.value || savingState.value
            // The keys are the state holders themselves, not their values. Flag changes therefore
            // reuse the same action, and it is rebuilt only if a holder, the scope, the
            // application or eventId is replaced.
            val onSave = remember(
                busyState,
                dashboardState,
                scope,
                savingState,
                application,
                eventId,
                brandingState,
                errorState,
                messageState,
            ) {
                SaveMapColorAction(
                    scope,
                    application,
                    eventId,
                    busyState,
                    dashboardState,
                    savingState,
                    brandingState,
                    errorState,
                    messageState,
                )
            }
            // The version is read from `dashboard` on each recomposition, so the control always
            // gets the value of the dashboard passed in.
            EventColorControl(eventId, collaborationVersion, branding, disabled, onSave)
        }
    }
}
