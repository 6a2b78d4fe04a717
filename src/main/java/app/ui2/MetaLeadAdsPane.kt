package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MetaLeadAdDto
import cz.valrator.kontrola.data.MetaLeadAdInput

/**
 * The platform's Meta lead ads (RideActionLambda case 2, AdPreviewKt.MetaLeadAdDetail): the drafts
 * as the MetaAdsDraftsLoader loads them (GET system/marketing/meta-ads/), each with
 * the actions the server allows handed to the PanelActionReference, whose job runs
 * MetaAdActionRunner, whose counter loads the list again; activation is sent with the daily budget
 * acknowledged ("budget_ack"). 'Upravit' opens a draft in [MetaLeadAdEditor], whose save goes through the
 * MetaLeadAdSaveReference to saveMetaLeadAdDraft (PATCH system/marketing/meta-ads/{id}/);
 * the editor stays open while that save's "isSaving" state holds and the saved count reloads the list.
 * 'Nový koncept' opens it empty: its save (no id) creates the draft with the picked image (POST system/marketing/meta-ads/).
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
    val context = LocalContext.current
    val editing = remember { mutableStateOf(false) }
    val useNullDraft = remember { mutableStateOf(false) }
    val draftId = remember { mutableStateOf("") }
    val notice = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(refresh.intValue) { MetaAdsDraftsLoader(application, loading, error, drafts).load() }
    Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOfNotNull(error.value, failure.value as? String).forEach { Text(it, color = MaterialTheme.colorScheme.error) }
        listOfNotNull(success.value as? String, notice.value).forEach { Text(it) }
        if (loading.value) CircularProgressIndicator()
        if (editing.value) {
            val save = MetaLeadAdSaveReference(scope, application, context, loading, error, useNullDraft, draftId, editing, notice, refresh)
            MetaLeadAdEditor(drafts.value.firstOrNull { it.id == draftId.value }, !loading.value, save) { editing.value = false }
        } else for (draft in drafts.value) {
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
                    if (draft.status == "draft") TextButton({ draftId.value = draft.id; useNullDraft.value = false; notice.value = null; editing.value = true }) { Text("Upravit") }
                }
            }
        }
        // A new draft: the save creates it (no id), which needs its picked image.
        if (!editing.value) OutlinedButton({ draftId.value = ""; useNullDraft.value = true; notice.value = null; editing.value = true }) { Text("Nový koncept") }
    }
}

/**
 * A lead ad's draft form (the editor ActionInvoker case 15 restarts: the ad, enabled, the save and the
 * dismiss callbacks); each field starts from the MetaLeadAdTextGetter (its case) and the
 * dates from LeadAdDateProvider; 'Uložit koncept' hands the MetaLeadAdInput, with the image picked (if any), to [onSave].
 */
@Composable
internal fun MetaLeadAdEditor(ad: MetaLeadAdDto?, enabled: Boolean, onSave: (MetaLeadAdInput, android.net.Uri?) -> Any?, onDismiss: () -> Any?) {
    val labels = listOf("Hlavní text", "Nadpis", "Popis", "Příjemce (DSA)", "Plátce (DSA)", "Denní rozpočet (Kč)", "Celkový limit (Kč)", "Název", "Země", "Věk od", "Věk do")
    @Suppress("UNCHECKED_CAST")
    val fields = labels.indices.map { remember(ad?.id, it) { MetaLeadAdTextGetter(ad, it).invoke() as MutableState<String> } }
    @Suppress("UNCHECKED_CAST")
    val dates = (0..1).map { remember(ad?.id, it) { LeadAdDateProvider(ad, "", it).invoke() as MutableState<String?> } }
    for (index in listOf(7, 0, 1, 2, 3, 4, 5, 6, 8, 9, 10)) {
        OutlinedTextField(fields[index].value, { fields[index].value = it }, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(labels[index]) })
    }
    dates.forEachIndexed { index, date ->
        OutlinedTextField(date.value.orEmpty(), { date.value = it }, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(if (index == 0) "Začátek" else "Konec") })
    }
    val image = remember(ad?.id) { mutableStateOf<android.net.Uri?>(null) }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) image.value = it }
    OutlinedButton(enabled = enabled, onClick = { pickImage.launch("image/*") }) { Text(if (image.value == null) "Vybrat obrázek" else "Obrázek vybrán") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton({ onDismiss() }) { Text("Zrušit") }
        OutlinedButton(enabled = enabled, onClick = {
            val (text, headline, description, beneficiary, payor) = fields.take(5).map { it.value }
            onSave(MetaLeadAdInput(fields[7].value, text, headline, description, beneficiary, payor, fields[5].value, fields[6].value,
                dates[0].value.orEmpty(), dates[1].value.orEmpty(), fields[8].value, fields[9].value, fields[10].value), image.value)
        }) { Text("Uložit koncept") }
    }
}
