package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import v0.V_2
import kotlinx.coroutines.launch

/**
 * The platform's AI administration (the section RideActionLambda, still out, opens as
 * AiSettingsScreens.showAiSettings): GET system/ai/ (the AiAdministrationLoader) into the administration's state, shown by the
 * list AdminPanelLambda (kind 0: the organisations' and models' switches, the reload, the
 * profiles' cards, the budget form and rows, the usage). A profile card's "Upravit profil" (or "Nový
 * profil") opens the form AiSettingsScreen with its AiSettingsSaveButton, whose save
 * (saveAiSettings) answers the whole administration again. The list's states, in its constructor's
 * order: busy, error, notice, the administration, a dialog's text, the profile being edited, the budget
 * form's organisation, daily and monthly limits, the budget picked in the list (twice: the form reads
 * it as the 12th, the rows set it as the 14th), a contact text.
 */
@Composable
internal fun AiAdministrationPane(application: M131Application) {
    val scope = rememberCoroutineScope()
    @Composable
    fun state(value: Any? = null) = remember { V_2.of<Any?>(mutableStateOf(value)) }
    val busy = state(false)
    val error = state()
    val notice = state()
    val data = state()
    val profile = state()
    val selectedBudget = state()
    val list = remember {
        AdminPanelLambda(scope, application, busy, error, notice, data, V_2.of<Any?>(mutableStateOf<Any?>(null)), profile,
            V_2.of<Any?>(mutableStateOf<Any?>("")), V_2.of<Any?>(mutableStateOf<Any?>("")), V_2.of<Any?>(mutableStateOf<Any?>("")), selectedBudget,
            V_2.of<Any?>(mutableStateOf<Any?>(null)), selectedBudget)
    }
    // A new profile has none to edit: creating holds whether its form is open.
    val creating = remember { mutableStateOf(false) }
    val reload = remember { mutableIntStateOf(0) }
    LaunchedEffect(reload.intValue) { AiAdministrationLoader(application, busy.typed(), error.typed(), data.typed())(this) }
    val admin = data.value as AIAdministrationDto?
    val edited = profile.value as AIProfileDto?
    if (admin == null) {
        (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    } else if (creating.value || edited != null) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            AiProfileForm(application, scope, admin, edited, error.value as String?) { text ->
                // A save is answered by the whole administration; the list is loaded again after it.
                if (text == AI_PROFILE_SAVED) { creating.value = false; profile.value = null; error.value = null; reload.intValue += 1 } else error.value = text
                notice.value = text.takeIf { it == AI_PROFILE_SAVED }
            }
        }
    } else {
        TextButton(onClick = { creating.value = true; notice.value = null }) { Text("Nový profil") }
        LazyColumn { list(e0.f_2.Of(this)) }
    }
}

/** The form's states, filled from [profile] (or a new profile's defaults), the form and its save button. */
@Composable
private fun AiProfileForm(
    application: M131Application, scope: CoroutineScope, admin: AIAdministrationDto, profile: AIProfileDto?, error: String?,
    onMessage: (String) -> Unit,
) {
    @Composable
    fun text(value: Any?) = remember(profile) { mutableStateOf(value?.toString() ?: "") }
    val organization = text(profile?.organizationId)
    val task = text(profile?.taskType ?: "structured")
    val model = text(profile?.modelCatalogId ?: admin.models.firstOrNull { it.isEnabled }?.id)
    val imageModel = text(profile?.imageModelCatalogId)
    val label = text(profile?.label)
    val reasoning = text(profile?.reasoningEffort)
    val verbosity = text(profile?.verbosity)
    val context = text(profile?.maxContextTokens ?: 32000)
    val output = text(profile?.maxOutputTokens ?: 4000)
    val references = text(profile?.maxReferenceImages ?: 0)
    val repair = text(profile?.retryLimit ?: 1)
    val timeout = text(profile?.timeoutSeconds ?: 60)
    val webSearch = remember(profile) { mutableStateOf(profile?.allowWebSearch ?: false) }
    val imageGeneration = remember(profile) { mutableStateOf(profile?.allowImageGeneration ?: false) }
    val imageModels = ArrayList(admin.models.filter { it.isDedicatedImageModel })
    AiSettingsScreen(error, profile, admin, imageModels, admin.models.firstOrNull { it.id == model.value },
        organization, task, model, imageModel, label, reasoning, verbosity, context, output, references, repair, timeout, webSearch, imageGeneration)
    AiSettingsSaveButton(onMessage, scope, application, null, profile?.profileKey ?: "",
        organization, task, model, imageModel, label, reasoning, verbosity, context, output, references, repair, timeout, webSearch, imageGeneration)
}

