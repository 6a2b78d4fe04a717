package app.ui2

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.LambdaAction
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemIntegrationListDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.VehicleDto
import java.time.LocalDate

// The names that ActionDispatcher7 calls, written from its calls: each composable takes the composer it is given
// (composeIn) and shows what it is passed, its clicks handed to the given callbacks.

/** A renamed section of a JSON layout: its key and the edit (LambdaAction) that writes it. */
data class FieldChange(val key: String, val edit: LambdaAction, val kind: Int)

/** A studio section's state: busy, and its message. */
data class StudioSectionState(val busy: Boolean = false, val message: String? = null)

/** A studio section's actions: save and reload. */
class StudioSectionActions(val onSave: () -> Unit, val onReload: () -> Unit)

/** The vehicle list's form: its organisation and search text. */
data class VehicleFormState(val organizationId: String = "", val query: String = "")

fun StudioInfoSection(title: String, text: String, state: StudioSectionState, actions: StudioSectionActions, composer: Composer, changed: Int) =
    composeIn(composer) {
        if (state.busy) LinearProgressIndicator()
        PassedPanel(title, listOf(text, state.message), *(if (state.busy) emptyArray() else arrayOf("Uložit" to actions.onSave, "Obnovit" to actions.onReload)))
    }

fun DetailActionRow(label: String, value: String, action: String, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Column { Text(label); Text(value) }
        TextButton(onClick = onClick) { Text(action) }
    }
}

/** The vehicles of the form's organisation (the built fleet screen); 'Přidat vozidlo' runs [onAdd]. */
fun VehicleListScreen(application: M131Application, form: VehicleFormState, onAdd: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        OutlinedButton(onClick = onAdd) { Text("Přidat vozidlo") }
        FleetBrakingScreen(application, onBack, form.organizationId.ifBlank { null }, null, currentComposer, 0, 0)
    }

/** A train's vehicle: the two texts over its name, number and type. */
fun VehicleEditor(application: M131Application, title: String, subtitle: String, vehicle: VehicleDto, composer: Composer, changed: Int) =
    composeIn(composer) { PassedPanel(title, listOf(subtitle, "${vehicle.position}. ${vehicle.name}", vehicle.registrationNumber, vehicle.vehicleType)) }

/** A screen's frame with its title and back step around [content] (a composable lambda). */
fun AppScreenFrame(application: M131Application, onBack: () -> Unit, title: String, content: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { RouteScreenFrame(title, onBack) { content(currentComposer, 0) } }

/** The chosen options, each one a check that toggles it; confirm or dismiss. */
fun OptionSelectionDialog(selected: Set<*>, onToggle: (Any?) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onConfirm) { Text("Potvrdit") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Zrušit") } }, text = {
                Column { selected.forEach { option -> Row(verticalAlignment = Alignment.CenterVertically) { Checkbox(true, { onToggle(option) }); Text(option.toString()) } } }
            })
    }

/** A site block's field: its label and its value as text; a change is handed on. */
fun SiteBlockFieldEditor(field: OrganizationSiteBlockFieldDto, value: Any?, others: List<*>, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        if (field.choices.isEmpty()) {
            OutlinedTextField(value?.toString().orEmpty(), { text -> onChange(field.maxLength?.let { text.take(it) } ?: text) }, Modifier.fillMaxWidth(), label = { Text(field.label) })
        } else {
            Text(field.label)
            field.choices.forEach { choice -> FilterChip(choice.value == value, { onChange(choice.value) }, { Text(choice.label) }) }
        }
    }

/** An integration client with its keys; back, or an action on it ('Upravit', 'Nový klíč'). */
fun IntegrationClientCard(client: SystemIntegrationClientDto, keys: List<*>, onBack: () -> Unit, onAction: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        PassedPanel(client.name, listOf(client.kindLabel, client.organizationName, client.description) + keys.map { it?.toString() },
            "Upravit" to { onAction(client, "edit") }, "Nový klíč" to { onAction(client, "key") }, "Zpět" to onBack)
    }

/** A JSON entry's fields as text; 'Uložit' hands the edited entry on. */
fun EntryEditorDialog(entry: JsonObject, onDismiss: () -> Unit, fieldContent: M5.g_2, onSave: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        val edited = remember(entry) { mutableStateOf(entry.deepCopy()) }
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = { onSave(edited.value) }) { Text("Uložit") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Zrušit") } }, text = {
                Column {
                    edited.value.entrySet().filter { it.value.isJsonPrimitive }.forEach { (key, value) ->
                        OutlinedTextField(value.asString, { text -> edited.value = edited.value.deepCopy().apply { addProperty(key, text) } }, label = { Text(key) })
                    }
                }
            })
    }

/** The platform's integration clients; create, reload, or open one. */
fun IntegrationListCard(list: SystemIntegrationListDto, onCreate: () -> Unit, onReload: () -> Unit, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        PassedPanel("Integrace", emptyList(), "Nový klient" to onCreate, "Obnovit" to onReload)
        list.clients.forEach { client -> OutlinedButton(onClick = { onOpen(client) }) { Text("${client.name} · ${client.kindLabel}") } }
    }

/** The platform's organisations; create, open or edit one. */
fun OrganizationListCard(list: SystemOrganizationListDto, onCreate: () -> Unit, onOpen: (Any?) -> Unit, onEdit: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        PassedPanel("Organizace", emptyList(), "Nová organizace" to onCreate)
        list.results.forEach { organization ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onOpen(organization) }) { Text(organization.name) }
                TextButton(onClick = { onEdit(organization) }) { Text("Upravit") }
            }
        }
    }

/** An image field: its label and the chosen image (or the hint); 'Odebrat' hands null on. */
fun ImageUploadField(label: String, hint: String, image: Uri?, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { PassedPanel(label, listOf(image?.toString() ?: hint), *(if (image != null) arrayOf("Odebrat" to { onChange(null) }) else emptyArray())) }

/** The account's header: the two texts and the back step. */
fun AccountHeader(changed: Int, onBack: () -> Unit, application: M131Application, title: String, subtitle: String, composer: Composer) =
    composeIn(composer) { PassedPanel(title, listOf(subtitle), "Zpět" to onBack) }

/** A date typed as yyyy-mm-dd; a valid date is handed on. */
fun DatePickerField(date: LocalDate, label: String, modifier: Modifier, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        val text = remember(date) { mutableStateOf(date.toString()) }
        OutlinedTextField(text.value, { typed -> text.value = typed; runCatching { LocalDate.parse(typed) }.getOrNull()?.let(onChange) }, modifier, label = { Text(label) })
    }

/** The account settings: the built account screen (its back step and sign-out). */
fun AccountSettingsScreen(application: M131Application, onOpen: (Any?) -> Unit, onBack: () -> Unit, onLogout: () -> Unit, composer: Composer, changed: Int) =
    AccountScreen(application, onBack, onLogout, composer, changed)

/** The built SegmentAllocationRow with the composer given. */
internal fun SegmentAllocationRow(token: String, remote: SegmentAllocationRemote, back: () -> Unit, result: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { SegmentAllocationRow(token, remote, back, result) }

/** The two texts, then each option to pick. */
fun SegmentChoiceList(changed: Int, onPick: (Any?) -> Unit, title: String, subtitle: String, options: List<*>, composer: Composer) =
    composeIn(composer) {
        PassedPanel(title, listOf(subtitle))
        options.forEach { option -> OutlinedButton(onClick = { onPick(option) }) { Text(option.toString()) } }
    }
