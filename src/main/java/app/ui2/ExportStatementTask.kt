/*
 * Reads a user-picked document as text off the main thread, parses it as an export snapshot and
 * publishes the result or an error text into the given states.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportStatementTask(
    context: Context,
    uri: Uri,
    exportResult: MutableState<FileRecord?>,
    readFailure: MutableState<Throwable?>,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
    isExporting: MutableState<Boolean>
) {
    runCatching {
        withContext(Dispatchers.IO) {
            // A null stream from the resolver becomes an exception through error(), so it lands in
            // the same failure branch as parse errors.
            val contentUri = context.contentResolver.openInputStream(uri)?.use { stream ->
                stream.bufferedReader().readText()
            } ?: error("Vybraný soubor se nepodařilo otevřít pro čtení.")
            ServerImport.parseExportSnapshot(contentUri, Json)
        }
    }.onSuccess { loaded ->
        exportResult.value = loaded
        readFailure.value = null
        statusMessage.value = "Výpis je připraven k náhledu."
    }.onFailure { failure ->
        errorMessage.value = extractErrorMessage("Výpis nelze načíst z telefonu.", failure)
    }
    // Runs after either outcome.
    setExpanded(isExporting, false)
}
