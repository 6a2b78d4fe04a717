package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.rejectProposal(
    repository: CreativeStudioRepository,
    proposal: StudioAIProposalDto,
    projectId: String,
    proposals: MutableState<List<StudioAIProposalDto>>,
    error: MutableState<String?>
) {
    // The list is reloaded from the server only after a successful rejection; on failure the old
    // list stays and only the error is set, which is never cleared here.
    runCatching { repository.rejectAIProposal(proposal.id) }
        .onSuccess { proposals.value = repository.aiProposals(projectId) }
        .onFailure { error.value = describeError("AI návrh se nepodařilo odmítnout.", it) }
}

/**
 * The rejection ScreenContentLambda4 (kind 2) launches for one AI proposal: [rejectProposal] with the
 * states it is handed (the proposal list, then the error). [completion] is the decompiled call's, unused.
 */
@Suppress("UNUSED_PARAMETER")
class AiProposalRejector(
    private val repository: CreativeStudioRepository,
    private val proposal: StudioAIProposalDto,
    private val projectId: String,
    private val proposals: MutableState<*>,
    private val error: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.rejectProposal(repository, proposal, projectId, proposals.typed(), error.typed())
}
