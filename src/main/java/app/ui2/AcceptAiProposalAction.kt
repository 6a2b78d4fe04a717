/*
 * Accepts an AI proposal on the server under the current lock and copies the result into Compose
 * state holders. accept() calls the repository, then in one mapCatching chain stores the revision,
 * parses its layout, resets flags and reloads proposals and assets. Any failure in that chain,
 * including a missing lock or an unparsable layout, ends in onFailure, which rethrows cancellation
 * and otherwise records an error message. Unless cancellation is rethrown, finishedState is
 * cleared on both paths. The class is also a suspend lambda over CoroutineScope, so an instance
 * can be passed straight to a coroutine builder.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.layout.LayoutJson
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioLockDto
import cz.valrator.kontrola.data.StudioRevisionDto
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.StudioAssetDto
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

internal class AcceptAiProposalAction(
    private val repository: CreativeStudioRepository,
    private val studioRef: StudioAIProposalReview,
    private val proposalHolder: StudioGeneratedImageReview?,
    private val lockState: MutableState<StudioLockDto?>,
    private val studioKey: String,
    private val revisionState: MutableState<StudioRevisionDto?>,
    private val layoutState: MutableState<JsonObject?>,
    private val layoutTextState: MutableState<String>,
    private val acceptingState: MutableState<Boolean>,
    private val revisionCounter: MutableState<Int>,
    private val messageState: MutableState<String?>,
    private val proposalsState: MutableState<List<StudioAIProposalDto>>,
    private val assetsState: MutableState<List<StudioAssetDto>>,
    private val selectedAssetState: MutableState<StudioAssetDto?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val finishedState: MutableState<Boolean>,
    private val continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoking the lambda just runs accept().
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = accept()

    suspend fun accept() {
        runCatching {
            // A null lock makes requireNotNull throw inside runCatching, so it shows as an error
            // message, not a crash; applyFullLayoutUpdate is true only when proposalHolder is
            // non-null.
            repository.acceptAIProposal(
                id = studioRef.proposal.id,
                lockToken = requireNotNull(lockState.value).token,
                applyFullLayoutUpdate = proposalHolder != null,
            )
        }.mapCatching { response ->
            revisionState.value = response.revision
            val layout = response.revision.layout
            // A revision without a layout keeps the current layout. An unparsable layout becomes
            // null, and the requireNotNull below then throws into onFailure.
            layoutState.value = if (layout != null) {
                LayoutJson.parseLayoutOrNull(layout.toString())
            } else {
                layoutState.value
            }
            layoutTextState.value = requireNotNull(layoutState.value).toString()
            acceptingState.value = false
            revisionCounter.value += 1
            messageState.value = "AI návrh byl přijat jako nová serverová revize."
            // A failure in these reloads is handled by onFailure below.
            proposalsState.value = repository.aiProposals(studioKey)
            // The reloads run in order, so if the assets call fails, proposalsState already holds
            // the new list while the error is shown.
            assetsState.value = repository.assets(studioKey)
            selectedAssetState.value = null
            loadingState.value = false
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // acceptingState is set to false only on success and keeps its value here.
            loadingState.value = false
            errorState.value = AiSettingsScreens.describeError("AI návrh se nepodařilo přijmout.", error)
        }
        finishedState.value = false
    }
}
