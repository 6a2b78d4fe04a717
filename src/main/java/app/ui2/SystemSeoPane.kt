package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoChoiceDto
import cz.valrator.kontrola.data.SeoOverviewDto
import cz.valrator.kontrola.data.SeoTargetCreateRequest
import cz.valrator.kontrola.data.SeoTargetDto
import kotlinx.coroutines.CoroutineScope

/**
 * The platform's SEO: the targets as the loadSystemSeo loads them. "Nový SEO
 * cíl" creates one (createSeoTargetTask, "SEO cíl byl založen." as SystemMailboxScreen
 * kind 0 says), which then opens; "Otevřít" loads a target (SeoTargetLoader), whose
 * draft title and description the UpdateSeoTarget saves with its edit version. Nothing
 * in the app's code says where it opens (guess: a pane of Správa platformy beside AI).
 */
@Composable
internal fun SystemSeoPane(application: M131Application) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val overview = remember { mutableStateOf<SeoOverviewDto?>(null) }
    val opened = remember { mutableStateOf<SeoTargetDto?>(null) }
    val creating = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val reload = remember { mutableIntStateOf(0) }
    LaunchedEffect(reload.intValue) { loadSystemSeo(application, loading, loadError, overview) }
    success.value?.let { Text(it) }
    (error.value ?: loadError.value)?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
    opened.value?.let { return SeoTargetEditor(application, scope, it, opened, saving, error, success, reload) }
    val choices = overview.value ?: return run { if (loading.value) CircularProgressIndicator() }
    if (creating.value) return SeoTargetForm(choices, saving.value, onClose = { creating.value = false }) { request ->
        launchSave(scope, saving, error, success, reload, "SEO c\u00edl byl zalo\u017een.") {
            createSeoTargetTask(application, request, opened)
            creating.value = false
        }
    }
    TextButton(onClick = { success.value = null; error.value = null; creating.value = true }) { Text("Nový SEO cíl") }
    // The diagnostics run (the ActionLambda kind 19: SeoDiagnosticsCoroutine, "Diagnostika byla dokončena."), whose counter loads the findings.
    @Suppress("UNCHECKED_CAST")
    TextButton(enabled = !saving.value, onClick = { ActionLambda(application, scope, success, saving as MutableState<Any?>, error, reload, 19)() },
        content = InvoiceActionContent.diagnosticsButton)
    // A measurement import: a picked file, then its host and dates in a form whose "Importovat" runs the
    // MeasurementImportAction (the form is shown while the file is held); the imports are listed below the findings.
    val context = LocalContext.current
    val importing = remember { mutableStateOf<Uri?>(null) }
    val pickImport = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { importing.value = it }
    TextButton(enabled = !saving.value, onClick = { pickImport.launch("text/*") }, content = InvoiceActionContent.importMeasurementButton)
    importing.value?.let { file ->
        val fields = remember(file) { List(4) { mutableStateOf("") } }
        @Suppress("UNCHECKED_CAST")
        AlertDialog(onDismissRequest = { importing.value = null }, title = { Text("Import měření") }, text = {
            Column { listOf("Doména", "Od", "Do", "Získáno").forEachIndexed { i, label -> OutlinedTextField(fields[i].value, { fields[i].value = it }, label = { Text(label) }) } }
        }, confirmButton = { TextButton(onClick = {
            val v = fields.map { it.value.trim() }
            MeasurementImportAction(importing, application, context, file, scope, saving, success, error as MutableState<String?>, reload)(v[0], v[1], v[2], v[3])
        }) { Text("Importovat") } }, dismissButton = { TextButton(onClick = { importing.value = null }) { Text("Zrušit") } })
    }
    // The targets, then the diagnostics' findings, as rows of the SeoItemContent: a row opens its target
    // (AsyncActionRunner: SeoTargetLoader, or LoadSeoTargetCoroutine for a finding's target). As the
    // ActionHandler3 hands them, a finding's row takes the opened target and the error the other way round.
    val lists = listOf(choices.targets, choices.findings)
    val rows = remember(choices) {
        listOf(SeoItemContent(lists[0], scope, application, loading.typed(), error, opened.typed(), 0),
            SeoItemContent(lists[1], scope, application, loading.typed(), opened.typed(), error, 1))
    }
    LazyColumn {
        lists.forEachIndexed { kind, list -> items(list.size) { rows[kind].invoke(this, it) } }
        if (choices.imports.isNotEmpty()) item(content = InvoiceActionContent.importedDocumentsItem)
        items(choices.imports.size) { choices.imports[it].run { Text("$hostname · $startsOn – $endsOn") } }
    }
}

/** Chips for [options]; the picked value is held in [picked]. */
@Composable
private fun SeoChoices(options: List<SeoChoiceDto>, picked: MutableState<String?>) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        options.forEach { option ->
            val value = option.value ?: option.id
            FilterChip(selected = picked.value == value, onClick = { picked.value = value }, label = { Text(option.label) })
        }
    }
}

