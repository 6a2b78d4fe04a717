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
 * Route "fare-workshop": the organisation's fare workshop, loaded by the first-commit
 * FareWorkshopLoader; its fare categories are listed and edited in a CategoryEditorState, saved by
 * the first-commit FareWorkshopUpdateAction (save_category, as FareWorkshopHandler builds it).
 */
fun FareWorkshopScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String, composer: Composer) =
    composeIn(composer) {
        val workshop = remember(organizationId) { mutableStateOf<FareWorkshopDto?>(null) }
        val error = remember(organizationId) { mutableStateOf<String?>(null) }
        val loading = remember(organizationId) { mutableStateOf(true) }
        val editor = remember(organizationId) { mutableStateOf<CategoryEditorState?>(null) }
        LaunchedEffect(organizationId) { FareWorkshopLoader(null, application, organizationId, workshop, error, loading).invoke(this) }
        RouteScreenFrame("Jízdné", onBack) { Column(Modifier.verticalScroll(rememberScrollState())) { FareWorkshopContent(application, organizationId, workshop, error, loading, editor) } }
    }

/** The workshop's categories, or the open category's editor. */
@Composable
private fun ColumnScope.FareWorkshopContent(
    application: M131Application,
    organizationId: String,
    workshop: MutableState<FareWorkshopDto?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    editor: MutableState<CategoryEditorState?>,
) {
    val dto = workshop.value
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (dto == null) {
        if (loading.value) Text("Načítání…")
        return
    }
    Text(dto.organization.name)
    val open = editor.value
    if (open != null) {
        CategoryEditor(application, organizationId, open, workshop, error, loading, onClose = { editor.value = null })
        return
    }
    Text("Tarifní kategorie", style = MaterialTheme.typography.titleMedium)
    if (dto.categories.isEmpty()) Text("Žádné kategorie.")
    dto.categories.sortedBy { it.position }.forEach { category ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(category.name + if (category.isActive) "" else " (neaktivní)")
            if (dto.canEdit) OutlinedButton(onClick = { editor.value = CategoryEditorState(category) }) { Text("Upravit") }
        }
    }
    if (dto.canEdit) OutlinedButton(onClick = { editor.value = CategoryEditorState(null) }) { Text("Nová kategorie") }
}

/** The category form: name, public description, order and active, sent as the workshop's save_category. */
@Composable
private fun ColumnScope.CategoryEditor(
    application: M131Application,
    organizationId: String,
    state: CategoryEditorState,
    workshop: MutableState<FareWorkshopDto?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val category = state.category
    var name by remember(state) { mutableStateOf(category?.name.orEmpty()) }
    var description by remember(state) { mutableStateOf(category?.publicDescription.orEmpty()) }
    var position by remember(state) { mutableStateOf((category?.position ?: workshop.value?.categories?.size ?: 0).toString()) }
    var active by remember(state) { mutableStateOf(category?.isActive ?: true) }
    Text(if (category == null) "Nová kategorie" else "Kategorie ${category.name}", style = MaterialTheme.typography.titleMedium)
    TextEntry("Název kategorie", name, !loading.value) { name = it as String }
    TextEntry("Veřejný popis", description, !loading.value) { description = it as String }
    TextEntry("Pořadí", position, !loading.value) { position = it as String }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Aktivní")
        Switch(checked = active, onCheckedChange = { active = it }, enabled = !loading.value)
    }
    Row {
        Button(enabled = !loading.value, onClick = {
            val request = FareWorkshopActionRequest(
                "save_category", null, category?.id, null, null, name, position.trim().toIntOrNull() ?: 0, description, active, null,
                category?.editVersion,
            )
            scope.launch { FareWorkshopUpdateAction(loading, error, application, organizationId, request, onClose, workshop).run() }
        }) { Text("Uložit kategorii") }
        OutlinedButton(onClick = onClose) { Text("Zrušit") }
    }
}
