/*
 * Exports a studio project revision as a file and reports the result through Compose state. run
 * first picks the revision, autosaving when sourceState is true. A non-preview DOCX export with
 * warnings stops to show its plan; otherwise the revision is rendered, then saved and shared on
 * the IO dispatcher. Success sets a format-specific message, errors set a Czech error message, and
 * the busy flag is cleared on every exit path, including cancellation.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StudioExportCoroutine(
    private val format: String,
    private val preview: Boolean,
    private val repository: CreativeStudioRepository,
    private val context: Context,
    private val sourceState: MutableState<Boolean>,
    private val projectId: String,
    private val revisionState: MutableState<StudioRevisionDto?>,
    private val revisionValueState: MutableState<StudioRevisionDto?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val planState: MutableState<Any?>,
    private val progressState: MutableState<StudioProjectDto?>,
    private val successMessageState: MutableState<String?>,
    private val errorMessageState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The export launched as a coroutine (CreativeExportAction). */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Set only after the file has been saved, so a halted DOCX plan or an error leaves no
        // success message.
        var success = false
        try {
            val draftRevision = if (AiSettingsScreens.getBooleanValue(sourceState)) {
                AiSettingsScreens.autosaveRevision(
                    repository,
                    projectId,
                    revisionState,
                    revisionValueState,
                    stateB,
                    stateC,
                    stateD,
                    sourceState
                )
            } else {
                // Without autosave the current revision must already be set; a null here throws
                // and lands in the generic error branch.
                requireNotNull(revisionValueState.value)
            }
            var shouldRenderFile = true
            if (format == "docx" && !preview) {
                val plan = repository.docxExportPlan(draftRevision.id)
                // Example: a plan with 2 warnings is stored in planState and nothing is rendered,
                // while 0 warnings goes straight to rendering.
                if (plan.warningCount > 0) {
                    planState.value = plan
                    shouldRenderFile = false
                }
            }
            if (shouldRenderFile) {
                val content = repository.render(draftRevision.id, format)
                // A missing project or title gives an empty string as the name passed to
                // saveAndShareFile.
                val apk = progressState.value?.title.orEmpty()
                withContext<Unit>(Dispatchers.IO) {
                    saveAndShareFile(content, apk, context, format)
                }
                success = true
            }
        } catch (error: CancellationException) {
            AiSettingsScreens.writeBooleanState(busyState, false)
            throw error
        } catch (error: Throwable) {
            errorMessageState.value = describeError("Export se nepodařilo vytvořit.", error)
        }
        if (success) {
            successMessageState.value = when (format) {
                "pdf" -> "PDF je připravené."
                "docx" -> "Editovatelný DOCX je připravený."
                else -> "PNG je připravené."
            }
        }
        AiSettingsScreens.writeBooleanState(busyState, false)
    }
}
