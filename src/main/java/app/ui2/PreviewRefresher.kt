/*
 * Refreshes a preview after an autosave of the revision fields, which runs only when the loading
 * flag reads true. A successful pass increments a counter, and a failure fills the error message
 * instead.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository

private class PreviewRefresher(
    private val loadingFlag: MutableState<Boolean>,
    private val repository: CreativeStudioRepository,
    private val projectId: String,
    private val titleState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val flagsState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val refreshCounter: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
) {
    /**
     * Exactly one outcome is written per call: either the counter goes up or the error message is
     * set, never both.
     */
    suspend fun refresh() {
        val result = runCatching {
            // When the flag reads false, autosave is skipped and the block still succeeds, so the
            // counter is incremented anyway.
            if (AiSettingsScreens.getBooleanValue(loadingFlag)) {
                AiSettingsScreens.autosaveRevision(
                    repository,
                    projectId,
                    titleState,
                    bodyState,
                    flagsState,
                    extraState,
                    statusState,
                    loadingFlag,
                )
            }
        }
        // Observers of the counter can key on its change to redraw the preview.
        if (result.isSuccess) refreshCounter.value++
        result.exceptionOrNull()?.let {
            // The localized prefix is combined with the caught throwable to form the shown
            // message.
            errorMessage.value = AiSettingsScreens.describeError("Náhled se nepodařilo obnovit.", it)
        }
    }
}