/** A new target: scope, page type, label, host, path and, for an organisation's page, the organisation. */
@Composable
private fun SeoTargetForm(choices: SeoOverviewDto, saving: Boolean, onClose: () -> Unit, onCreate: (SeoTargetCreateRequest) -> Unit) {
    val scope = remember { mutableStateOf(choices.scopeChoices.firstOrNull()?.value) }
    val pageType = remember { mutableStateOf(choices.pageTypeChoices.firstOrNull()?.value) }
    val organization = remember { mutableStateOf<String?>(null) }
    val texts = remember { List(3) { mutableStateOf("") } }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        SeoChoices(choices.scopeChoices, scope)
        SeoChoices(choices.pageTypeChoices, pageType)
        if (scope.value == "organization") SeoChoices(choices.organizationChoices, organization)
        listOf("Název", "Doména", "Cesta").forEachIndexed { i, label ->
            OutlinedTextField(value = texts[i].value, onValueChange = { texts[i].value = it }, label = { Text(label) })
        }
        Button(enabled = !saving, onClick = {
            onCreate(SeoTargetCreateRequest(scope.value.orEmpty(), texts[0].value.trim(), texts[1].value.trim(), pageType.value.orEmpty(),
                texts[2].value.trim(), organization.value.takeIf { scope.value == "organization" }))
        }) { Text("Založit SEO cíl") }
        TextButton(onClick = onClose) { Text("Zpět na SEO") }
    }
}

/**
 * One target's draft title and description, saved by UpdateSeoTarget, which holds the answer as the opened target;
 * a published revision is restored as the draft by RestoreSeoTargetTask.
 */
@Composable
private fun SeoTargetEditor(
    application: M131Application, scope: CoroutineScope, target: SeoTargetDto, opened: MutableState<SeoTargetDto?>,
    saving: MutableState<Boolean>, error: MutableState<Any?>, success: MutableState<String?>, reload: MutableIntState,
) {
    @Suppress("UNCHECKED_CAST")
    val title = remember(target) { PageAttributeSupplier(target.draftConfiguration ?: JsonObject(), 4).a() as MutableState<String> }
    @Suppress("UNCHECKED_CAST")
    val description = remember(target) { PageAttributeSupplier(target.draftConfiguration ?: JsonObject(), 10).a() as MutableState<String> }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text("${target.label} · ${target.hostname}${target.path}", style = MaterialTheme.typography.titleMedium)
        Text("Verze ${target.editVersion} · upravil ${target.updatedBy}")
        OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = { Text("Titulek") })
        OutlinedTextField(value = description.value, onValueChange = { description.value = it }, label = { Text("Popis") })
        Button(enabled = !saving.value, onClick = {
            val configuration = JsonObject().apply { addProperty("title", title.value.trim()); addProperty("description", description.value.trim()) }
            launchSave(scope, saving, error, success, reload, "SEO c\u00edl byl ulo\u017een.") {
                UpdateSeoTarget(application, target, configuration, v0.V_2.of(opened))()
            }
        }) { Text("Uložit SEO cíl") }
        // The published revisions, each restored as the draft by the RestoreSeoTargetTask (its "note" is the
        // revision's id, which the action sends), labelled by DetailScreenContent kind 28; the answer is the opened target.
        target.history.forEach { revision ->
            TextButton(enabled = !saving.value, onClick = {
                launchSave(scope, saving, error, success, reload, "Revize byla obnovena jako koncept.") {
                    RestoreSeoTargetTask(application, target, revision.id, opened.typed()).run()
                }
            }) { DetailScreenContent(28, revision)(this) }
        }
        SeoImageUpload(application, scope, saving, error, success)
        TextButton(onClick = { opened.value = null }) { Text("Zpět na SEO") }
    }
}

/**
 * An image for the platform's pages (its SEO media): a picked picture with its alternative text and credit,
 * uploaded by the MultiActionHandler kind 3 (uploadSeoMedia, POST system/seo/media/; "Obrázek byl
 * nahrán."). Labels guessed.
 */
@Composable
private fun SeoImageUpload(
    application: M131Application, scope: CoroutineScope, saving: MutableState<Boolean>, error: MutableState<Any?>, success: MutableState<String?>,
) {
    val context = LocalContext.current
    val image = remember { mutableStateOf<Uri?>(null) }
    val alt = remember { mutableStateOf("") }
    val credit = remember { mutableStateOf("") }
    val unused = remember { v0.a0_2(0) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) image.value = it }
    OutlinedButton(onClick = { pick.launch("image/*") }) { Text(if (image.value == null) "Vybrat obrázek" else "Obrázek vybrán") }
    OutlinedTextField(value = alt.value, onValueChange = { alt.value = it }, label = { Text("Alternativní popis obrázku") })
    OutlinedTextField(value = credit.value, onValueChange = { credit.value = it }, label = { Text("Autor obrázku") })
    Button(enabled = !saving.value && image.value != null, onClick = {
        val v = { state: MutableState<*> -> v0.V_2.of<Any?>(state) }
        MultiActionHandler(v(success), application, context, image.value!!, scope, v(saving), v(success), v(error), unused)(alt.value.trim(), credit.value.trim())
    }) { Text("Nahrát obrázek") }
}
