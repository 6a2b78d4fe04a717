/*
 * The organisation's fare workshop is loaded into four states that are shared with
 * FareWorkshopContent: the workshop, an error, a loading flag and the open editor. The editor
 * state picks the view: a CategoryEditorState or ServiceEditorState shows FareItemEditor, and
 * anything else shows the switch and the lists. Saves and the feature switch run as coroutines on
 * the content's composition scope. Closing an editor clears the editor state, which brings the
 * lists back.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.FareWorkshopDto
import kotlinx.coroutines.launch

/**
 * Route "fare-workshop": the organisation's fare workshop, loaded by the
 * FareWorkshopLoader; its fare categories and services are listed and edited in a CategoryEditorState
 * or ServiceEditorState, saved by the FareWorkshopUpdateAction (save_category and
 * save_service, as FareWorkshopHandler builds them); the workshop's switch is sent as
 * ActionContinuation3 sends it (set_feature_enabled through FareComposables.launchFareWorkshopAction).
 */
fun FareWorkshopScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String, composer: Composer) =
    composeIn(composer) {
        // Each state is remembered per organizationId, so switching organisation starts from a
        // blank state with loading set.
        val workshop = remember(organizationId) { mutableStateOf<FareWorkshopDto?>(null) }
        val error = remember(organizationId) { mutableStateOf<String?>(null) }
        val loading = remember(organizationId) { mutableStateOf(true) }
        val editor = remember(organizationId) { mutableStateOf<Any?>(null) }
        // The effect restarts when organizationId changes. The loader is handed the states it
        // fills.
        LaunchedEffect(organizationId) { FareWorkshopLoader(null, application, organizationId, workshop, error, loading).invoke(this) }
        RouteScreenFrame("Jízdné", onBack) { Column(Modifier.verticalScroll(rememberScrollState())) { FareWorkshopContent(application, organizationId, workshop, error, loading, editor) } }
    }

