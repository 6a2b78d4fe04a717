package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventChangeProposalDto
import kotlinx.coroutines.CoroutineScope

// Names that CollaborationContent (the event collaboration's change proposals) calls and that exist
// nowhere else, written from its calls.

/** The collaboration dashboard's filter: a text, as EventCollaborationLoader reads it. */
typealias EventFilterType = String

/**
 * A proposal's review with the decision it is handed (ValueSendAction 6 "accepted", 7 "rejected"): the
 * ActionHandler4 of [kind] 2 (EventProposalReviewer, then the dashboard reloads).
 */
internal class ScrollableDataTable(
    private val application: M131Application,
    private val eventId: String,
    private val proposal: EventChangeProposalDto,
    private val scope: CoroutineScope,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val dashboard: MutableState<*>,
    private val filter: MutableState<*>,
    private val page: MutableState<*>,
    private val tab: MutableState<*>,
    private val kind: Int,
) : M5.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(status: Any?): Any? = ActionHandler4(application, eventId, proposal, scope, loading as MutableState<Any?>,
        error as MutableState<Any?>, dashboard as MutableState<Any?>, filter, page, tab, kind)(status)
}

/** A proposal's row: its part, text and state; a reviewer accepts or rejects a pending one (not while [busy]). */
@Composable
internal fun ChangeProposalItem(proposal: EventChangeProposalDto, canReview: Boolean, busy: Boolean, onReview: M5.c_2) {
    Column {
        Text(proposal.targetAreaLabel)
        Text(proposal.description)
        Text(proposal.statusLabel)
        if (canReview && proposal.status == "pending") {
            Row {
                TextButton({ ValueSendAction(onReview, 6)() }, enabled = !busy) { Text("Přijmout") }
                TextButton({ ValueSendAction(onReview, 7)() }, enabled = !busy) { Text("Zamítnout") }
            }
        }
    }
}

/**
 * A text field in the positional form of the material one: [label] the composable label it is handed, at least [minLines] lines.
 * [enabled] is the call's default placeholder (its caller hands false), so the field stays enabled.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun AppInputField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, transformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
) = OutlinedTextField(
    value, onValueChange, modifier,
    readOnly = readOnly,
    label = { (label as (Any?, Any?) -> Any?).invoke(currentComposer, 0) },
    isError = isError,
    singleLine = singleLine,
    minLines = minLines.coerceAtLeast(1),
)
