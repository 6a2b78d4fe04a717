package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.StudioAssetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The studio AI panel's reload (StudioListItem): the project's AI proposals into [proposals], a failure's text into [error]. */
@Suppress("UNCHECKED_CAST")
class StudioActionLambda2(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, private val projectId: String,
    private val proposals: MutableState<*>, private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            runCatching { repository.aiProposals(projectId) }
                .onSuccess { (proposals as MutableState<Any?>).value = it }
                .onFailure { (error as MutableState<Any?>).value = AiSettingsScreens.describeError("AI návrhy se nepodařilo načíst.", it) }
        }
    }
}

/** The studio AI panel's rejection of a proposal (StudioListItem): the answered proposal replaces it in [proposals]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class OfferConditionHandler(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, projectId: String,
    private val proposals: MutableState<*>, private val error: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(proposal: Any?) {
        val id = (proposal as StudioAIProposalDto).id
        scope.launch {
            runCatching { repository.rejectAIProposal(id) }
                .onSuccess { answered -> (proposals as MutableState<Any?>).value = (proposals.value as List<*>?).orEmpty().map { if ((it as StudioAIProposalDto).id == id) answered else it } }
                .onFailure { (error as MutableState<Any?>).value = AiSettingsScreens.describeError("AI návrh se nepodařilo zamítnout.", it) }
        }
    }
}

/** A value into [first] that also clears the flag in [second] (kind 1: a new workflow mode turns image generation off; a guess). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LinkedStateSetter(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (first as MutableState<Any?>).value = value
        (second as MutableState<Any?>).value = false
    }
}

/**
 * The studio AI panel's form (StudioListItem): [title], the prompt, the workflow mode, web search
 * and image generation, the project's assets to hand in, 'Navrhnout' ([onCreate]) and the
 * proposals (reloaded by [onReload], each opened by [onOpen] or rejected by [onReject]). Each value
 * goes back through the setter handed in beside it. Guesses: the words.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AiSettingsScreens.renderFormBlock(
    proposals: List<*>?, assets: List<*>?, prompt: String?, onPrompt: Function1<*, *>,
    mode: String?, onMode: Function1<*, *>, webSearch: Boolean, onWebSearch: Function1<*, *>,
    imageGeneration: Boolean, onImageGeneration: Function1<*, *>, title: String, selected: Set<*>?, onSelected: Function1<*, *>,
    editable: Boolean, onCreate: Function0<*>, onReload: Function0<*>, onOpen: Function1<*, *>, onReject: Function1<*, *>,
    composer: Composer, changed: Int,
) = composeIn(composer) {
    fun call(setter: Function1<*, *>, value: Any?) = (setter as (Any?) -> Any?)(value)
    val chosen = selected.orEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        OutlinedTextField(prompt.orEmpty(), { call(onPrompt, it) }, enabled = editable, label = { Text("Zadání") })
        OutlinedTextField(mode.orEmpty(), { call(onMode, it) }, enabled = editable, label = { Text("Režim") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(webSearch, { call(onWebSearch, it) }, enabled = editable); Text("Hledat na webu")
            Checkbox(imageGeneration, { call(onImageGeneration, it) }, enabled = editable); Text("Generovat obrázky")
        }
        assets.orEmpty().filterIsInstance<StudioAssetDto>().forEach { asset ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(asset.id in chosen, { call(onSelected, if (it) chosen + asset.id else chosen - asset.id) }, enabled = editable)
                Text(asset.originalName)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onCreate() }, enabled = editable && !prompt.isNullOrBlank()) { Text("Navrhnout") }
            OutlinedButton(onClick = { onReload() }) { Text("Obnovit návrhy") }
        }
        proposals.orEmpty().filterIsInstance<StudioAIProposalDto>().forEach { proposal ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${proposal.workflowMode} · ${proposal.status}")
                TextButton(onClick = { call(onOpen, proposal) }) { Text("Otevřít") }
                TextButton(onClick = { call(onReject, proposal) }, enabled = editable) { Text("Zamítnout") }
            }
        }
    }
}
