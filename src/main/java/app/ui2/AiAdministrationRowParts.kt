package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIModelDto
import cz.valrator.kontrola.data.AIOrganizationDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import kotlinx.coroutines.CoroutineScope

/**
 * The first of StudioListItemContent's four states: the AI administration's busy flag (AdminPanelLambda
 * hands its states untyped), or a mailbox conversation's detail for the mailbox rows.
 */
typealias StudioWizardDialogState = Any

/** The second of StudioListItemContent's states: the AI administration's error text, or the mailbox row's loading state. */
typealias StudioWizardResultDialogState = Any

/**
 * The card content of one AI administration row (StudioListItemContent's 8-value form): [variant] 0 an
 * organisation's three AI switches (OrganizationFeaturesSaver), 2 a model with its availability switch
 * (WizardActionHandler's "model-toggle"). The states are the administration's [busy] flag, [error] and
 * [notice] texts and its [data], which launchProfileLoad fills with the answer.
 */
fun AdminScreenLambda(
    item: Any, host: CoroutineScope, application: M131Application, busy: MutableState<*>, error: MutableState<*>,
    notice: MutableState<*>, data: MutableState<*>, variant: Int,
): @Composable ColumnScope.() -> Unit = {
    val states = listOf(busy, error, data, notice).map { v0.V_2.of<Any?>(it) }
    if (variant == 0) {
        val organization = item as AIOrganizationDto
        val labels = listOf("Nástroje tvorby", "Codex tvorby", "AI kreativního studia")
        val values = listOf(organization.creationToolsEnabled, organization.creationCodexEnabled, organization.creativeStudioAiEnabled)
        labels.forEachIndexed { index, label ->
            val save = remember(organization, index) { OrganizationFeaturesSaver(organization, host, application, states[0], states[1], states[2], states[3], index) }
            LabeledCheckbox(label, values[index], false) { if (busy.value != true) save.invoke(it) }
        }
    } else {
        val model = item as AIModelDto
        Text(model.modelId)
        model.unavailableReason?.takeIf { !model.runtimeAvailable }?.let { Text(it) }
        val toggle = remember(model) { WizardActionHandler(model, host, states[0], application, states[3], states[1], states[2], 0) }
        LabeledCheckbox("Povolen", model.isEnabled, false) { if (busy.value != true) toggle.a() }
    }
}

/** A system mailbox conversation's row (StudioListItemContent's mailbox rows, kind 0): its subject, brand and state. */
internal fun ContentBlock(kind: Int, conversation: SystemMailboxConversationDto): @Composable RowScope.() -> Unit = {
    Column {
        Text(conversation.subject)
        Text("${conversation.brandLabel} · ${conversation.state}" + (conversation.lastMessageAt?.let { " · $it" } ?: ""))
    }
}
