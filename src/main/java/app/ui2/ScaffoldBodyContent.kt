package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReportListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list body of ScaffoldContentLambda (a campaign's reports, CampaignReportContent kind 0), written
 * from its call: the campaign's title and state, [error] and [message], its rewards (removable while
 * [enabled], the manage right), and each report of [reports] with its period and documents. A report
 * the server lets edit is opened in [report] ("Upravit"), given a document picked through [launcher]
 * (LoadDetailActionMixin kind 0 with [publicAttachment] and [attachTarget]), deleted or passed on
 * (FundraisingCampaignAction); a document is opened (AsyncActionRunner 0) or removed (SiteEditorAction). "Nová zpráva" opens the form
 * for a new report ([creating]) once the reports are loaded. [busy] marks a running request.
 */
@Suppress("UNCHECKED_CAST")
class ScaffoldBodyContent(
    private val action: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val application: M131Application,
    private val campaign: FundraisingCampaignDto,
    private val dialogState: ActivityLauncher,
    private val query: String,
    private val stateU: MutableState<String?>,
    private val stateV: MutableState<Boolean>,
    private val stateT: MutableState<String?>,
    private val stateW: MutableState<Boolean>,
    private val stateX: MutableState<FundraisingReportListDto?>,
    private val stateY: MutableState<Boolean>,
    private val stateZ: MutableState<Boolean>,
    private val stateA0: MutableState<ReportAttachmentTarget?>,
    private val stateB0: MutableState<FundraisingReportDto?>,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        val error = stateT
        val message = stateU
        val busy = stateV
        val reports = stateX
        val loaded = stateY
        val done = M5.a_2 { action(); y5.p_2.a }
        list.item {
            Text(campaign.revision?.title ?: campaign.slug, style = MaterialTheme.typography.titleLarge)
            Text(campaign.statusLabel)
            Text("${campaign.committedAmount} / ${campaign.goalAmount} Kč")
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            message.value?.let { Text(it) }
            if (busy.value) CircularProgressIndicator()
        }
        list.item {
            val rewards = remember(campaign) { mutableStateOf(campaign.revision?.rewards.orEmpty()) }
            rewards.value.forEach { reward ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(reward.name)
                    if (enabled) {
                        TextButton(
                            onClick = {
                                busy.value = true
                                error.value = null
                                scope.launch {
                                    runCatching { application.repository.deleteFundraisingReward(query, campaign.id, reward.id) }
                                        .onSuccess { rewards.value = rewards.value - reward; action() }
                                        .onFailure { error.value = it.describeError("Akce se nezdařila.") }
                                    busy.value = false
                                }
                            },
                            enabled = !busy.value,
                        ) { Text("Odebrat") }
                    }
                }
            }
        }
        list.items(reports.value?.results.orEmpty(), key = { "report-" + it.id }) { report ->
            Card {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${report.kindLabel}: ${report.statusLabel}")
                    Text("${report.periodFrom} – ${report.periodUntil}")
                    report.documents.forEach { document ->
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The document opens through the first-commit opener (AsyncActionRunner 0: openFundraisingReport).
                            TextButton(onClick = { error.value = null; AsyncActionRunner(document, scope, v0.V_2.of<Any?>(busy), application, context, v0.V_2.of<Any?>(error), 0).run() },
                                enabled = !busy.value) { Text(document.label) }
                            if (report.canEdit) {
                                TextButton(
                                    onClick = {
                                        error.value = null
                                        SiteEditorAction(
                                            scope, v0.V_2.of<Any?>(busy), application, query, campaign, report, document, done,
                                            v0.V_2.of<Any?>(message), v0.V_2.of<Any?>(reports), v0.V_2.of<Any?>(loaded), v0.V_2.of<Any?>(error),
                                        ).a()
                                    },
                                    enabled = !busy.value,
                                ) { Text("Odebrat přílohu") }
                            }
                        }
                    }
                    if (report.canEdit) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TextButton(onClick = { stateB0.value = report }, enabled = !busy.value) { Text("Upravit") }
                            TextButton(
                                onClick = {
                                    error.value = null
                                    FundraisingCampaignAction(scope, busy, application, query, campaign, report, action, message, reports, loaded, error, 0).invoke()
                                },
                                enabled = !busy.value,
                            ) { Text("Smazat") }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Checkbox(checked = stateZ.value, onCheckedChange = { stateZ.value = it }, enabled = !busy.value)
                            Text("Veřejná (jen obrázky)")
                        }
                        TextButton(
                            onClick = {
                                LoadDetailActionMixin(0, report, dialogState, stateZ as MutableState<Any?>, stateA0 as MutableState<Any?>).invoke()
                            },
                            enabled = !busy.value,
                        ) { Text("Přidat přílohu") }
                    }
                    if ("manager_approve" in report.allowedActions.orEmpty()) {
                        TextButton(
                            onClick = {
                                error.value = null
                                FundraisingCampaignAction(scope, busy, application, query, campaign, report, action, message, reports, loaded, error, 1).invoke()
                            },
                            enabled = !busy.value,
                        ) { Text("Předat ke kontrole") }
                    }
                }
            }
        }
        if (loaded.value) {
            list.item { Button(onClick = { stateW.value = true }, enabled = !busy.value) { Text("Nová zpráva") } }
        }
    }
}
