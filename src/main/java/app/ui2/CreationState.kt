package app.ui2

import cz.valrator.kontrola.data.CreationAssetDto
import cz.valrator.kontrola.data.CreationAssetsDto
import cz.valrator.kontrola.data.CreationCapabilitiesDto
import cz.valrator.kontrola.data.CreationCatalogueDto
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationEditorPreviewDto
import cz.valrator.kontrola.data.CreationEditorResultDto
import cz.valrator.kontrola.data.CreationImportPreviewDto
import cz.valrator.kontrola.data.CreationPosterReviewDto
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.CreationUpload

/**
 * Single immutable snapshot of the creation screen; each change yields a copy. The Int entry
 * fields pair with the node id fields beside them, and a null node id means that editor is closed.
 */
data class CreationState(
    val page: CreationStep,
    val capabilities: CreationCapabilitiesDto?,
    val tasks: List<CreationTaskDto>,
    val taskPage: Int,
    val moreTasks: Boolean,
    val drafts: List<CreationDraftDto>,
    val draftPage: Int,
    val moreDrafts: Boolean,
    val prompt: String,
    val selections: List<String>,
    val catalogue: CreationCatalogueDto?,
    val task: CreationTaskDto?,
    val importText: String,
    val importPreview: CreationImportPreviewDto?,
    val draft: CreationDraftDto?,
    val draftText: String,
    val assets: CreationAssetsDto?,
    val assetId: String?,
    val assetCredit: String,
    val assetUpload: CreationUpload?,
    val assetImage: ByteArray?,
    val eventNodeId: String?,
    val eventPreview: CreationEditorPreviewDto?,
    val eventResult: CreationEditorResultDto?,
    val routeNodeId: String?,
    val routeNodeKind: String?,
    val routeEntry: Int,
    val regularNodeId: String?,
    val regularEntry: Int,
    val fundraisingNodeId: String?,
    val fundraisingEntry: Int,
    val ticketNodeId: String?,
    val ticketEntry: Int,
    val posterNodeId: String?,
    val posterPreview: CreationPosterReviewDto?,
    val posterProjectId: String?,
    val issuanceNodeId: String?,
    val issuanceEntry: Int,
    val fleetNodeId: String?,
    val fleetEntry: Int,
    val busy: Boolean,
    val error: String?,
    val notice: String?,
    val download: CreationDownload?,
    val pickerLaunched: Boolean,
    val mode: CreationMode = CreationMode.TASK,
    val selectedTask: CreationTaskDto? = null,
    val importDraft: CreationDraftDto? = null,
    val message: String? = null,
) {
    /**
     * Null when no assets are loaded, no asset is selected, or the selected id is not in the list.
     * The first asset with a matching id wins.
     */
    val findAsset: CreationAssetDto?
        get() = assets?.assets?.firstOrNull { it.id == assetId }

    // True when an upload is pending or the selected asset's credit differs from the edited one.
    val isAssetCreditValid: Boolean
        get() = assetUpload != null || findAsset.let { it != null && it.credit != assetCredit }

    // Compares the edited text with the draft's saved bundle.
    val hasDraftChanged: Boolean
        get() = draft?.let { draftText != it.payload["bundle"].toString() } ?: false

    companion object {
        /** The state with the merged draft list, its page and whether more pages follow (PageMergeAction). */
        @JvmStatic
        fun withDrafts(state: CreationState, drafts: List<CreationDraftDto>, draftPage: Int, moreDrafts: Boolean): CreationState =
            state.copy(drafts = drafts, draftPage = draftPage, moreDrafts = moreDrafts)

        /** The state with the merged task list, its page and whether more pages follow (PageMergeAction). */
        @JvmStatic
        fun withTasks(state: CreationState, tasks: List<CreationTaskDto>, taskPage: Int, moreTasks: Boolean): CreationState =
            state.copy(tasks = tasks, taskPage = taskPage, moreTasks = moreTasks)
    }
}
