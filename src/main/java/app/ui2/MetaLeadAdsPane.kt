package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application

/**
 * The platform's Meta lead ads (RideActionLambda case 2, AdPreviewKt.MetaLeadAdDetail): the drafts
 * as the first-commit MetaAdsDraftsLoader loads them (GET system/marketing/meta-ads/), each with
 * the actions the server allows handed to the first-commit PanelActionReference, whose job runs
 * MetaAdActionRunner, whose counter loads the list again; activation is sent with the daily budget
 * acknowledged ("budget_ack").
 */
@Composable
internal fun MetaLeadAdsPane(application: M131Application) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val drafts = remember { mutableStateOf<List<cz.valrator.kontrola.data.MetaLeadAdDraftDto>>(emptyList()) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val failure = remember { mutableStateOf<Any?>(null) }
    val success = remember { mutableStateOf<Any?>(null) }
    val refresh = remember { mutableIntStateOf(0) }
    LaunchedEffect(refresh.intValue) { MetaAdsDraftsLoader(application, loading, error, drafts).load() }
    Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOfNotNull(error.value, failure.value as? String).forEach { Text(it, color = MaterialTheme.colorScheme.error) }
        (success.value as? String)?.let { Text(it) }
        if (loading.value) CircularProgressIndicator()
        for (draft in drafts.value) {
            val budgetAcknowledged = remember(draft.id) { mutableStateOf(false) }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${draft.name} · ${draft.statusLabel}", style = MaterialTheme.typography.titleMedium)
                    Text(draft.headline)
                    Text("Denní rozpočet ${draft.dailyBudgetCzk} Kč · ${draft.startsAt} – ${draft.endsAt}")
                    if ("activate" in draft.allowedActions) {
                        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                            androidx.compose.material3.Checkbox(budgetAcknowledged.value, { budgetAcknowledged.value = it })
                            Text("Beru na vědomí denní rozpočet ${draft.dailyBudgetCzk} Kč")
                        }
                    }
                    for (action in draft.allowedActions) {
                        OutlinedButton(enabled = busy.value != true, onClick = {
                            PanelActionReference(scope, application, mutableStateOf<String?>(draft.id), busy, failure, success, refresh)(action, budgetAcknowledged.value)
                        }) { Text(if (action == "activate") "Zapnout reklamu" else "Vytvořit pozastavenou reklamu") }
                    }
                }
            }
        }
    }
}
