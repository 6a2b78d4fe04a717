/*
 * Loads the resolution context for a terminal and key into contextState. On failure it writes a
 * message to errorMessageState, and it clears loadingState whatever the outcome.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote

internal suspend fun SegmentTerminalResolver(
    terminalRemote: SegmentTerminalResolutionRemote,
    terminalId: String,
    resolutionKey: String,
    contextState: androidx.compose.runtime.MutableState<SegmentTerminalResolutionContext?>,
    errorMessageState: androidx.compose.runtime.MutableState<String?>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
) {
    try {
        // On failure the previous context value stays in place, because only a successful call
        // writes it.
        contextState.value = terminalRemote.context(terminalId, resolutionKey)
    } catch (error: Exception) {
        // The fallback Czech text ("state is not available") is shown when the exception has no
        // message.
        errorMessageState.value = error.message ?: "Stav není dostupný."
    } finally {
        loadingState.value = false
    }
}
