package app.ui2

import com.google.gson.JsonObject

/**
 * Saves unsaved edits, then switches the session to projectId and applies the freshly loaded
 * state.
 */
internal class DraftAutoSave(
    private val session: CategoryState,
    private val draftSaver: suspend (JsonObject) -> JsonObject,
    private val projectId: String,
    private val onReload: suspend (Long?) -> JsonObject,
    private val forceReload: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Pending edits are stored before the session switches to the requested project.
        if (session.isDirty()) {
            val saved = draftSaver(session.buildRequest("save_draft"))
            AiSettingsScreens.applyWizardState(session, forceReload, saved, false)
        }
        // A project id that is not numeric becomes null.
        session.occurrenceIdState.value = projectId.toLongOrNull()
        session.overwriteManual.value = false
        session.setReview(null)
        session.setSaveResult(null)
        // The reload uses the selected occurrence, so it runs after the selection and the review and
        // storage fields have been reset.
        val reloaded = onReload(session.occurrenceId())
        AiSettingsScreens.applyWizardState(session, forceReload, reloaded, false)
    }
}
