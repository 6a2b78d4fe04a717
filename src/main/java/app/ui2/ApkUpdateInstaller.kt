/*
 * Downloads and opens an app update whose url and file name wait in Compose states, using a busy
 * flag so only one run goes at a time. invoke takes the pending url and name, runs
 * UpdateDownloader on the IO dispatcher while progress is written to progressState, and puts any
 * failure text into errorState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApkUpdateInstaller(
    private val host: ApkUpdater,
    private val urlState: MutableState<String?>,
    private val nameState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val progressState: MutableState<DownloadProgress?>,
    private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val url = urlState.value ?: return
        val name = nameState.value ?: return
        // This check sits before the try, so a missing install permission or a run already in
        // progress leaves the pending url, name and busy flag untouched.
        if (!host.context.packageManager.canRequestPackageInstalls() || busyState.value) return
        busyState.value = true
        progressState.value = null
        errorState.value = null
        try {
            withContext(Dispatchers.IO) {
                UpdateDownloader(url, host, name, StateUpdateCoroutine(v0.V_2.of<Any?>(progressState), null)).download()
            }
        } catch (error: Exception) {
            errorState.value = error.localizedMessage
                ?: "Aktualizaci se nepodařilo stáhnout a otevřít."
        } finally {
            // This runs on success and on failure, so the pending url and name are used at most
            // once per attempt.
            busyState.value = false
            urlState.value = null
            nameState.value = null
        }
    }
}
