/*
 * Provides a no-argument click action whose behaviour is chosen by one of three public
 * constructors. Each constructor fixes kind and fills only the fields its behaviour needs, leaving
 * the others null. Kind 0 exports the project, kind 1 releases the studio lock and leaves, and
 * kind 2 sends a pending gallery photo. invoke changes Compose state synchronously and then
 * launches the long work on the given scope, handing that state to the task it starts.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.StudioIdentityDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.FareComposables.reduceFlowState

/**
 * Only the three constructors below call this one, so kind is always 0, 1 or 2 with that kind's
 * fields set.
 */
class StudioEditorActions private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val studioId: String,
    private val busy: MutableState<Boolean>? = null,
    private val pendingPhoto: MutableState<PendingGalleryPhoto?>? = null,
    private val result: MutableState<Any?>? = null,
    private val identityState: MutableState<Any?>? = null,
    private val flowState: MutableState<GalleryUploadWorkflowState>? = null,
    private val repository: CreativeStudioRepository? = null,
    private val state: MutableState<Any?>? = null,
    private val selectedPhoto: MutableState<Any?>? = null,
    private val selectedFilename: MutableState<Any?>? = null,
    private val sourceHash: MutableState<Any?>? = null,
    private val title: MutableState<Any?>? = null,
    private val error: MutableState<Any?>? = null,
    private val exportState: MutableState<Any?>? = null,
    private val identity: StudioIdentityDto? = null,
    private val consist: PublicGalleryConsistDto? = null,
    private val app: M131Application? = null,
    private val report: String? = null,
    private val context: Context? = null,
    private val onLeave: (() -> Unit)? = null,
    private val onOpenReport: ((Any?) -> Unit)? = null,
) : () -> Unit {

    // Leaves the editor.
    constructor(
        onLeave: () -> Unit,
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        identity: StudioIdentityDto,
        studioId: String,
        busy: MutableState<Boolean>,
        identityState: MutableState<Any?>,
        state: MutableState<Any?>,
        selectedPhoto: MutableState<Any?>,
        selectedFilename: MutableState<Any?>,
        sourceHash: MutableState<Any?>,
        title: MutableState<Any?>,
        error: MutableState<Any?>,
    ) : this(
        kind = 1,
        scope = scope,
        studioId = studioId,
        busy = busy,
        identityState = identityState,
        repository = repository,
        state = state,
        selectedPhoto = selectedPhoto,
        selectedFilename = selectedFilename,
        sourceHash = sourceHash,
        title = title,
        error = error,
        identity = identity,
        onLeave = onLeave,
    )

    // Uploads the pending photo.
    constructor(
        scope: CoroutineScope,
        pendingPhoto: MutableState<PendingGalleryPhoto?>,
        flowState: MutableState<GalleryUploadWorkflowState>,
        context: Context,
        app: M131Application,
        studioId: String,
        report: String?,
        consist: PublicGalleryConsistDto?,
        onOpenReport: (Any?) -> Unit,
        state: MutableState<Any?>,
        selectedPhoto: MutableState<Any?>,
        selectedFilename: MutableState<Any?>,
        sourceHash: MutableState<Any?>,
    ) : this(
        kind = 2,
        scope = scope,
        studioId = studioId,
        pendingPhoto = pendingPhoto,
        flowState = flowState,
        state = state,
        selectedPhoto = selectedPhoto,
        selectedFilename = selectedFilename,
        sourceHash = sourceHash,
        consist = consist,
        app = app,
        report = report,
        context = context,
        onOpenReport = onOpenReport,
    )

    // Exports the editable project.
    constructor(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        result: MutableState<Any?>,
        repository: CreativeStudioRepository,
        studioId: String,
        state: MutableState<Any?>,
        selectedPhoto: MutableState<Any?>,
        selectedFilename: MutableState<Any?>,
        sourceHash: MutableState<Any?>,
        title: MutableState<Any?>,
        error: MutableState<Any?>,
        context: Context,
        exportState: MutableState<Any?>,
    ) : this(
        kind = 0,
        scope = scope,
        studioId = studioId,
        busy = busy,
        result = result,
        repository = repository,
        state = state,
        selectedPhoto = selectedPhoto,
        selectedFilename = selectedFilename,
        sourceHash = sourceHash,
        title = title,
        error = error,
        exportState = exportState,
        context = context,
    )

    /**
     * Every field used in a branch is unwrapped with !!, so it relies on the matching constructor
     * having supplied it.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Busy is set and the old result cleared before launching, so the screen reflects
                // the export at once; the exporter receives both states.
                busy!!.value = true
                result!!.value = null
                scope.launch {
                    ProjectBundleExporter(repository!!, studioId, state!!, selectedPhoto!!, selectedFilename!!, sourceHash!!, title!!, error!!, context!!, exportState!!, result, busy).export()
                }
            }
            1 -> {
                // A call while busy is ignored; because the check and the set happen in one
                // synchronous call, repeated taps launch at most one release until busy is cleared
                // again.
                if (!busy!!.value) {
                    busy.value = true
                    scope.launch {
                        // onLeave goes to the task rather than being called here, so leaving
                        // happens only from inside the launched release work.
                        ReleaseStudioLockTask(identity!!, identityState!!, repository!!, studioId, state!!, selectedPhoto!!, selectedFilename!!, sourceHash!!, title!!, error!!, onLeave!!, busy).run()
                    }
                }
            }
            else -> {
                // The photo is read once, and this captured value is what the uploader gets even
                // if the state changes later; with no pending photo the tap does nothing.
                val pending = pendingPhoto!!.value
                if (pending != null) {
                    // The reducer decides whether a confirm is accepted from the current stage.
                    // Only a result at UPLOADING is stored and starts an upload; any other result
                    // is discarded and flowState stays unchanged.
                    val nextState = reduceFlowState(flowState!!.value, FlowEvent.CONFIRM_SEND)
                    if (nextState.stage == FlowStep.UPLOADING) {
                        flowState.value = nextState
                        scope.launch {
                            // The uploader also receives pendingPhoto and flowState themselves, so
                            // it can update them as the upload proceeds.
                            GalleryPhotoUploader(context!!, pending, app!!, studioId, report, consist, onOpenReport!!, state!!, selectedPhoto!!, selectedFilename!!, pendingPhoto, sourceHash!!, flowState).run()
                        }
                    }
                }
            }
        }
    }
}
