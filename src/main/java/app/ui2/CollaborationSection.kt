/*
 * Renders a collaboration conversation from the dashboard. Kind 0 lists each message as an author
 * line over its body, followed by a draft field and a send button. Any other kind wraps that same
 * kind-0 rendering in a titled section. Every state holder is passed unchanged into the send
 * action, and that action object serves as the button's click handler.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

/**
 * Every argument except kind is only forwarded, either to the nested kind-0 instance or to the
 * send action.
 */
class CollaborationMessages(private val dashboard: EventCollaborationDashboardDto, private val draft: MutableState<String>, private val sending: MutableState<Boolean>, private val error: MutableState<Any?>, private val scope: CoroutineScope, private val dashboardState: MutableState<Any?>, private val application: M131Application, private val eventId: String, private val messageState: MutableState<Any?>, private val loadingState: MutableState<Any?>, private val refreshState: MutableState<Any?>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                dashboard.messages.forEach { message ->
                    val author = message.authorName.ifBlank { "Host" }
                    Column {
                        // The organization name is appended after a middle dot when present. For
                        // example, author "A" with organization "B" shows "A · B", and without an
                        // organization it shows only "A".
                        Text(buildString { append(author); message.authorOrganization?.name?.let { append(" · $it") } }, color = AppColors.muted, fontWeight = FontWeight.Medium)
                        Text(message.body)
                    }
                    HorizontalDivider()
                }
                TextField(draft.value, { draft.value = it }, Modifier.fillMaxWidth(), label = { Text("Nový správcovský dotaz") }, minLines = 2)
                // Sending is disabled while a send is running or while the draft is empty or
                // whitespace only.
                Button(CollaborationSendAction(draft, application, eventId, scope, sending, error, dashboardState, messageState, loadingState, refreshState), enabled = !sending.value && !draft.value.isBlank()) { Text("Odeslat") }
            }
            else -> EventComposables.CollaborationSection("Společná konverzace") {
                // Every kind other than 0 lands here, negative values included, and re-invokes
                // this class with kind 0 as the section content.
                CollaborationMessages(dashboard, draft, sending, error, scope, dashboardState, application, eventId, messageState, loadingState, refreshState, 0)()
            }
        }
    }
}