private const val AI_PROFILE_SAVED = "AI profil byl uložen."

/**
 * Saves the form's profile (systemAIAction "profile-save", the fields as StudioActionHandler's
 * profile save sends them; [targetId] is the edited profile's key, blank for a new one, whose
 * organization and task come from the form). [onMessage] gets "AI profil byl uložen." or the
 * server's refusal. The organization is the screen's; the platform's screen has none (null).
 * Guess: the form's "Pokyny" is the profile's label.
 */
fun saveAiSettings(
    onMessage: (String) -> Unit, scope: CoroutineScope, app: M131Application, organization: OrganizationEntity?, targetId: String,
    organizationId: androidx.compose.runtime.MutableState<String>, task: androidx.compose.runtime.MutableState<String>,
    model: androidx.compose.runtime.MutableState<String>, imageModel: androidx.compose.runtime.MutableState<String>,
    label: androidx.compose.runtime.MutableState<String>, reasoning: androidx.compose.runtime.MutableState<String>,
    verbosity: androidx.compose.runtime.MutableState<String>, context: androidx.compose.runtime.MutableState<String>,
    output: androidx.compose.runtime.MutableState<String>, references: androidx.compose.runtime.MutableState<String>,
    repair: androidx.compose.runtime.MutableState<String>, timeout: androidx.compose.runtime.MutableState<String>,
    webSearch: androidx.compose.runtime.MutableState<Boolean>, imageGeneration: androidx.compose.runtime.MutableState<Boolean>,
) {
    val request = mutableMapOf<String, Any?>(
        "action" to "profile-save", "organization_id" to (organizationId.value.ifBlank { organization?.id }),
        "task_type" to task.value, "label" to label.value.trim(), "model_id" to model.value,
        "image_model_id" to imageModel.value.ifBlank { null }, "reasoning_effort" to reasoning.value.ifBlank { null },
        "verbosity" to verbosity.value.ifBlank { null }, "allow_web_search" to webSearch.value,
        "allow_image_generation" to imageGeneration.value, "max_context_tokens" to context.value.trim(),
        "max_output_tokens" to output.value.trim(), "max_reference_images" to references.value.trim(),
        "retry_limit" to repair.value.trim(), "timeout_seconds" to timeout.value.trim(),
    )
    if (targetId.isNotBlank()) request["profile_key"] = targetId
    scope.launch {
        try {
            app.repository.systemAIAction(request)
            onMessage(AI_PROFILE_SAVED)
        } catch (cancelled: kotlinx.coroutines.CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            onMessage(extractErrorMessage(failure, "AI profil se nepodařilo uložit.", null))
        }
    }
}

/** A labelled button opening a menu of id/label pairs (AiSettingsScreen's pickers); the chosen id goes to [onSelected]. */
@Composable
fun DropdownField(label: String, selected: String, options: List<Pair<String, String>>, enabled: Boolean = true, onSelected: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium)
        OutlinedButton(onClick = { expanded = true }, enabled = enabled && options.isNotEmpty()) {
            Text(options.firstOrNull { it.first == selected }?.second ?: "Nevybráno")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { (id, text) -> DropdownMenuItem(text = { Text(text) }, onClick = { expanded = false; onSelected(id) }) }
        }
    }
}

/** A labelled checkbox (AiSettingsScreen's call); [dense] is passed false there and changes nothing here (guess). */
@Composable
fun LabeledCheckbox(label: String, checked: Boolean, dense: Boolean, onCheckedChange: (Boolean) -> Unit) =
    LabeledCheckbox(label, checked, onCheckedChange)
