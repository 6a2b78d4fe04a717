/*
 * Submits an AI proposal request for a studio project. It first makes sure a saved revision
 * exists, then picks the reference asset ids, asks the repository to create the proposal and
 * refreshes the proposal list. Success clears the instruction and sets a message. Any failure sets
 * an error text, and saving is reset to false either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.data.StudioRevisionDto

internal suspend fun submitAiProposalAction(
    sourceAssetId: String?,
    repository: CreativeStudioRepository,
    projectId: String,
    dirty: MutableState<Boolean>,
    title: MutableState<String>,
    revision: MutableState<StudioRevisionDto?>,
    summary: MutableState<String>,
    blocks: MutableState<List<EditorBlock>>,
    selectedBlockId: MutableState<String?>,
    aiKind: MutableState<String>,
    referenceAssets: MutableState<List<StudioAssetDto>>,
    selectedReferenceIds: MutableState<Set<String>>,
    aiInstruction: MutableState<String>,
    aiEnabled: MutableState<Boolean>,
    aiFastMode: MutableState<Boolean>,
    aiTargetBlockId: MutableState<String>,
    proposals: MutableState<List<StudioAIProposalDto>>,
    message: MutableState<String?>,
    errorMessage: MutableState<String?>,
    saving: MutableState<Boolean>
) {
    try {
        // Unsaved edits are stored first so the proposal is based on the current revision
        val saved = if (dirty.value) {
            saveStudioRevision(repository, projectId, title, revision, summary, blocks, selectedBlockId, dirty)
        } else {
            // With no unsaved edits, the current revision must exist. A null here throws and ends
            // in the error message.
            requireNotNull(revision.value)
        }
        // Image edits and compositions count as image mutations. These force fast mode and may use
        // the source asset.
        val imageMutation = aiKind.value in listOf("edit-image", "compose-image")
        val imageSource = if (imageMutation) sourceAssetId else null
        // The source image goes first, the selected references fill up the remaining slots
        val references = if (imageSource != null) {
            // The source plus at most 19 others keeps the total at 20, the same limit as the other
            // branch. The source is filtered out so it is not listed twice: with source a and a, b
            // selected, the result is [a, b].
            listOf(imageSource) + referenceAssets.value.asSequence()
                .map { it.id }
                .filter { it != imageSource && it in selectedReferenceIds.value }
                .take(19)
                .toList()
        } else {
            // The order follows referenceAssets, not the selection set. Selected ids that are
            // absent from referenceAssets are dropped.
            referenceAssets.value.asSequence()
                .map { it.id }
                .filter { it in selectedReferenceIds.value }
                .take(20)
                .toList()
        }
        // Fast mode is sent as true for image mutations, whatever the toggle says. The target
        // block id is sent only when an image mutation also has a source asset.
        val created = repository.createAIProposal(
            projectId,
            saved.id,
            aiInstruction.value,
            aiEnabled.value,
            aiFastMode.value || imageMutation,
            references,
            aiKind.value,
            if (!imageMutation || imageSource == null) null else aiTargetBlockId.value
        )
        // The newly created proposal is listed first, ahead of the list fetched afterwards (which holds it too: listed once).
        proposals.value = (listOf(created) + repository.aiProposals(projectId)).distinctBy { it.id }
        aiInstruction.value = ""
        message.value = "AI návrh byl zadán serveru."
    } catch (caught: Throwable) {
        errorMessage.value = describeError("AI návrh se nepodařilo zadat.", caught)
    }
    // Every Throwable is caught above, so the flag is cleared after both success and failure.
    saving.value = false
}
