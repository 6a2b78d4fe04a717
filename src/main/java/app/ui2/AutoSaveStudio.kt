/*
 * Runs one guarded autosave of a studio draft. It returns early unless the studio is editable, a
 * lock is held, no save is running and readBooleanState on hasPendingChanges gives false. It then
 * waits 1.2 seconds and hands revision, draft and change state to autosaveRevision. A thrown error
 * becomes errorMessage text, and success sets savedMessage.
 */
package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioLockDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.AutoSaveStudio(
    repository: CreativeStudioRepository,
    studioId: String,
    editable: MutableState<Any?>,
    lockState: MutableState<StudioLockDto?>,
    isSaving: MutableState<Boolean>,
    hasPendingChanges: MutableState<Any?>,
    revision: MutableState<Any?>,
    draftContent: MutableState<Any?>,
    changeSet: MutableState<Any?>,
    savedMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
) {
    if (!AiSettingsScreens.getBooleanValue(editable)) {
        return
    }
    if (lockState.value == null) {
        return
    }
    if (isSaving.value) {
        return
    }
    if (AiSettingsScreens.readBooleanState(hasPendingChanges)) {
        return
    }
    // Short pause before the automatic save
    delay(1200L)
    try {
        AiSettingsScreens.autosaveRevision(repository, studioId, revision, draftContent, lockState, isSaving, changeSet, editable)
    } catch (e: Throwable) {
        errorMessage.value = AiSettingsScreens.describeError("Automatické uložení selhalo.", e)
        return
    }
    // Reached only when autosaveRevision returned without throwing; a failure leaves savedMessage
    // unchanged.
    savedMessage.value = "Změny jsou uloženy na serveru."
}
