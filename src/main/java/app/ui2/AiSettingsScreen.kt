/*
 * Composables for an AI settings form and two save buttons. Every control reads and writes a
 * MutableState that the caller owns, so the same holders must be passed both to AiSettingsScreen
 * and to AiSettingsSaveButton for a click to save the values the user just edited. The save
 * buttons keep no state of their own. On click they hand their state holders and context objects
 * to saveAiSettings or saveFleetVehicle.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIModelDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the options from aiSettings, imageModels and currentModel, and writes each choice
 * straight back to its MutableState. The only state it remembers itself is the scroll position.
 */
@Composable
fun AiSettingsScreen(
    aiSettingsError: String?,
    profile: AIProfileDto?,
    aiSettings: AIAdministrationDto,
    imageModels: ArrayList<AIModelDto>,
    currentModel: AIModelDto?,
    selectedOrganizationId: MutableState<String>,
    selectedTask: MutableState<String>,
    selectedModel: MutableState<String>,
    selectedImageModel: MutableState<String>,
    selectedInstructions: MutableState<String>,
    selectedReasoning: MutableState<String>,
    selectedVerbosity: MutableState<String>,
    selectedContext: MutableState<String>,
    selectedOutput: MutableState<String>,
    selectedReferences: MutableState<String>,
    selectedRepair: MutableState<String>,
    selectedTimeout: MutableState<String>,
    selectedWebSearch: MutableState<Boolean>,
    selectedImageGeneration: MutableState<Boolean>,
) {
    // The 560 dp height cap combined with verticalScroll makes a long form scroll inside a bounded
    // area instead of growing without limit.
    Column(
        Modifier.fillMaxWidth().heightIn(max = 560.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // A non-null error is shown in the error colour above all fields, and null shows nothing.
        if (aiSettingsError != null) Text(aiSettingsError, color = MaterialTheme.colorScheme.error)
        // Without a profile, the user picks an organization from aiSettings.organizations: the id
        // is stored and the name is shown. With a profile, the scope is fixed and shown as plain
        // text only.
        if (profile == null) {
            DropdownField("Spolek", selectedOrganizationId.value, aiSettings.organizations.map { it.id to it.name }) { selectedOrganizationId.value = it }
        } else {
            Text("Rozsah: " + profile.organizationName)
        }
        // The task can only be chosen while no profile exists yet.
        DropdownField("Úloha", selectedTask.value, listOf("structured" to "Strukturovaná data", "prose" to "Texty", "layout" to "Rozvržení", "image" to "Obrázky"), profile == null) { selectedTask.value = it }
        // Only models with isEnabled set are offered. For example, with three models of which one
        // is disabled, the dropdown lists two.
        DropdownField("Model", selectedModel.value, aiSettings.models.filter { it.isEnabled }.map { it.id to it.displayName }) { selectedModel.value = it }
        // When there are no image models, the whole dropdown is hidden. The leading option with an
        // empty id stands for the same model or none.
        if (imageModels.isNotEmpty()) {
            DropdownField("Obrazový model", selectedImageModel.value, listOf("" to "Stejný / žádný") + imageModels.map { it.id to it.displayName }) { selectedImageModel.value = it }
        }
        OutlinedTextField(
            value = selectedInstructions.value,
            onValueChange = { selectedInstructions.value = it },
            label = { Text("Pokyny") },
            singleLine = true,
        )
        // Each reasoning effort of currentModel serves as both id and label. For example, efforts
        // low and high give three options: empty, low and high. A null currentModel leaves only
        // the empty default.
        DropdownField("Přemýšlení", selectedReasoning.value, listOf("" to "Výchozí") + (currentModel?.reasoningEfforts.orEmpty()).map { it to it }) { selectedReasoning.value = it }
        // The dropdown is hidden only when a known model reports supportsVerbosity as false. It
        // stays visible while no model is resolved.
        if (currentModel == null || currentModel.supportsVerbosity) {
            DropdownField("Podrobnost", selectedVerbosity.value, listOf("" to "Výchozí", "low" to "low", "medium" to "medium", "high" to "high")) { selectedVerbosity.value = it }
        }
        // Equal weights split each row evenly. These values stay raw strings, and nothing here
        // checks whether they are numbers.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            LabeledTextField("Kontext", selectedContext.value, { selectedContext.value = it }, Modifier.weight(1f))
            LabeledTextField("Výstup", selectedOutput.value, { selectedOutput.value = it }, Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            LabeledTextField("Reference", selectedReferences.value, { selectedReferences.value = it }, Modifier.weight(1f))
            LabeledTextField("Oprava 0/1", selectedRepair.value, { selectedRepair.value = it }, Modifier.weight(1f))
            LabeledTextField("Timeout", selectedTimeout.value, { selectedTimeout.value = it }, Modifier.weight(1f))
        }
        // Checkbox toggles write the new Boolean directly into the shared state.
        LabeledCheckbox("Webové hledání", selectedWebSearch.value, false) { selectedWebSearch.value = it }
        LabeledCheckbox("Obrazová tvorba", selectedImageGeneration.value, false) { selectedImageGeneration.value = it }
    }
}

/**
 * The click only forwards the shared states, so it saves whatever AiSettingsScreen last wrote into
 * them.
 */
@Composable
fun AiSettingsSaveButton(
    onMessage: (String) -> Unit,
    scope: CoroutineScope,
    app: M131Application,
    organization: OrganizationEntity?,
    targetId: String,
    selectedOrganizationId: MutableState<String>,
    selectedTask: MutableState<String>,
    selectedModel: MutableState<String>,
    selectedImageModel: MutableState<String>,
    selectedInstructions: MutableState<String>,
    selectedReasoning: MutableState<String>,
    selectedVerbosity: MutableState<String>,
    selectedContext: MutableState<String>,
    selectedOutput: MutableState<String>,
    selectedReferences: MutableState<String>,
    selectedRepair: MutableState<String>,
    selectedTimeout: MutableState<String>,
    selectedWebSearch: MutableState<Boolean>,
    selectedImageGeneration: MutableState<Boolean>,
) {
    // Passing scope lets saveAiSettings decide how its work is launched. The handler itself only
    // makes the call.
    Button(onClick = {
        saveAiSettings(
            onMessage, scope, app, organization, targetId,
            selectedOrganizationId, selectedTask, selectedModel, selectedImageModel, selectedInstructions,
            selectedReasoning, selectedVerbosity, selectedContext, selectedOutput, selectedReferences,
            selectedRepair, selectedTimeout, selectedWebSearch, selectedImageGeneration,
        )
    }) {
        Text("Uložit")
    }
}

/**
 * Forwards the vehicle, its organization and fifteen field states to saveFleetVehicle.
 */
@Composable
fun FleetVehicleSaveButton(
    scope: CoroutineScope,
    app: M131Application,
    vehicle: FleetVehicleDto,
    organization: OrganizationEntity,
    vehicleName: MutableState<String>,
    registrationNumber: MutableState<String>,
    vin: MutableState<String>,
    brand: MutableState<String>,
    model: MutableState<String>,
    year: MutableState<String>,
    color: MutableState<String>,
    fuel: MutableState<String>,
    seats: MutableState<String>,
    mileage: MutableState<String>,
    note: MutableState<String>,
    status: MutableState<String>,
    category: MutableState<String>,
    owner: MutableState<String>,
    location: MutableState<String>,
) {
    // The call passes its arguments by position in an order that differs from this function's
    // parameters, with fuel through note placed right after vehicleName. Any change to either
    // signature therefore needs this call checked argument by argument.
    TextButton(onClick = {
        saveFleetVehicle(
            scope, app, vehicle, organization, vehicleName,
            fuel, seats, mileage, note, registrationNumber, vin, brand, model, year, color,
            status, category, owner, location,
        )
    }) {
        Text("Uložit")
    }
}