/** The workshop's switch, categories and services, or the open editor. */
@Composable
private fun ColumnScope.FareWorkshopContent(
    application: M131Application,
    organizationId: String,
    workshop: MutableState<FareWorkshopDto?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    editor: MutableState<Any?>,
) {
    // Coroutines launched from here are cancelled when this content leaves composition.
    val scope = rememberCoroutineScope()
    val dto = workshop.value
    // Any error is shown first, whether or not a workshop is loaded.
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // Without a workshop, the loading text appears only while loading. A failed load shows just
    // the error.
    if (dto == null) {
        if (loading.value) Text("Načítání…")
        return
    }
    Text(dto.organization.name)
    // close is handed both to FareWorkshopUpdateAction and to each editor's cancel button.
    val close = { editor.value = null }
    // The trailing Unit makes save return Unit instead of the launched Job.
    val save = { request: FareWorkshopActionRequest ->
        scope.launch { FareWorkshopUpdateAction(loading, error, application, organizationId, request, close, workshop).run() }
        Unit
    }
    // Only the two editor state types open a form. A null or any other value falls through to the
    // lists below.
    when (val open = editor.value) {
        is CategoryEditorState -> {
            val category = open.category
            // A new category gets position 0-based at the end: with 3 categories, the form starts
            // at 3. Its null active becomes true in the form. The request carries the category's
            // id and editVersion, both null for a new one.
            FareItemEditor(
                open, if (category == null) "Nová kategorie" else "Kategorie ${category.name}", "Název kategorie", category?.name,
                "Veřejný popis", category?.publicDescription.orEmpty(), category?.position ?: dto.categories.size, category?.isActive,
                "Uložit kategorii", !loading.value, close,
            ) { name, description, position, active ->
                save(FareWorkshopActionRequest("save_category", null, category?.id, null, null, name, position, description, active, null, category?.editVersion))
            }
            // Returning here hides the switch and lists while the form is open.
            return
        }
        is ServiceEditorState -> {
            val service = open.service
            // A new service starts with 1 use. On save, uses is trimmed and parsed, so " 2 " sends
            // 2 and "x" sends 0. A service sends no description.
            FareItemEditor(
                open, if (service == null) "Nová služba" else "Služba ${service.name}", "Název služby", service?.name,
                "Počet použití", (service?.defaultAllowedUses ?: 1).toString(), service?.position ?: dto.services.size, service?.isActive,
                "Uložit službu", !loading.value, close,
            ) { name, uses, position, active ->
                save(FareWorkshopActionRequest("save_service", null, null, service?.id, null, name, position, null, active, uses.trim().toIntOrNull() ?: 0, service?.editVersion))
            }
            return
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Tarifní dílna zapnuta")
        // The request sends the negation of dto.featureEnabled, not the value the Switch reports.
        // Only editors can use the switch, and not while loading.
        Switch(checked = dto.featureEnabled, enabled = dto.canEdit && !loading.value, onCheckedChange = {
            FareComposables.launchFareWorkshopAction(scope, loading, error, application, organizationId, workshop, FareWorkshopActionRequest("set_feature_enabled", !dto.featureEnabled))
        })
    }
    Text("Tarifní kategorie", style = MaterialTheme.typography.titleMedium)
    if (dto.categories.isEmpty()) Text("Žádné kategorie.")
    // sortedBy is stable, so categories with equal positions keep their order from the workshop.
    dto.categories.sortedBy { it.position }.forEach { category ->
        FareItemRow(category.name, category.isActive, dto.canEdit) { editor.value = CategoryEditorState(category) }
    }
    // Only editors can open a new category form.
    if (dto.canEdit) OutlinedButton(onClick = { editor.value = CategoryEditorState(null) }) { Text("Nová kategorie") }
    Text("Služby", style = MaterialTheme.typography.titleMedium)
    if (dto.services.isEmpty()) Text("Žádné služby.")
    // The row shows the default use count, for example "Doprava · 2×".
    dto.services.sortedBy { it.position }.forEach { service ->
        FareItemRow("${service.name} · ${service.defaultAllowedUses}×", service.isActive, dto.canEdit) { editor.value = ServiceEditorState(service) }
    }
    if (dto.canEdit) OutlinedButton(onClick = { editor.value = ServiceEditorState(null) }) { Text("Nová služba") }
    // Workspace defaults are shown under the lists regardless of canEdit.
    FareWorkspaceDefaults(application, organizationId)
}

/** A listed category or service, with "Upravit" for those who edit. */
@Composable
private fun FareItemRow(label: String, active: Boolean, canEdit: Boolean, onEdit: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An inactive item gets a suffix after its label.
        Text(label + if (active) "" else " (neaktivní)")
        if (canEdit) OutlinedButton(onClick = onEdit) { Text("Upravit") }
    }
}

/** A category's or service's form: name, a second field, order and active; [onSave] gets them. */
@Composable
private fun FareItemEditor(
    key: Any,
    title: String,
    nameLabel: String,
    name0: String?,
    extraLabel: String,
    extra0: String,
    position0: Int,
    active0: Boolean?,
    saveLabel: String,
    enabled: Boolean,
    onClose: () -> Unit,
    onSave: (String, String, Int, Boolean) -> Unit,
) {
    // Fields are remembered per editor state object, so a different state starts from the
    // passed-in values. Recompositions with the same state keep the user's edits.
    var name by remember(key) { mutableStateOf(name0.orEmpty()) }
    var extra by remember(key) { mutableStateOf(extra0) }
    var position by remember(key) { mutableStateOf(position0.toString()) }
    // A null active0, as a new item has, starts switched on.
    var active by remember(key) { mutableStateOf(active0 ?: true) }
    Text(title, style = MaterialTheme.typography.titleMedium)
    // TextEntry hands back Any?, so each value is cast to String.
    TextEntry(nameLabel, name, enabled) { name = it as String }
    TextEntry(extraLabel, extra, enabled) { extra = it as String }
    TextEntry("Pořadí", position, enabled) { position = it as String }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Aktivní")
        Switch(checked = active, onCheckedChange = { active = it }, enabled = enabled)
    }
    Row {
        // An unparsable order is sent as -1: "  4 " gives 4, "x" gives -1. Cancel is never
        // disabled, but Save is disabled along with the fields.
        Button(enabled = enabled, onClick = { onSave(name, extra, position.trim().toIntOrNull() ?: -1, active) }) { Text(saveLabel) }
        OutlinedButton(onClick = onClose) { Text("Zrušit") }
    }
}
