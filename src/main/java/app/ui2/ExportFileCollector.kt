/*
 * Starts the system save dialog once for a pending download. The state is updated first, and then
 * the zip launcher or the general file launcher is chosen by MIME type.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.StateUpdate
import kotlinx.coroutines.CoroutineScope

class ExportFileCollector(
    private val stateHolder: MutableState<CreationState>,
    private val exporter: CreationViewModel2,
    private val zipSaver: ActivityResultLauncher<String>,
    private val fileSaver: ActivityResultLauncher<String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        val download  = stateHolder.value.download
        // A download counts only while no picker has been launched yet, which stops a second
        // dialog for the same file.
        val pending =
            download?.takeUnless { stateHolder.value.pickerLaunched }
        if (pending != null) {
            exporter.updateState(StateUpdate(19))
            // Only an exact "application/zip" goes to zipSaver; any other MIME type uses
            // fileSaver.
            val showInitialUi = pending.mime == "application/zip"
            val fileName =
                pending.name
            if (!showInitialUi) fileSaver.launch(fileName) else zipSaver.launch(fileName)
        }
    }
}
