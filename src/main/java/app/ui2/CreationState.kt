/*
 * Holds one immutable snapshot of a screen's state. That covers paged lists of tasks and drafts,
 * the text being edited, the chosen asset with its credit and upload, per-node ids with entry
 * indices, and busy, error and notice fields. Every change produces a new instance through copy,
 * in one of three ways: directly, through withTasks and withDrafts when another page has been
 * merged into a list, or through copyWithDefaults, which uses bit masks to choose, field by field,
 * between the old value and the passed one. Three computed properties read only the current
 * fields, so they always match the instance they belong to.
 */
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
import cz.valrator.kontrola.data.CreationSourceDto
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.CreationUpload

/**
 * Because this is a data class, equals and hashCode compare assetImage as an array by reference,
 * not by content. Two states holding separate arrays with the same bytes are therefore unequal.
 * The fields with defaults come after pickerLaunched, so callers that omit them get TASK mode and
 * null for the rest.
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
    val selections: List<CreationSourceDto>,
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
    /** The owner, alias and pair chosen through ConfigAction (kinds 19, 22, 23, 25). */
    val ownerId: String? = null,
    val selectedAliasName: String? = null,
    val selectedPairName: String? = null,
) {
    // Scans the loaded asset list for the first entry whose id equals assetId. It yields null when
    // no asset list is loaded or no entry matches, and if ids repeat, only the first is found.
    // isAssetCreditValid relies on this lookup to compare the saved credit with the edited one.
    val findAsset: CreationAssetDto?
        get() = assets?.assets?.firstOrNull { it.id == assetId }

    // True when an upload is pending or the selected asset's credit differs from the edited one.
    val isAssetCreditValid: Boolean
        get() = assetUpload != null || findAsset.let { it != null && it.credit != assetCredit }

    // Compares the edited text with the draft's saved bundle.
    val hasDraftChanged: Boolean
        get() = draft?.let { draftText != it.payload["bundle"].toString() } ?: false

    // These are helpers callable from Java as static methods that build updated states. withTasks
    // and withDrafts each replace one list together with its page number and more-pages flag in a
    // single copy, so those three values are set together, and every other field keeps its value.
    companion object {
        /** The state with the merged draft list, its page and whether more pages follow (PageMergeAction). */
        @JvmStatic
        fun withDrafts(state: CreationState, drafts: List<CreationDraftDto>, draftPage: Int, moreDrafts: Boolean): CreationState =
            state.copy(drafts = drafts, draftPage = draftPage, moreDrafts = moreDrafts)

        /** The state with the merged task list, its page and whether more pages follow (PageMergeAction). */
        @JvmStatic
        fun withTasks(state: CreationState, tasks: List<CreationTaskDto>, taskPage: Int, moreTasks: Boolean): CreationState =
            state.copy(tasks = tasks, taskPage = taskPage, moreTasks = moreTasks)
        /**
         * [copy] with the defaults mask of the decompiled callers (PagedResultsMerger): a set bit i
         * (of [mask0] for fields 0-31, of [mask1] for the rest) keeps the state's own value of
         * field i, a clear bit takes the passed one. The fields after pickerLaunched are kept.
         */
        @JvmStatic
        fun copyWithDefaults(
            state: CreationState,
            page: CreationStep?,
            capabilities: CreationCapabilitiesDto?,
            tasks: List<CreationTaskDto>?,
            taskPage: Int,
            moreTasks: Boolean,
            drafts: List<CreationDraftDto>?,
            draftPage: Int,
            moreDrafts: Boolean,
            prompt: String?,
            selections: List<CreationSourceDto>?,
            catalogue: CreationCatalogueDto?,
            task: CreationTaskDto?,
            importText: String?,
            importPreview: CreationImportPreviewDto?,
            draft: CreationDraftDto?,
            draftText: String?,
            assets: CreationAssetsDto?,
            assetId: String?,
            assetCredit: String?,
            assetUpload: CreationUpload?,
            assetImage: ByteArray?,
            eventNodeId: String?,
            eventPreview: CreationEditorPreviewDto?,
            eventResult: CreationEditorResultDto?,
            routeNodeId: String?,
            routeNodeKind: String?,
            routeEntry: Int,
            regularNodeId: String?,
            regularEntry: Int,
            fundraisingNodeId: String?,
            fundraisingEntry: Int,
            ticketNodeId: String?,
            ticketEntry: Int,
            posterNodeId: String?,
            posterPreview: CreationPosterReviewDto?,
            posterProjectId: String?,
            issuanceNodeId: String?,
            issuanceEntry: Int,
            fleetNodeId: String?,
            fleetEntry: Int,
            busy: Boolean,
            error: String?,
            notice: String?,
            download: CreationDownload?,
            pickerLaunched: Boolean,
            mask0: Int,
            mask1: Int,
        ): CreationState {
            // Reads bit index of the matching mask: indices 0 to 31 shift mask0, and 32 and above
            // shift mask1 by index minus 32. For example, mask0 = 5 (binary 101) sets bits 0 and
            // 2, so page and tasks keep the state's values while fields 1 and 3 to 31 take the
            // arguments. For index 35 (posterProjectId) it tests bit 3 of mask1. An Int shift uses
            // only the low five bits of its distance, which is why a second mask covers indices
            // past 31.
            fun keep(index: Int): Boolean =
                (if (index < 32) mask0 shr index else mask1 shr (index - 32)) and 1 != 0
            // For non-nullable fields, a clear bit takes the argument through !!, so passing null
            // there throws NullPointerException. A set bit ignores the argument, so null is
            // allowed for any field being kept. Nullable fields accept null either way, and a
            // clear bit with a null argument sets that field to null. Primitive arguments such as
            // taskPage or busy are always passed but only used when their bit is clear.
            return state.copy(
                page = if (keep(0)) state.page else page!!,
                capabilities = if (keep(1)) state.capabilities else capabilities,
                tasks = if (keep(2)) state.tasks else tasks!!,
                taskPage = if (keep(3)) state.taskPage else taskPage,
                moreTasks = if (keep(4)) state.moreTasks else moreTasks,
                drafts = if (keep(5)) state.drafts else drafts!!,
                draftPage = if (keep(6)) state.draftPage else draftPage,
                moreDrafts = if (keep(7)) state.moreDrafts else moreDrafts,
                prompt = if (keep(8)) state.prompt else prompt!!,
                selections = if (keep(9)) state.selections else selections!!,
                catalogue = if (keep(10)) state.catalogue else catalogue,
                task = if (keep(11)) state.task else task,
                importText = if (keep(12)) state.importText else importText!!,
                importPreview = if (keep(13)) state.importPreview else importPreview,
                draft = if (keep(14)) state.draft else draft,
                draftText = if (keep(15)) state.draftText else draftText!!,
                assets = if (keep(16)) state.assets else assets,
                assetId = if (keep(17)) state.assetId else assetId,
                assetCredit = if (keep(18)) state.assetCredit else assetCredit!!,
                assetUpload = if (keep(19)) state.assetUpload else assetUpload,
                assetImage = if (keep(20)) state.assetImage else assetImage,
                eventNodeId = if (keep(21)) state.eventNodeId else eventNodeId,
                eventPreview = if (keep(22)) state.eventPreview else eventPreview,
                eventResult = if (keep(23)) state.eventResult else eventResult,
                routeNodeId = if (keep(24)) state.routeNodeId else routeNodeId,
                routeNodeKind = if (keep(25)) state.routeNodeKind else routeNodeKind,
                routeEntry = if (keep(26)) state.routeEntry else routeEntry,
                regularNodeId = if (keep(27)) state.regularNodeId else regularNodeId,
                regularEntry = if (keep(28)) state.regularEntry else regularEntry,
                fundraisingNodeId = if (keep(29)) state.fundraisingNodeId else fundraisingNodeId,
                fundraisingEntry = if (keep(30)) state.fundraisingEntry else fundraisingEntry,
                ticketNodeId = if (keep(31)) state.ticketNodeId else ticketNodeId,
                ticketEntry = if (keep(32)) state.ticketEntry else ticketEntry,
                posterNodeId = if (keep(33)) state.posterNodeId else posterNodeId,
                posterPreview = if (keep(34)) state.posterPreview else posterPreview,
                posterProjectId = if (keep(35)) state.posterProjectId else posterProjectId,
                issuanceNodeId = if (keep(36)) state.issuanceNodeId else issuanceNodeId,
                issuanceEntry = if (keep(37)) state.issuanceEntry else issuanceEntry,
                fleetNodeId = if (keep(38)) state.fleetNodeId else fleetNodeId,
                fleetEntry = if (keep(39)) state.fleetEntry else fleetEntry,
                busy = if (keep(40)) state.busy else busy,
                error = if (keep(41)) state.error else error,
                notice = if (keep(42)) state.notice else notice,
                download = if (keep(43)) state.download else download,
                pickerLaunched = if (keep(44)) state.pickerLaunched else pickerLaunched,
            )
        }
    }
}
