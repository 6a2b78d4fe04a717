/*
 * Renders the collaboration part of a lazy list from a dashboard object: each change proposal as
 * an item with its own review callback, then a message field, a section picker, a co-organizer
 * picker and a send button. All user input lives in MutableState holders passed in from outside,
 * so the composable reads and writes them directly and recomposes when they change. The send
 * callback is built from those same holders.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

class CollaborationContent(
    private val dashboard: EventCollaborationDashboardDto,
    private val message: MutableState<String>,
    private val selectedSection: MutableState<String>,
    private val organizerId: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    private val filterType: MutableState<EventFilterType>,
    private val scope: CoroutineScope,
    private val selectedId: MutableState<String?>,
    private val api: M131Application,
    private val context: String,
    private val headerText: MutableState<String>,
    private val confirmedText: MutableState<String>,
    private val role: MutableState<String?>
) {
    @Composable
    fun LazyItemScope.proposalsItem() {
        SectionHeader("Návrhy změn") {
            dashboard.proposals.forEach { proposal ->
                val canReview = dashboard.access.canReviewProposals
                val isSubmitting = submitting.value
                // The remember key includes the proposal and every holder, so each proposal keeps
                // its callback across recompositions until one of them changes.
                val onSubmit = remember(submitting, filterType, scope, selectedId, api, context, headerText, confirmedText, role, proposal) {
                    ScrollableDataTable(api, context, proposal, scope, submitting, filterType, selectedId, headerText, confirmedText, role, 2)
                }
                ChangeProposalItem(proposal, canReview, isSubmitting, onSubmit)
            }
            AppInputField(message.value, { message.value = it }, Modifier.fillMaxWidth(), false, false, null, PrimaryTokens.onSurface, null, null, null, false, null, null, null, false, 0, 3)
            // The picker's value is cast to String, so a value of any other type would throw
            // ClassCastException.
            EventComposables.OrganizerDropdown(6, { selectedSection.value = it as String }, "Část akce", selectedSection.value, sections, currentComposer)
            // Lead organizers are left out, so only non-lead organizers can be picked.
            val normal = dashboard.organizers.filterNot { it.isLead }
            EventComposables.OrganizerField(normal, "Spolupořadatel", { organizerId.value = it as String }, organizerId.value, currentComposer, 0, 0)
            // This callback is rebuilt only when the message, the dashboard or one of the listed
            // holders changes.
            val onSend = remember(message, submitting, filterType, scope, selectedId, api, context, headerText, confirmedText, role, dashboard, organizerId, selectedSection) {
                SubmitAction(v0.V_2.of<Any?>(message), api, context, dashboard, v0.V_2.of<Any?>(organizerId), v0.V_2.of<Any?>(selectedSection), scope, v0.V_2.of<Any?>(submitting), v0.V_2.of<Any?>(filterType), v0.V_2.of<Any?>(selectedId), v0.V_2.of<Any?>(headerText), v0.V_2.of<Any?>(confirmedText), v0.V_2.of<Any?>(role))
            }
            // Sending is allowed only when no submission is running and the message has
            // non-whitespace text, so a message of only spaces keeps the button disabled.
            Button({ onSend() }, enabled = !submitting.value && message.value.isNotBlank()) { PrimaryTokens.surfaceVariant.invoke(this, currentComposer, 0) }
        }
    }
}
