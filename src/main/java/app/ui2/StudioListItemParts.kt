package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.StudioAssetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The studio AI panel's reload (StudioListItem): AiProposalsLoader, the project's AI proposals into [proposals], a failure's text into [error]. */
@Suppress("UNCHECKED_CAST")
class StudioActionLambda2(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, private val projectId: String,
    private val proposals: MutableState<*>, private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { AiProposalsLoader(repository, projectId, proposals as MutableState<List<*>?>, error as MutableState<String?>)(this) }
    }
}

/** The studio AI panel's rejection of a proposal (StudioListItem): AiProposalRejector, the list reloaded after it. */
class OfferConditionHandler(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, private val projectId: String,
    private val proposals: MutableState<*>, private val error: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(proposal: Any?) {
        scope.launch { AiProposalRejector(repository, proposal as StudioAIProposalDto, projectId, proposals, error, null)(this) }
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
 * The studio AI panel (StudioListItem): the StudioAiPanel with the values and setters handed in
 * beside each other; [sourceImageId] is the image chosen as the source of an image action (none when empty),
 * [onCreate] submits the proposal, [onReload] loads the proposals again, [onOpen] opens one for review.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AiSettingsScreens.renderFormBlock(
    proposals: List<*>?, assets: List<*>?, prompt: String?, onPrompt: Function1<*, *>,
    mode: String?, onMode: Function1<*, *>, webSearch: Boolean, onWebSearch: Function1<*, *>,
    imageGeneration: Boolean, onImageGeneration: Function1<*, *>, sourceImageId: String, selected: Set<*>?, onSelected: Function1<*, *>,
    editable: Boolean, onCreate: Function0<*>, onReload: Function0<*>, onOpen: Function1<*, *>, onReject: Function1<*, *>,
    composer: Composer, changed: Int,
) = composeIn(composer) {
    val chosen = selected.orEmpty().map { it.toString() }.toSet()
    Column {
        StudioAiPanel(
            mode.orEmpty(), sourceImageId.ifEmpty { null }, prompt.orEmpty(), onPrompt as (String) -> Unit,
            assets.orEmpty().filterIsInstance<StudioAssetDto>(), editable, { onCreate() }, proposals.orEmpty().filterIsInstance<StudioAIProposalDto>(),
            { onReload() }, onMode as (String) -> Unit, webSearch, onWebSearch as (Boolean) -> Unit, imageGeneration,
            onImageGeneration as (Boolean) -> Unit, chosen, { asset -> (onSelected as (Any?) -> Any?)(if (asset.id in chosen) chosen - asset.id else chosen + asset.id) },
            onOpen as (StudioAIProposalDto) -> Unit, onReject as (StudioAIProposalDto) -> Unit,
        )
    }
}
